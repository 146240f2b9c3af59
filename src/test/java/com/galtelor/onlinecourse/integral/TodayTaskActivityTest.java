/*
 * Robolectric tests for today's tasks, all tasks and plan creation, driven by clicks against
 * canned answers keyed by request path. Each test starts from a cleared shared answer map on a
 * reset local server, and tasks are built from one JSON template, so they differ only in id and
 * name. Screens reached by a click are started by hand from the intent Robolectric recorded, and
 * lists are laid out at 1080 by 1920 pixels so their rows can be clicked. One test holds the
 * server's answers back, so the loading dialog can be seen before the failed load closes it.
 */
package com.galtelor.onlinecourse.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Today's tasks (route dkjh) list and complete a task, open all tasks, and create a plan. */
@RunWith(RobolectricTestRunner.class)
public class TodayTaskActivityTest {

    /**
     * A bare success answer, for requests whose body the test reads but whose reply only has to
     * succeed.
     */
    private static final String OK = "{\"success\":true,\"code\":200}";
    /**
     * One task with status 0; %d fills the number after t and %s the plan name.
     */
    private static final String TASK = "{\"taskId\":\"t%d\",\"planName\":\"%s\",\"planDate\":\"2026-12-14\",\"taskStatus\":\"0\"}";

    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void clearServer() {
        // Cleared before each test, so answers set by one test cannot answer another test's
        // requests.
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
    }

    @Test
    public void aTaskIsCompletedListedAndCreated() throws Exception {
        // The unFinishCount of 2 is expected inside the count text, while the list holds only the
        // one task sent.
        answers.put("plan/new/getIncompletePlan.action", "{\"success\":true,\"code\":200,\"data\":{\"unFinishCount\":\"2\",\"dataList\":["
                + String.format(TASK, 1, "背单词") + "]}}");
        answers.put("plan/new/getAllIncompletePlan.action", "{\"success\":true,\"code\":200,\"data\":{\"dataList\":["
                + String.format(TASK, 1, "背单词") + "," + String.format(TASK, 2, "做真题") + "," + String.format(TASK, 3, "听网课") + "]}}");
        answers.put("plan/new/updatePlanStatus.action", OK);
        answers.put("plan/new/addPlan.action", OK);
        TodayTaskActivity today = Robolectric.buildActivity(TodayTaskActivity.class).setup().get();
        TextView count = today.findViewById(R.id.task_count);
        LocalServer.waitFor(() -> count.getText().length() > 0);
        assertEquals("除当前任务外，尚余2个任务", count.getText().toString());

        // 请选择 -> 已完成
        RecyclerView list = layOut(today.findViewById(R.id.recyclerView));
        list.getChildAt(0).findViewById(R.id.button).performClick();
        // The popup is the latest one recorded by the application's shadow, and its content view
        // is the list of choices.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 0 must produce the request below, with status 1 for task t1.
        choices.performItemClick(null, 0, 0);
        String status = LocalServer.takeRequest("plan/new/updatePlanStatus.action").getBody().readUtf8();
        // The body is passed as the assertion message, so a failure shows what was sent.
        assertTrue(status, status.contains("\"taskId\":\"t1\"") && status.contains("\"taskStatus\":\"1\""));

        count.performClick();
        // Each open call takes the next recorded intent in order, so it must directly follow the
        // click that started that screen.
        AllTaskActivity all = (AllTaskActivity) open(today, AllTaskActivity.class);
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> allList.getAdapter().getItemCount() == 3);
        assertEquals("总任务", ((TextView) all.findViewById(R.id.title_tv)).getText().toString());

        today.findViewById(R.id.add_task).performClick();
        AddPlanActivity add = (AddPlanActivity) open(today, AddPlanActivity.class);
        add.findViewById(R.id.date1).performClick();
        add.findViewById(R.id.btnSubmit).performClick();
        add.findViewById(R.id.date2).performClick();
        add.findViewById(R.id.btnSubmit).performClick();
        // The first save happens with the task name still empty, and must be refused with a toast.
        add.findViewById(R.id.ll_save).performClick();
        LocalServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请填写任务名称", ShadowToast.getTextOfLatestToast());

        // The task rows exist only after layout, so the list is laid out before the first row's
        // field is filled.
        RecyclerView tasks = layOut(add.findViewById(R.id.recyclerView));
        ((EditText) tasks.getChildAt(0).findViewById(R.id.editText)).setText("背单词");
        add.findViewById(R.id.ll_save).performClick();
        String plan = LocalServer.takeRequest("plan/new/addPlan.action").getBody().readUtf8();
        assertTrue(plan, plan.contains("\"planName\":\"背单词\""));
        // The screen finishes once the plan is accepted, and the success toast follows.
        LocalServer.waitFor(add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatingWithNoEarlierPlanKeepsTheTaskAndAddsAnother() throws Exception {
        answers.put("plan/new/getHistoryPlan.action", "{\"success\":true,\"code\":200,\"data\":{\"dataList\":[]}}");
        AddPlanActivity add = Robolectric.buildActivity(AddPlanActivity.class).setup().get();
        ((CheckBox) add.findViewById(R.id.check_box)).setChecked(true);
        LocalServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // This toast carries its own view, so its text is read from the view's tv_message.
        assertEquals("暂无重复任务", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());

        add.findViewById(R.id.add_task).performClick();
        // Two rows: the task already on the screen plus the one just added.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void allTasksThatFailToLoadCloseTheLoadingDialog() throws Exception {
        // Answers are held back so the loading dialog can be seen before any reply; the cleared
        // map has no answer for the all-tasks request.
        LocalServer.holdAnswers();
        Robolectric.buildActivity(AllTaskActivity.class).setup();
        assertTrue(DialogMaker.isShowing());
        LocalServer.releaseAnswers();
        // On a failed load, the dialog must still close, and the failure toast follows.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFurtherPageOfAllTasksIsInsertedBelowTheFirst() throws Exception {
        answers.put("plan/new/getAllIncompletePlan.action", "{\"success\":true,\"code\":200,\"data\":{\"dataList\":["
                + String.format(TASK, 1, "背单词") + "]}}");
        AllTaskActivity all = Robolectric.buildActivity(AllTaskActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Recording starts after the first page, so only the second page's change is checked.
        List<String> told = AdapterNotices.of(list.getAdapter());

        answers.put("plan/new/getAllIncompletePlan.action", "{\"success\":true,\"code\":200,\"data\":{\"dataList\":["
                + String.format(TASK, 2, "做真题") + "," + String.format(TASK, 3, "听网课") + "]}}");
        // the list dragged to its end and let go asks for the next page half a second later
        layOut(list);
        // The same private scroll-state call as in a drag that ends at the list's end; the 500 ms
        // idle below runs the delayed request for the next page.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // One insertion of the 2 new rows after the first.
        assertEquals(List.of("inserted 1+2"), told);
    }

    /**
     * Checks that the next recorded intent names the expected screen, then builds that screen from
     * the same intent, so it gets the extras it was started with.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * An exact 1080 by 1920 size, unlike the at-most height elsewhere, so the list always has room
     * to create its first rows.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
