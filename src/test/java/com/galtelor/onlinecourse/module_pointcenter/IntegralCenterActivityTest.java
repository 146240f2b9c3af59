/*
 * Tests the points centre against answers keyed by path end. CENTER is a template whose single %s
 * becomes the pending list. Tests replace map entries mid-test so the screen's reload after an
 * action gets a different answer. Requests are consumed in order, so a test takes the first load
 * before looking for the reload. open() waits until the balance is drawn, and week() builds the
 * sign-in week answer.
 */
package com.galtelor.onlinecourse.module_pointcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_pointcenter.util.WaterView;
import com.galtelor.onlinecourse.net.LocalServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points centre shows the member's points, coupons and ways to earn, collects pending points and signs in for the week. */
@RunWith(RobolectricTestRunner.class)
public class IntegralCenterActivityTest {

    /**
     * Balance 120, 2 coupons, a 3-day streak and two ways to earn. The pending-points list is a %s
     * slot filled by String.format.
     */
    private static final String CENTER = "{\"success\":true,\"code\":200,\"data\":{\"continueDays\":3,\"couponCount\":\"2\",\"pointCount\":\"120\","
            + "\"prizeUrl\":\"\",\"pointConfigList\":[{\"pointName\":\"每日签到\",\"pointCount\":10,\"maxPointCount\":10,\"pointType\":1},"
            + "{\"pointName\":\"观看课程\",\"pointCount\":5,\"maxPointCount\":20,\"pointType\":2}],"
            + "\"waitTakeList\":[%s]}}";

    /**
     * Concurrent because server threads read it while the test writes. answerPaths keeps the map,
     * so later puts change the answers.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void clearServer() throws Exception {
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
    }

    @Test
    public void showsThePointsCentreOfTheServer() throws Exception {
        // One pending take, t1 worth 10 points, which becomes the single bubble in the WaterView.
        answers.put("point/getPointCenter.action", String.format(CENTER, "{\"pointName\":\"签到\",\"pointCount\":10,\"takeId\":\"t1\"}"));

        IntegralCenterActivity activity = open();

        assertEquals("120", ((TextView) activity.findViewById(R.id.pointCount_tv)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.couponCount_tv)).getText().toString());
        // continueDays 3 is shown as 已连续签到3天.
        assertEquals("已连续签到3天", ((TextView) activity.findViewById(R.id.tv_qiandao_day)).getText().toString());
        RecyclerView ways = activity.findViewById(R.id.jiFenRecyclerView);
        // One row per entry of pointConfigList.
        assertEquals(2, ways.getAdapter().getItemCount());
        assertEquals(1, ((WaterView) activity.findViewById(R.id.wv_water)).getChildCount());
    }

    @Test
    public void tappingAPendingBubbleRecordsTheTakeAndReloads() throws Exception {
        answers.put("point/getPointCenter.action", String.format(CENTER, "{\"pointName\":\"签到\",\"pointCount\":10,\"takeId\":\"t1\"}"));
        answers.put("point/addPointRecord.action", "{\"success\":true,\"code\":200}");
        IntegralCenterActivity activity = open();
        // Consumes the first load so that the request() at the end can only match the reload.
        request("point/getPointCenter.action");

        WaterView water = activity.findViewById(R.id.wv_water);
        // the reload counts the taken points in
        answers.put("point/getPointCenter.action", String.format(CENTER, "").replace("\"pointCount\":\"120\"", "\"pointCount\":\"130\""));
        water.getChildAt(0).performClick();

        RecordedRequest record = request("point/addPointRecord.action");
        // The take is sent as a JSON array of take ids.
        assertEquals("[\"t1\"]", record.getBody().readUtf8());
        TextView points = activity.findViewById(R.id.pointCount_tv);
        // Both must hold: the bubble is gone and the reloaded balance is drawn.
        LocalServer.waitFor(() -> water.getChildCount() == 0 && "130".equals(points.getText().toString()));
        assertEquals("130", points.getText().toString());
        // Proves that a second centre request was sent.
        request("point/getPointCenter.action");
    }

    @Test
    public void collectingAllWithNothingPendingSaysSo() throws Exception {
        answers.put("point/getPointCenter.action", String.format(CENTER, ""));
        IntegralCenterActivity activity = open();

        // With an empty pending list there is nothing to collect.
        activity.findViewById(R.id.clean_all).performClick();

        // a centred toast shows its message in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("当前暂无积分可领取~", toast.getText().toString());
    }

    @Test
    public void anUnsignedDayOfTheWeekSignsInAndShowsItsPoints() throws Exception {
        answers.put("point/getPointCenter.action", String.format(CENTER, ""));
        // week("0") leaves today unsigned.
        answers.put("sign/getSignInWeek", week("0"));
        answers.put("sign/saveSignInSevenDays", "{\"success\":true,\"code\":200,\"data\":{\"code\":200,\"msg\":\"ok\"}}");
        IntegralCenterActivity activity = open();

        // No tap comes first. Opening with today unsigned is enough for the screen to send the
        // save, which this waits for while idling the looper.
        LocalServer.takeRequest("sign/saveSignInSevenDays");
        // the reload after signing finds today signed
        answers.put("sign/getSignInWeek", week("1"));
        TextView total = activity.findViewById(R.id.tv_jifen_count);
        // 560 is the total in week(). Both the dialog and the redrawn total follow the handling of
        // the save.
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && "560".equals(total.getText().toString()));
        TextView points = ShadowDialog.getLatestDialog().findViewById(R.id.tv_jifen);
        // Today is day index 2, worth 10 + 5 × 2 = 20 points.
        assertEquals("+20积分", points.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Taking the save dropped any week request queued before it, so the one found here was
        // sent after the save.
        LocalServer.takeRequest("sign/getSignInWeek");
    }

    /** Two days signed; the third (20 points) is today's, signed or not. */
    private static String week(String todaySigned) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Days 0 and 1 are signed, day 2 takes todaySigned, and days 3 to 6 are unsigned.
            String signed = i < 2 ? "1" : i == 2 ? todaySigned : "0";
            // Points rise by 5 a day from 10: 10, 15, 20, 25, 30, 35, 40.
            days.append(i == 0 ? "" : ",").append("{\"isSigned\":\"").append(signed).append("\",\"point\":\"").append(10 + 5 * i).append("\"}");
        }
        // The week sits under a nested data.data object. signDayNum 2 counts the two signed days
        // before today.
        return "{\"success\":true,\"code\":200,\"data\":{\"data\":{\"total\":\"560\",\"signDayNum\":\"2\",\"todaySignFlag\":\"" + todaySigned
                + "\",\"signWeek\":[" + days + "]}}}";
    }

    private static IntegralCenterActivity open() throws InterruptedException {
        IntegralCenterActivity activity = Robolectric.buildActivity(IntegralCenterActivity.class).setup().get();
        // An empty balance means the first centre answer has not been drawn yet.
        LocalServer.waitFor(() -> ((TextView) activity.findViewById(R.id.pointCount_tv)).getText().length() > 0);
        return activity;
    }

    /**
     * Consumes every request up to and including the first whose path contains the given text.
     */
    private static RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = LocalServer.takeRequest();
        } while (!request.getPath().contains(path));
        return request;
    }
}
