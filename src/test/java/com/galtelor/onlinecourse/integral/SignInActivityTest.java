/*
 * Robolectric tests for the sign-in screen and for the daily poster opened from the points centre,
 * run against canned answers keyed by request path. One shared answer map is cleared and handed to
 * a freshly reset local server before each test. Tests then change the map while screens are
 * running, to steer what the next request gets. Loads finish after setup returns, so tests wait on
 * view state before asserting, and a helper ends a fake drag so the share list asks for its next
 * page.
 */
package com.galtelor.onlinecourse.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.DailySignPosterActivity;
import com.galtelor.onlinecourse.module_pointcenter.IntegralCenterActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.view.AdapterNotices;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-in page (route qdsy) shows the days and the streak; the poster of the points centre is shared. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Concurrent, because tests add and remove entries while the screens they started are still
     * loading.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void clearServer() {
        // Cleared first, so no answer from an earlier test reaches the next test's requests.
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
    }

    @Test
    public void signInShowsTheStreakAndThePosterIsShared() throws Exception {
        // 12 signed days and a streak of 3, expected back as the two counts on the page.
        answers.put("plan/new/getSignInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"signInfo\":{\"signDays\":\"12\",\"continueDays\":\"3\"},"
                + "\"sunShineList\":[{\"dateStr\":\"2026-12-14\",\"sunShineCount\":\"2\"}]}}");
        answers.put("plan/new/getShareInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"shareList\":["
                + "{\"taskId\":\"t1\",\"planName\":\"背单词\",\"taskStatus\":\"1\",\"memberName\":\"小林\"}]}}");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TextView days = signIn.findViewById(R.id.sin_in_count);
        LocalServer.waitFor(() -> days.getText().length() > 0);
        assertEquals("12", days.getText().toString());
        assertEquals("3", ((TextView) signIn.findViewById(R.id.continue_sin_in_count)).getText().toString());
        RecyclerView shares = signIn.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> shares.getAdapter().getItemCount() == 1);

        // The poster answers are added only now, just before the points centre and the poster
        // screen start.
        answers.put("poster/getPosterShare", "{\"success\":true,\"code\":200,\"data\":{\"data\":{\"shareYear\":\"2026\",\"shareMonth\":\"12\","
                + "\"shareDay\":\"14\",\"content\":\"业精于勤\",\"origin\":\"韩愈\",\"memberName\":\"小明\",\"studyDaysCount\":\"40\",\"continueSignDays\":\"3\",\"studyHour\":\"56\"}}}");
        // The imageUrl in this upload answer is the value the point record must carry later.
        answers.put("feedback/uploadImage.action", "{\"returnFlag\":\"1\",\"datas\":{\"imageUrl\":\"poster/m100.jpg\"},\"errorMsg\":\"\"}");
        answers.put("storeweb/insertPointAct.action", "{\"success\":true,\"code\":200}");
        IntegralCenterActivity center = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        center.findViewById(R.id.ll_poster).performClick();
        // Robolectric records the intent instead of starting the poster screen, so the test builds
        // that screen itself with the same intent.
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(DailySignPosterActivity.class.getName(), intent.getComponent().getClassName());
        DailySignPosterActivity poster = Robolectric.buildActivity(DailySignPosterActivity.class, intent).setup().get();
        TextView day = poster.findViewById(R.id.tv_day);
        LocalServer.waitFor(() -> "14".equals(day.getText().toString()));

        poster.findViewById(R.id.iv_share).performClick();
        assertEquals(View.VISIBLE, poster.findViewById(R.id.rl_pop).getVisibility());
        // The streak in the popup comes from the poster answer's continueSignDays of 3.
        assertEquals("连续签到了 3 天", ((TextView) poster.findViewById(R.id.tv_sign_time)).getText().toString());
        poster.findViewById(R.id.share_link).performClick();
        // The upload is taken first, because the point record below carries the image path that
        // the upload's answer returned.
        LocalServer.takeRequest("feedback/uploadImage.action");
        HttpUrl record = LocalServer.takeRequest("storeweb/insertPointAct.action").getRequestUrl();
        assertEquals("poster/m100.jpg", record.queryParameter("imageUrl"));
        assertEquals("1", record.queryParameter("activeType"));
        LocalServer.waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the share popup is hidden again.
        assertTrue(poster.findViewById(R.id.rl_pop).getVisibility() == View.GONE);
    }

    @Test
    public void aTabThatFailsToLoadDoesNotShowTheLastTabsList() throws Exception {
        answers.put("plan/new/getShareInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"shareList\":["
                + "{\"taskId\":\"t1\",\"planName\":\"背单词\",\"taskStatus\":\"1\",\"memberName\":\"小林\"}]}}");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView shares = signIn.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> shares.getAdapter().getItemCount() == 1);

        // With this answer removed, the next share request has no canned answer, and its load
        // fails.
        answers.remove("plan/new/getShareInfo.action");
        signIn.findViewById(R.id.ll_all).performClick();
        View noData = signIn.findViewById(R.id.rl_no_data);
        LocalServer.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // The failed tab hides the list instead of leaving the previous tab's row on show.
        assertEquals(View.GONE, shares.getVisibility());
    }

    @Test
    public void aFurtherPageOfSharesIsInsertedBelowTheFirst() throws Exception {
        answers.put("plan/new/getShareInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"shareList\":["
                + "{\"taskId\":\"t1\",\"planName\":\"背单词\",\"taskStatus\":\"1\",\"memberName\":\"小林\"}]}}");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView shares = signIn.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> shares.getAdapter().getItemCount() == 1);
        List<String> told = AdapterNotices.of(shares.getAdapter());

        answers.put("plan/new/getShareInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"shareList\":["
                + "{\"taskId\":\"t2\",\"planName\":\"做真题\",\"taskStatus\":\"0\",\"memberName\":\"小王\"},"
                + "{\"taskId\":\"t3\",\"planName\":\"听网课\",\"taskStatus\":\"1\",\"memberName\":\"小张\"}]}}");
        scrollToEnd(shares);
        LocalServer.waitFor(() -> shares.getAdapter().getItemCount() == 3);
        // One insertion of the 2 new rows after the existing 1.
        assertEquals(List.of("inserted 1+2"), told);
    }

    /** The list dragged to its end and let go: its load-more listener asks for the next page half a second later. */
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Laid out first, so rows exist before the scroll state changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // setScrollState is private in RecyclerView, so it is reached by reflection; each state it
        // sets is passed to the list's scroll listeners, as during a real drag.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // Runs the main looper's tasks that fall due within 500 ms, including the delayed page
        // request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
