package com.galtelor.onlinecourse.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeV5Activity;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.net.LocalServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: the home tab shows what the server sends, and its function grid routes to the screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeV5ActivityTest {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void homeShowsGridAndMessagesFromTheServerAndTheGridRoutes() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("recommend/getHomeInfoNew.action", "{\"success\":true,\"data\":{"
                + "\"homeGG\":[{\"ggName\":\"消息中心\",\"jumpUrl\":\"key=xx\"}],\"homeGG35\":[],\"banner\":[],"
                + "\"messageCount\":3,\"message\":[{\"typeName\":\"课程\",\"noticeContent\":\"今晚八点开课\",\"timeAgo\":\"1小时前\"}]}}");
        server.put("recommend/getIdList.action", "{\"success\":true,\"data\":[]}");
        server.put("recommend/getRecommendSear.action", "{\"success\":true,\"data\":{\"recommendSear\":[\"高等数学\"]}}");
        server.put("notice/noReadNotice", "{\"success\":true,\"data\":[]}");
        LocalServer.answerPaths(server);

        HomeV5Activity home = Robolectric.buildActivity(HomeV5Activity.class).setup().get();
        TextView count = home.findViewById(R.id.tv_msg_count);
        LocalServer.waitFor(() -> count.getText().length() > 0);

        assertEquals("还有3条未读消息", count.getText().toString());
        RecyclerView messages = laidOut(home.findViewById(R.id.recycler_view_msg));
        assertEquals("今晚八点开课", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        RecyclerView grid = laidOut(home.findViewById(R.id.recycler_view_top_grid));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("消息中心", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_tab_text)).getText().toString());

        grid.getChildAt(0).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
