/*
 * Checks that the message centre turns the server's notice types into tabs and lists the notices
 * of the first tab. Of the three types sent, only the two with type 1 become tabs. The type-2
 * entry instead supplies the label a notice row shows when its title matches that entry's typeId.
 * Answers are held back until the screen has idled 100 ms, so the pager has attached its list page
 * before the notices arrive.
 */
package com.galtelor.onlinecourse.home.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre shows the notice types as tabs and the first type's notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Measures and lays out at exactly 1080 by 1920, so getChildAt has rows to return.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void typesBecomeTabsAndTheFirstTypesNoticesAreListed() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("notice/type/list", "{\"success\":true,\"data\":["
                + "{\"type\":1,\"typeId\":\"sys\",\"typeName\":\"系统通知\",\"unReadCount\":2},"
                + "{\"type\":1,\"typeId\":\"course\",\"typeName\":\"课程提醒\",\"unReadCount\":0},"
                + "{\"type\":2,\"typeId\":\"kc\",\"typeName\":\"开课\"}]}");
        server.put("notice/list", "{\"success\":true,\"data\":{\"rows\":["
                + "{\"noticeId\":\"n1\",\"noticeTitle\":\"kc\",\"listContent\":\"您的课程明天开课\",\"cssType\":\"1\",\"isRead\":\"0\"}]}}");
        LocalServer.answerPaths(server);
        // the server answers after the screen's first frame, when the pager has attached its list page
        LocalServer.holdAnswers();
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Advances the main looper clock by 100 ms, so the first frame and the pager's page
        // attachment happen while the answers are still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LocalServer.releaseAnswers();
        RecyclerView tabs = screen.findViewById(R.id.message_tab_recview);
        // Three types arrive but only two tabs appear, because the entry with type 2 is not a tab.
        LocalServer.waitFor(() -> tabs.getAdapter().getItemCount() == 2);
        laidOut(tabs);
        assertEquals("系统通知", ((TextView) tabs.getChildAt(0).findViewById(R.id.test)).getText().toString());
        // The unread badge shows the first type's unReadCount, 2, as text.
        assertEquals("2", ((TextView) tabs.getChildAt(0).findViewById(R.id.unread_txt)).getText().toString());

        RecyclerView notices = screen.findViewById(R.id.item_recview);
        // The pager creates the list's adapter late, so the null check has to come first.
        LocalServer.waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() > 0);
        laidOut(notices);
        View row = notices.getChildAt(0);
        // The notice's noticeTitle kc matches the typeId of the type-2 entry, and that entry's
        // typeName is what the row shows.
        assertEquals("开课", ((TextView) row.findViewById(R.id.msg_txt_1)).getText().toString());
        assertEquals("您的课程明天开课", ((TextView) row.findViewById(R.id.msg_txt_2)).getText().toString());
    }
}
