/*
 * Drives the study-plan screen against a local HTTP server that holds one plan-detail reply, then
 * checks the request path and the text in the list rows. The first test queues the reply before
 * building the activity and then takes the recorded request. It waits for the adapter to hold one
 * task and lays the list out so rows exist. It idles the main looper before reading the rows. The
 * second test starts the screen with no plan_id extra and expects it to finish.
 */
package com.galtelor.onlinecourse.module_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.learnplan.LearnPlanHomeActivity;
import com.galtelor.onlinecourse.net.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

/** The planner's study plan opened from a chat lists the plan's days from the server. */
@RunWith(RobolectricTestRunner.class)
public class LearnPlanJobsTest {

    @Before
    public void server() {
        // Reset before each test so a reply or request left from another test cannot be taken
        // here.
        LocalServer.reset();
    }

    @Test
    public void planListsItsDaysFromTheServer() throws Exception {
        // Only incompleteLearnTasks has an entry, so the expected item count is exactly 1; its
        // taskNum "4" and suggestedLearnDuration 30 produce the row texts checked below.
        LocalServer.answer("{\"success\":true,\"code\":200,\"data\":{\"planId\":\"p1\",\"planName\":\"四月冲刺\","
                + "\"studentName\":\"李雷\",\"completedNum\":3,\"serviceTotalNum\":30,\"learnTypeId\":\"t1\","
                + "\"incompleteLearnTasks\":[{\"planLearnTaskId\":\"k1\",\"taskNum\":\"4\",\"taskName\":\"背单词 50 个\","
                + "\"planDate\":\"2099-04-04\",\"suggestedLearnDuration\":30,\"completeStatus\":0,\"examPapers\":[]}],"
                + "\"completedLearnTasks\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnPlanHomeActivity.class);
        intent.putExtra("plan_id", "p1");
        LearnPlanHomeActivity plan = Robolectric.buildActivity(LearnPlanHomeActivity.class, intent).setup().get();

        RecordedRequest request = LocalServer.takeRequest();
        // endsWith keeps the check free of the base URL; the plan_id extra must be the last path
        // segment.
        assertTrue(request.getPath().endsWith("planner/plan/getStudentPlanDetail/p1"));
        RecyclerView list = plan.findViewById(R.id.rv_learn_plan);
        LocalServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without an explicit measure and layout the list has no size and creates no children, so
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the rows' data bindings run on the next frame
        // taskNum "4" is shown as 第4天 and duration 30 as 建议学习：30min, which shows how the row
        // formats both fields.
        assertEquals("第4天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        assertEquals("背单词 50 个", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("建议学习：30min", ((TextView) list.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void planWithoutIdCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnPlanHomeActivity.class);
        LearnPlanHomeActivity plan = Robolectric.buildActivity(LearnPlanHomeActivity.class, intent).setup().get();
        assertTrue(plan.isFinishing());
    }
}
