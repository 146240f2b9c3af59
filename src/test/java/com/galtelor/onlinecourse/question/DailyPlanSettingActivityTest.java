/*
 * Opens the daily plan settings screen against a local server that answers the plan path of member
 * m-7 with an empty plan, confirms the date picker's default of today, and submits. The
 * URL-decoded request body must carry examTime as today's date at midnight.
 */
package com.galtelor.onlinecourse.question;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.question.activity.impl.DailyPlanSettingActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily study plan's settings: a new plan is sent with the exam date the user picked. */
@RunWith(RobolectricTestRunner.class)
public class DailyPlanSettingActivityTest {

    @Before
    public void signIn() {
        // The saved member id "m-7" is what puts m-7 in the plan path answered below.
        LocalServer.reset();
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void aNewPlanIsSentWithThePickedExamDate() throws Exception {
        // returnFlag "1" with empty datas gives the screen no existing plan, so submitting sends a
        // new one.
        LocalServer.answerPaths(Map.of("plan/user/m-7", "{\"returnFlag\":\"1\",\"datas\":{},\"errorMsg\":\"\"}"));
        DailyPlanSettingActivity plan = Robolectric.buildActivity(DailyPlanSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyPlanSettingActivity.class)).setup().get();

        // the picker opens on today; the user confirms it
        plan.findViewById(R.id.time_pick_tv).performClick();
        // The picker's confirm button is looked up from the window's decor view rather than
        // through the activity's own findViewById.
        plan.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        plan.findViewById(R.id.submit_button).performClick();

        // The body is URL-encoded, so it is decoded before the JSON text is searched.
        String sent = URLDecoder.decode(LocalServer.takeRequest("plan/user/m-7").getBody().readUtf8(), "UTF-8");
        // Formatted in the default time zone as yyyy-MM-dd; the expected value is that date
        // followed by " 00:00:00".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(sent, sent.contains("\"examTime\":\"" + today + " 00:00:00\""));
    }
}
