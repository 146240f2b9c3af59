/*
 * Opens the contest list through the router and through the static start method, with fixed server
 * replies. The test acts on three rows: it enrols in one, taps one whose ranking is still being
 * counted, and opens the ranking screen of a finished one. The second test removes the list reply
 * so page two fails, checks that the private page field falls back to 1, and scrolls again to get
 * page 2. The row helper scrolls, measures and lays out before each lookup because a row may fill
 * the screen.
 */
package com.galtelor.onlinecourse.exam_match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Route mkds lists the daily contests of a subject; one is enrolled in, a finished one shows its ranking, and a further page that fails is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class ExamMatchJobsTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // Map.of gives a fixed set of answers for the first test; the three contests differ in
        // examStatus (1, 5, 6 with status 1), which selects the three button cases tapped below.
        LocalServer.answerPaths(Map.of(
                "main/catelog/list", "{\"success\":true,\"code\":200,\"data\":{\"catelogList\":[{\"catelogName\":\"刑法\",\"catelogId1\":\"b1\"}]}}",
                "exam/megagame/list/b1", "{\"success\":true,\"code\":200,\"data\":{\"examRule\":\"\",\"examPaperList\":["
                        + "{\"examPaperId\":\"e1\",\"examPaperName\":\"周赛一\",\"examStatus\":\"1\",\"enrollCount\":\"9\"},"
                        + "{\"examPaperId\":\"e2\",\"examPaperName\":\"周赛二\",\"examStatus\":\"5\",\"enrollCount\":\"30\"},"
                        + "{\"examPaperId\":\"e3\",\"examPaperName\":\"周赛三\",\"examStatus\":\"6\",\"status\":\"1\",\"seRelationId\":\"s3\",\"enrollCount\":\"40\"}]}}",
                "exam/megagame/enroll/b1/e1", "{\"success\":true,\"code\":200}",
                "weChatPub/checkUserIsAttention", "{\"success\":true,\"code\":200,\"data\":1}",
                "exam/megagame/rank/b1/e3", "{\"success\":true,\"code\":200,\"data\":{"
                        + "\"myRankMap\":{\"memberId\":\"m-7\",\"memberName\":\"我\",\"rankingId\":\"2\",\"seScore\":\"88\",\"useTime\":\"30分\"},"
                        + "\"rankList\":[{\"memberId\":\"m-1\",\"memberName\":\"张三\",\"rankingId\":\"1\",\"seScore\":\"95\",\"useTime\":\"28分\"},"
                        + "{\"memberId\":\"m-7\",\"memberName\":\"我\",\"rankingId\":\"2\",\"seScore\":\"88\",\"useTime\":\"30分\"}]}}"));
    }

    @Test
    public void contestsAreListedEnrolledAndRanked() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route string carries key mkds and catalogue b1; the router starts the contest
        // screen, which is built from the intent it queued.
        MainRouteUtil.getInstance().enterRoute(from, "key=mkds&catelogId=b1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ExamMatchActivity match = Robolectric.buildActivity(ExamMatchActivity.class, intent).setup().get();

        RecyclerView rows = match.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The title comes from the catalogue list reply, matched on catelogId1 b1.
        assertEquals("刑法", ((TextView) match.findViewById(R.id.title_tv)).getText().toString());
        TextView enrol = row(rows, 0).findViewById(R.id.button);
        assertEquals("我要报名", enrol.getText().toString());
        enrol.performClick();
        LocalServer.takeRequest("exam/megagame/enroll/b1/e1");
        // The row is looked up again after the reply, since the rebound row carries the new text.
        LocalServer.waitFor(() -> "报名成功".equals(((TextView) row(rows, 0).findViewById(R.id.button)).getText().toString()));
        // Enrolment raises the shown count from 9 to 10.
        assertEquals("10人已报名", ((TextView) row(rows, 0).findViewById(R.id.count)).getText().toString());

        // a ranking still being counted
        row(rows, 1).findViewById(R.id.button).performClick();
        // The toast is read through the helper in PastPaperJobsTest.
        LocalServer.waitFor(() -> "排行榜正在努力统计中，请5-10分钟后查看！".equals(PastPaperJobsTest.toast()));

        row(rows, 2).findViewById(R.id.button).performClick();
        // The ranking screen starts only after its work finishes, so the test waits for an intent
        // to be queued.
        LocalServer.waitFor(() -> shadowOf(match).peekNextStartedActivity() != null);
        ExamRankActivity rank = Robolectric.buildActivity(ExamRankActivity.class, shadowOf(match).getNextStartedActivity()).setup().get();
        TextView top1 = rank.findViewById(R.id.top1_name);
        LocalServer.waitFor(() -> "张三".equals(top1.getText().toString()));
        // The own score, 88, comes from myRankMap.
        assertEquals("88", ((TextView) rank.findViewById(R.id.my_score)).getText().toString());
    }

    @Test
    public void aFurtherPageOfContestsThatFailsToLoadIsAskedForAgain() throws Exception {
        Map<String, String> server = new ConcurrentHashMap<>();
        server.put("main/catelog/list", "{\"success\":true,\"code\":200,\"data\":{\"catelogList\":[{\"catelogName\":\"刑法\",\"catelogId1\":\"b1\"}]}}");
        server.put("exam/megagame/list/b1", "{\"success\":true,\"code\":200,\"data\":{\"examPaperList\":[{\"examPaperId\":\"e1\",\"examPaperName\":\"周赛一\",\"examStatus\":\"1\"}]}}");
        LocalServer.answerPaths(server);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // This start takes the title and catalogue id directly instead of going through the
        // router.
        ExamMatchActivity.start(from, "刑法", "b1");
        ExamMatchActivity match = Robolectric.buildActivity(ExamMatchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = match.findViewById(R.id.recyclerView);
        // the first page is asked for on opening and again on resuming
        LocalServer.takeRequest("exam/megagame/list/b1");
        // Both page-one requests are taken so only the page-two request is left when it is
        // checked.
        LocalServer.takeRequest("exam/megagame/list/b1");
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // the second page meets a 404
        String contests = server.remove("exam/megagame/list/b1");
        scrollToEnd(rows);
        assertEquals("2", LocalServer.takeRequest("exam/megagame/list/b1").getRequestUrl().queryParameter("page"));
        // After the failure the page counter is back at 1, so the next scroll asks for page 2, not
        // 3.
        LocalServer.waitFor(() -> pageOf(match) == 1);
        // the next try asks for the second page again
        server.put("exam/megagame/list/b1", contests);
        scrollToEnd(rows);
        assertEquals("2", LocalServer.takeRequest("exam/megagame/list/b1").getRequestUrl().queryParameter("page"));
        // The restored reply holds one contest, added below the first for two rows.
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** The page the contest list last asked for. */
    private static int pageOf(ExamMatchActivity match) {
        try {
            // page is private, so it is read by reflection; a missing field fails as an assertion.
            Field page = ExamMatchActivity.class.getDeclaredField("page");
            page.setAccessible(true);
            return page.getInt(match);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list dragged to its end and let go: its load-more listener asks for the next page half a second later. */
    private static void scrollToEnd(RecyclerView rows) throws Exception {
        // Fetching the last row first lays the list out at its end, so the listener sees the last
        // position shown.
        row(rows, rows.getAdapter().getItemCount() - 1);
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(rows, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(rows, RecyclerView.SCROLL_STATE_IDLE);
        // idleFor runs tasks posted within 500 ms; a shorter wait would leave the load-more
        // request unsent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The row at position, laid out on a phone-sized screen (a row may fill the screen). */
    private static View row(RecyclerView rows, int position) {
        // Only laid-out positions have views, so the list scrolls there first; otherwise
        // findViewByPosition returns null.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }
}
