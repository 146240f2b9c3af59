/*
 * Covers four cases against a local server that answers from a path-keyed map. A review is sent
 * with its teacher and an uploaded picture, and another is sent after the course lookup failed. A
 * course's evaluations are paged by a simulated scroll, and a page is added to the user's own list
 * through the adapter. Each screen is started through its static start method from a plain
 * activity, then built from the intent left behind, so its extras are those start put in. Review
 * bodies are parsed as JSON to check the fields sent.
 */
package com.galtelor.onlinecourse.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.adapter.CommentListCourseAdapter;
import com.galtelor.onlinecourse.evaluation.model.EvaluateCourseListBean;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.AdapterNotices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A bought course is reviewed with a picture; a course's evaluations and the user's own evaluations
 * take on further pages below the rows already shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    /**
     * A bare success reply for calls where only the request itself is checked.
     */
    private static final String OK = "{\"code\":200,\"success\":true,\"message\":\"ok\"}";
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        LocalServer.answerPaths(server);
        // The cache is cleared before signing in so values saved by another test do not carry into
        // this one.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void aReviewIsSentWithItsTeacherAndPicture() throws Exception {
        HttpUrl base = HttpUrl.get(NetFunctionIdUtil.BASE_URL);
        // Course c1 with 12 answers with its teacher; the teacher id t-5 must come back in the
        // review body.
        server.put("evaluate/course/c1/12", "{\"code\":200,\"success\":true,\"data\":{\"courseTeacherInfo\":"
                + "{\"courseName\":\"高等数学精讲\",\"teacherId\":\"t-5\",\"teacherName\":\"李老师\"}}}");
        server.put("minio/upload", "{\"code\":200,\"success\":true,\"data\":\"https://img.example/r1.jpg\"}");
        server.put("evaluate/star", OK);
        // With the permission granted, a tap on the add tile is expected to start the chooser for
        // a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        OnlineCourseApplication.getInstance().uploadUrl = base.scheme() + "://" + base.host() + ":" + base.port();

        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        CommentSendActivity.start(orders, "c1", "12", "s-9");
        // Replaying the intent start produced builds the review screen with exactly the extras
        // start set.
        CommentSendActivity review = Robolectric.buildActivity(CommentSendActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView teacher = review.findViewById(R.id.teacher_name);
        // The teacher name appearing shows the course reply has been applied before the picture
        // step.
        LocalServer.waitFor(() -> "李老师".equals(teacher.getText().toString()));

        // the add tile opens the picture chooser; it answers with a picture, which is uploaded
        RecyclerView pictures = review.findViewById(R.id.recycler_view_3);
        // AT_MOST height lets the picture grid take its content height; without the layout the add
        // tile would not exist as child 0.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        pictures.getChildAt(0).findViewById(R.id.imageView).performClick();
        // The chooser intent is kept so the result can be delivered back against the same request.
        ShadowActivity.IntentForResult chooser = shadowOf(review).getNextStartedActivityForResult();
        File picture = new File(review.getCacheDir(), "lesson.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8 by 8 PNG is written so the returned file URI points to readable image data.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Taking the upload request confirms the picked file was sent before waiting on the stored
        // result.
        LocalServer.takeRequest("minio/upload");
        // uploadMap is keyed by the local file path; an entry there shows the upload reply was
        // recorded before the review is sent.
        LocalServer.waitFor(() -> review.uploadMap.containsKey(picture.getPath()));

        ((EditText) review.findViewById(R.id.answer_input_edittext)).setText("讲得清楚");
        review.findViewById(R.id.instructor_button).performClick();
        // The picture goes out as one evaluateFile entry carrying the URL the upload returned and
        // fileType 1.
        JSONObject sent = new JSONObject(LocalServer.takeRequest("evaluate/star").getBody().readUtf8());
        assertEquals("c1", sent.getString("courseId"));
        assertEquals("讲得清楚", sent.getString("evaluateDesc"));
        assertEquals("s-9", sent.getString("shoppingId"));
        assertEquals("t-5", sent.getString("teacherId"));
        assertEquals(1, sent.getJSONArray("evaluateFile").length());
        assertEquals("https://img.example/r1.jpg", sent.getJSONArray("evaluateFile").getJSONObject(0).getString("fileUrl"));
        assertEquals("1", sent.getJSONArray("evaluateFile").getJSONObject(0).getString("fileType"));
    }

    @Test
    public void aReviewSentWhenTheCourseCouldNotBeHadGoesWithoutItsTeacher() throws Exception {
        // A 500 reply with success false, so no teacher is taken from the course lookup.
        server.put("evaluate/course/c1/12", "{\"code\":500,\"success\":false,\"message\":\"失败\"}");
        server.put("evaluate/star", OK);
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        CommentSendActivity.start(orders, "c1", "12", "s-9");
        CommentSendActivity review = Robolectric.buildActivity(CommentSendActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        // The failed lookup is taken first so the next takeRequest returns the review itself.
        LocalServer.takeRequest("evaluate/course/c1/12");

        ((EditText) review.findViewById(R.id.answer_input_edittext)).setText("讲得清楚");
        review.findViewById(R.id.instructor_button).performClick();
        JSONObject sent = new JSONObject(LocalServer.takeRequest("evaluate/star").getBody().readUtf8());
        assertEquals("讲得清楚", sent.getString("evaluateDesc"));
        // With no teacher known, teacherId is left out of the body rather than sent empty.
        assertFalse(sent.has("teacherId"));
    }

    @Test
    public void aFurtherPageOfACoursesEvaluationsIsInsertedBelowTheFirst() throws Exception {
        // The first page holds evaluations e0 to e9.
        server.put("evaluate/course/ev-1", evaluations(0, 10));
        Activity teacher = Robolectric.buildActivity(Activity.class).setup().get();
        EvaluationListActivity.start(teacher, "ev-1", "0");
        EvaluationListActivity list = Robolectric.buildActivity(EvaluationListActivity.class, shadowOf(teacher).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_evaluation);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        LocalServer.takeRequest("evaluate/course/ev-1");
        List<String> told = AdapterNotices.of(rows.getAdapter());

        // the user drags the list to its last row and lets go: the next page comes
        server.put("evaluate/course/ev-1", evaluations(10, 3));
        // A 100000-pixel tall layout puts every row on screen, so the last row counts as reached.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 100_000);
        // setScrollState is private; setting dragging then idle fires the scroll listener's state
        // callbacks as a release would, without moving any pixels.
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        scrollState.invoke(rows, RecyclerView.SCROLL_STATE_DRAGGING);
        scrollState.invoke(rows, RecyclerView.SCROLL_STATE_IDLE);
        // This list sends the page as the query parameter page, counting from 1.
        assertEquals("2", LocalServer.takeRequest("evaluate/course/ev-1").getRequestUrl().queryParameter("page"));
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals(List.of("inserted 10+3"), told);
    }

    @Test
    public void aPageAddedToMyEvaluationsIsInsertedBelowTheRowsShown() throws Exception {
        // My evaluations come nested: the evaluateInfo of the first course entry carries the rows,
        // two here.
        server.put("evaluate/list", "{\"code\":200,\"success\":true,\"data\":{\"evaluateCourseList\":[{\"evaluateInfo\":"
                + new Gson().toJson(myEvaluations(0, 2)) + "}]}}");
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        List<String> told = AdapterNotices.of(rows.getAdapter());

        ((CommentListCourseAdapter) rows.getAdapter()).addData(myEvaluations(2, 3));
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(List.of("inserted 2+3"), told);
    }

    /**
     * With from 10 and count 3 this gives e10, e11 and e12 under evaluateInfoList, with an average
     * score beside them.
     */
    private static String evaluations(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"evaluateId\":\"e").append(i).append("\",\"memberName\":\"学员")
                    .append(i).append("\",\"score\":\"5\",\"evaluateDesc\":\"好课\"}");
        }
        return "{\"code\":200,\"success\":true,\"data\":{\"scoreAver\":\"4.5\",\"evaluateInfoList\":[" + rows + "]}}";
    }

    /**
     * Gson parses the built JSON into beans, so they match what a server reply would produce; from
     * 2 and count 3 gives m2, m3 and m4.
     */
    private static List<EvaluateCourseListBean.EvaluateInfoBean> myEvaluations(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"evaluateId\":\"m").append(i).append("\",\"courseName\":\"课程")
                    .append(i).append("\",\"score\":4,\"evaluateDesc\":\"好课\"}");
        }
        return new Gson().fromJson("[" + rows + "]", new TypeToken<List<EvaluateCourseListBean.EvaluateInfoBean>>() { }.getType());
    }
}
