/*
 * Exercises time management, the to-do list and their dialogs with Robolectric against
 * LocalServer. One static map of path answers is cleared and registered before each test. Tests
 * add paths to it mid-test, so that the next request a screen makes gets the new answer. The first
 * test follows the statistics, the lock-timer dialog with its record request and the started
 * TimerService, then the to-do list and the create dialog. The others confirm an edit without
 * changes and delete the only to-do, then check the requests sent and the list.
 */
package com.galtelor.onlinecourse.study_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.services.TimerService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Time management (route sjgl) shows the statistics, starts a screen-lock focus timer and creates a to-do. */
@RunWith(RobolectricTestRunner.class)
public class TimeManageActivityTest {

    /**
     * Shared by all tests and concurrent, since it is changed while the server may be reading it.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void clearServer() {
        answers.clear();
        LocalServer.reset();
        // Registered again after reset, so the map the test body fills is the one the server
        // answers from.
        LocalServer.answerPaths(answers);
    }

    @Test
    public void statisticsShowAndALockTimerAndAToDoStart() throws Exception {
        answers.put("focus/getTimeManagerHomePageData.action", "{\"success\":true,\"code\":200,\"data\":{\"studyTimeCount\":\"320\","
                + "\"studyFocusCount\":\"12\",\"avgTimeDay\":\"45\",\"todayStudyCount\":\"60\",\"todayFocusStudyCount\":\"2\",\"todayDate\":\"12月14日\"}}");
        answers.put("focus/addTimeRecord.action", "{\"success\":true,\"code\":200,\"data\":{\"timeRecordId\":\"r9\"}}");
        answers.put("focus/insert.action", "{\"success\":true,\"code\":200,\"data\":{}}");
        TimerService.init();
        TimeManageActivity activity = Robolectric.buildActivity(TimeManageActivity.class).setup().get();
        TextView studyTime = activity.findViewById(R.id.trainTime);
        // The text is filled once the statistics answer is applied, so a non-empty text marks that
        // point.
        LocalServer.waitFor(() -> studyTime.getText().length() > 0);
        assertEquals("320", studyTime.getText().toString());
        assertEquals("60", ((TextView) activity.findViewById(R.id.todayStudyTime)).getText().toString());

        activity.findViewById(R.id.timer_function_3).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.button_yes).performClick();
        // Pressing yes with no minutes shows this toast. Because the first addTimeRecord request
        // taken below carries 25, the empty press sent no record.
        assertEquals("请输入锁屏时间", ShadowToast.getTextOfLatestToast());
        ((EditText) lock.findViewById(R.id.ed_date)).setText("25");
        lock.findViewById(R.id.button_yes).performClick();
        // The record request's query carries the name, fType 2 and the 25 minutes typed.
        HttpUrl record = LocalServer.takeRequest("focus/addTimeRecord.action").getRequestUrl();
        assertEquals("锁屏", record.queryParameter("name"));
        assertEquals("2", record.queryParameter("fType"));
        assertEquals("25", record.queryParameter("totalMinute"));
        // The service start comes after the record answer, so the test waits for it.
        LocalServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        assertEquals(2, timer.getIntExtra("type", -1));
        // The recordId r9 comes from the addTimeRecord answer and is handed on to the timer.
        assertEquals("r9", timer.getStringExtra("recordId"));

        // Added before the click, since the list screen requests its to-dos during setup below.
        answers.put("focus/getTodoList.action", "{\"success\":true,\"code\":200,\"data\":{\"todayTodoList\":["
                + "{\"fid\":\"f1\",\"name\":\"背单词\",\"fType\":\"1\",\"targetMin\":\"25\",\"totalHours\":\"50\",\"totalTargetHours\":\"600\"}]}}");
        activity.findViewById(R.id.timer_function_1).performClick();
        Intent toDos = shadowOf(activity).getNextStartedActivity();
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class, toDos).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Exact 1080x1920 specs, so the list lays out its row and getChildAt(0) exists.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("背单词", ((TextView) rows.getChildAt(0).findViewById(R.id.todo_thing)).getText().toString());
        list.findViewById(R.id.btn_add).performClick();
        // getLatestDialog still returns the lock dialog until the add dialog is shown, so the wait
        // compares against it.
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != lock);
        Dialog toDo = ShadowDialog.getLatestDialog();
        ((EditText) toDo.findViewById(R.id.ed_todo_name)).setText("英语阅读");
        ((EditText) toDo.findViewById(R.id.ed_min)).setText("35");
        toDo.findViewById(R.id.button_yes).performClick();
        // The new to-do is sent as a JSON body, with targetMin as the string "35".
        String body = LocalServer.takeRequest("focus/insert.action").getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"英语阅读\"") && body.contains("\"targetMin\":\"35\""));
        // The toast appears only after the insert answer is handled.
        LocalServer.waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editingATargetKeepsItsDeadline() throws Exception {
        // The only to-do carries a deadlineDate that the edit has to send back.
        answers.put("focus/getTodoList.action", "{\"success\":true,\"code\":200,\"data\":{\"todayTodoList\":["
                + "{\"fid\":\"f1\",\"name\":\"背单词\",\"fType\":\"1\",\"targetMin\":\"25\",\"totalTargetHours\":\"600\",\"deadlineDate\":\"2025.06.30\"}]}}");
        answers.put("focus/update.action", "{\"success\":true,\"code\":200,\"data\":{}}");
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        rows.getChildAt(0).findViewById(R.id.rl_modify).performClick();
        LocalServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the edit dialog with nothing changed still sends the update.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        HttpUrl update = LocalServer.takeRequest("focus/update.action").getRequestUrl();
        assertEquals("f1", update.queryParameter("fid"));
        // The deadline taken from the list item is sent unchanged in the update query.
        assertEquals("2025.06.30", update.queryParameter("deadlineDate"));
    }

    @Test
    public void deletingTheLastToDoEmptiesTheList() throws Exception {
        answers.put("focus/getTodoList.action", "{\"success\":true,\"code\":200,\"data\":{\"todayTodoList\":["
                + "{\"fid\":\"f1\",\"name\":\"背单词\",\"fType\":\"1\",\"targetMin\":\"25\",\"totalHours\":\"50\",\"totalTargetHours\":\"600\"}]}}");
        answers.put("focus/delete.action", "{\"success\":true,\"code\":200,\"data\":{}}");
        ToDoListActivity list = Robolectric.buildActivity(ToDoListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);

        // Replaced before the delete, so any reload of the list after deleting gets an empty list.
        answers.put("focus/getTodoList.action", "{\"success\":true,\"code\":200,\"data\":{\"todayTodoList\":[]}}");
        rows.getChildAt(0).findViewById(R.id.rl_delete).performClick();
        assertEquals("f1", LocalServer.takeRequest("focus/delete.action").getRequestUrl().queryParameter("fid"));
        // Either a local removal or the reload's empty answer brings the count to 0; the delete
        // answer itself carries no list.
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }
}
