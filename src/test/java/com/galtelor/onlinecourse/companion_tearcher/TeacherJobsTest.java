package com.galtelor.onlinecourse.companion_tearcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.activity.course_evaluate.CourseEvaluateActivity;
import com.galtelor.onlinecourse.companion_tearcher.activity.follow.FollowUserActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

/**
 * J41 follow a teacher (the followed teachers load from the server, unfollowing removes one) and
 * J19 rate a course (stars and text are required, the rating and the comment go to the server).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The screen's centred toasts show their message in their own view (util/ToastHelper). */
    private static String shownToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void followedTeachersLoadAndUnfollowingRemovesOne() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/personal/getFollowList.action", "{\"code\":200,\"success\":true,\"data\":["
                + "{\"teacherMemberId\":\"t1\",\"nickName\":\"王老师\",\"imageUrl\":\"\"},"
                + "{\"teacherMemberId\":\"t2\",\"nickName\":\"李老师\",\"imageUrl\":\"\"}]}");
        answers.put("/personal/unfollow.action", "{\"code\":200,\"success\":true}");
        answers.put("/personal/getFollowStatus.action", "{\"code\":200,\"success\":true,\"data\":{\"followStatus\":\"0\"}}");
        LocalServer.answerPaths(answers);

        Activity activity = Robolectric.buildActivity(FollowUserActivity.class).setup().get();
        LocalServer.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        assertEquals("王老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("李老师", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_follow_state).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定取消关注吗？", ((TextView) sheet.findViewById(R.id.tv_dialog_title)).getText().toString());
        sheet.findViewById(R.id.tv_attention).performClick();
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);

        RecordedRequest unfollow;
        do {
            unfollow = LocalServer.takeRequest();
        } while (!unfollow.getPath().contains("/personal/unfollow.action"));
        assertEquals("t1", unfollow.getRequestUrl().queryParameter("teacherMemberId"));
        laidOut(activity, R.id.recyclerView);
        assertEquals("李老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void ratingACourseNeedsStarsAndTextThenSendsBoth() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/evaluate/star", "{\"code\":200,\"success\":true}");
        answers.put("/app/wy/insertCourseComment.action", "{\"code\":200,\"success\":true}");
        LocalServer.answerPaths(answers);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseEvaluateActivity.class)
                .putExtra("CourseID", "c-42").putExtra("CourseType", "12");
        Activity activity = Robolectric.buildActivity(CourseEvaluateActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请对本次服务进行评分", shownToast());

        activity.findViewById(R.id.iv_start_4).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入您对老师的服务评价", shownToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("讲得清楚");
        activity.findViewById(R.id.tv_confirm).performClick();
        LocalServer.waitFor(activity::isFinishing);
        assertEquals("提交评价成功", shownToast());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());

        boolean score = false, comment = false;
        // Requests an earlier screen sent in the background may come first: match by path.
        for (int i = 0; i < 10 && !(score && comment); i++) {
            RecordedRequest request = LocalServer.takeRequest();
            if (request.getPath().contains("/evaluate/star")) {
                String body = request.getBody().readUtf8();
                assertTrue(body, body.contains("\"score\":\"4\"") && body.contains("\"courseId\":\"c-42\""));
                score = true;
            } else if (request.getPath().contains("/app/wy/insertCourseComment.action")) {
                assertEquals("c-42", request.getRequestUrl().queryParameter("courseId"));
                assertEquals("讲得清楚", request.getRequestUrl().queryParameter("comment"));
                comment = true;
            }
        }
        assertTrue(score && comment);
    }
}
