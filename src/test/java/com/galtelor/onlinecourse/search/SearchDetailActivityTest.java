package com.galtelor.onlinecourse.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: a search for the suggested word finds courses on the server and lists them. */
@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {

    @Test
    public void searchingTheSuggestedWordListsTheCoursesFound() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getRecommend.action", "{\"success\":true,\"data\":{\"recommendSearch\":[\"英语四级\"],"
                + "\"searchLabel\":[{\"labelType\":\"1\",\"labelName\":\"课程\"},{\"labelType\":\"3\",\"labelName\":\"老师\"}]}}");
        server.put("recommend/getSearchCourseNew.action", "{\"success\":true,\"data\":{\"courseInfoS\":["
                + "{\"courseId\":\"c1\",\"courseName\":\"高等数学精讲\",\"courseType\":\"12\",\"price\":\"99\",\"additions\":[]}]}}");
        LocalServer.answerPaths(server);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetailActivity.class);
        intent.putExtra("content", "高等数学");
        SearchDetailActivity search = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        TextView hint = search.findViewById(R.id.search_et);
        assertEquals("高等数学", hint.getHint().toString());
        LocalServer.waitFor(() -> search.findViewById(R.id.rl_hot_search).getVisibility() == View.VISIBLE);

        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.id_recycler_view);
        LocalServer.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        assertEquals("高等数学精讲", ((TextView) results.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The course carries no activityStatus: it is shown as a plain course, at its price.
        assertEquals("99", ((TextView) results.getChildAt(0).findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_result).getVisibility());
    }
}
