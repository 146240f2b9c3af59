package com.galtelor.onlinecourse.collect;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.adapter.CollectCourseAdapter;
import com.galtelor.onlinecourse.collect.fragment.CollectExamFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collection (题库 我的收藏): the courses, albums and papers the user collected, searched and paged. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        LocalServer.answerPaths(server);
    }

    private static <T extends Fragment> RecyclerView rows(CollectionActivity collection, Class<T> page) {
        for (Fragment fragment : collection.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(page.getName());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void theCourseListTakesAMissingListAsAnEmptyOne() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        CollectCourseAdapter courses = new CollectCourseAdapter(collection);
        courses.setData(null);
        assertEquals(0, courses.getItemCount());
    }

    @Test
    public void aTappedPaperAsksForItsOwnQuestions() throws Exception {
        server.put("note/list", "{\"success\":true,\"code\":200,\"data\":{\"examList\":["
                + "{\"examPaperId\":\"e1\",\"examPaperName\":\"刑法真题\",\"count\":\"3\"},"
                + "{\"examPaperId\":\"e2\",\"examPaperName\":\"民法真题\",\"count\":\"5\"}]}}");
        server.put("note/detail", "{\"success\":true,\"code\":200,\"data\":{\"subjectList\":[{\"subjectId\":\"s1\",\"relateId\":\"w1\"}]}}");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        collection.findViewById(R.id.ll_exam).performClick();
        RecyclerView papers = rows(collection, CollectExamFragment.class);
        LocalServer.waitFor(() -> papers.getAdapter().getItemCount() == 2);
        layout(papers);

        papers.getChildAt(1).performClick();
        assertEquals("e2", LocalServer.takeRequest("note/detail").getRequestUrl().queryParameter("examPaperId"));
    }
}
