/*
 * Robolectric tests that walk the creator screens against LocalServer. The path runs from the
 * route key czzx into the creator centre, then to the works list and the edit screen; other tests
 * cover the album editor and the album list. Each test fills the shared answer map before any
 * screen starts and drives the UI by clicks on views and dialogs. It then reads the request
 * LocalServer recorded for a path and waits for the screen to show the result. Work edits and
 * deletes go out as URL query parameters; album requests go out as form bodies.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The creator centre lists my works; an edit sends only the fields filled in; a deleted draft leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class CreatorWorksJobsTest {

    /**
     * Success answer shared by the work update and delete paths.
     */
    private static final String OK = "{\"code\":200,\"success\":true,\"message\":\"ok\"}";
    /**
     * Handed to LocalServer in signIn and filled afterwards by each test, so a test's entries are
     * the answers served for those paths.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        LocalServer.answerPaths(server);
        // Cleared before the token and member id are stored, so every screen starts from the same
        // cached values.
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void myWorksListAndAnEditIsSent() throws Exception {
        server.put("storeweb/getCreationCenter.action", "{\"code\":200,\"success\":true,\"data\":{\"memberName\":\"张老师\",\"funsCount\":\"12\","
                + "\"playBackCount\":\"300\",\"interactionCount\":\"8\",\"profit\":\"0\",\"yellowVFlag\":\"0\"}}");
        server.put("storeweb/getMemberWorks.action", "{\"code\":200,\"success\":true,\"data\":{\"memberWorks\":[{\"courseId\":\"w-1\",\"courseType\":\"3\","
                + "\"courseName\":\"三角函数\",\"isValid\":\"1\",\"watchCount\":\"30\",\"commentCount\":\"2\"}]}}");
        server.put("wy/getVOrCreaterCourseDetail.action", "{\"code\":200,\"success\":true,\"data\":{\"dataList\":{\"courseName\":\"三角函数\","
                + "\"price\":\"9.9\",\"oldPrice\":\"19.9\"}}}");
        server.put("wy/updateVOrCreaterCourseDetail.action", OK);

        // A plain activity used only to start the route; the intent it records is used to build
        // the creator centre.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=czzx");
        CreatorCentorActivity centre = Robolectric.buildActivity(CreatorCentorActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        TextView name = centre.findViewById(R.id.tv_nickname);
        // Waits until the creation-centre answer has been applied, seen as memberName in the
        // nickname view.
        LocalServer.waitFor(() -> "张老师".equals(name.getText().toString()));

        centre.findViewById(R.id.tv_manager_video).performClick();
        WorkManagerActivity works = Robolectric.buildActivity(WorkManagerActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView list = works.findViewById(R.id.recyclerView);
        // Waits for the single work from getMemberWorks before laying out.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Same measure and layout as layOut: rows exist as child views only after this, so
        // getChildAt(0) depends on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals("三角函数", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_work_fun).performClick();
        // ll_bianji in the row's dialog opens the edit screen, whose recorded intent builds it
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bianji).performClick();
        ChangeWorkManagerDetailsActivity edit = Robolectric.buildActivity(ChangeWorkManagerDetailsActivity.class,
                shadowOf(works).getNextStartedActivity()).setup().get();
        EditText workName = edit.findViewById(R.id.et_work_name);
        // The detail answer's course name appears as the hint, so its arrival is awaited through
        // the hint.
        LocalServer.waitFor(() -> "三角函数".equals(String.valueOf(workName.getHint())));

        // only the filled-in name is sent; the blank price keeps the server's
        workName.setText("三角函数精讲");
        edit.findViewById(R.id.tv_change).performClick();
        // The update's fields are read from the request URL's query, not from a body.
        RecordedRequest update = LocalServer.takeRequest("wy/updateVOrCreaterCourseDetail.action");
        assertEquals("w-1", update.getRequestUrl().queryParameter("courseId"));
        assertEquals("三角函数精讲", update.getRequestUrl().queryParameter("courseName"));
        // The price field is never filled in, so the parameter must be absent, not sent empty.
        assertFalse(update.getRequestUrl().queryParameterNames().contains("price"));
        // The screen finishes after a successful update; the toast is checked only once it has.
        LocalServer.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeletedDraftLeavesTheList() throws Exception {
        server.put("storeweb/getCreationCenter.action", "{\"code\":200,\"success\":true,\"data\":{\"memberName\":\"张老师\",\"funsCount\":\"12\"}}");
        // isValid "0" marks w-2, listed second, as the draft.
        server.put("storeweb/getMemberWorks.action", "{\"code\":200,\"success\":true,\"data\":{\"memberWorks\":["
                + "{\"courseId\":\"w-1\",\"courseType\":\"3\",\"courseName\":\"三角函数\",\"isValid\":\"1\"},"
                + "{\"courseId\":\"w-2\",\"courseType\":\"3\",\"courseName\":\"数列草稿\",\"isValid\":\"0\"}]}}");
        server.put("wy/deleteVOrCreaterCourseDetail.action", OK);

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=czzx");
        CreatorCentorActivity centre = Robolectric.buildActivity(CreatorCentorActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.tv_manager_video).performClick();
        WorkManagerActivity works = Robolectric.buildActivity(WorkManagerActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView list = works.findViewById(R.id.recyclerView);
        // Two works: row 0 is w-1, row 1 is the draft w-2.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("数列草稿", ((TextView) list.getChildAt(1).findViewById(R.id.tv_shop_title)).getText().toString());

        // a draft's row offers delete at once; the dialog's 删除 asks the server to drop it
        list.getChildAt(1).findViewById(R.id.iv_work_fun).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        RecordedRequest delete = LocalServer.takeRequest("wy/deleteVOrCreaterCourseDetail.action");
        assertEquals("w-2", delete.getRequestUrl().queryParameter("courseId"));

        // The row leaves only after the server's answer, so the test waits for the count to drop
        // to 1.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Laid out again because the children match the adapter only after a new layout.
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertEquals("三角函数", ((TextView) list.getChildAt(0).findViewById(R.id.tv_shop_title)).getText().toString());
    }

    @Test
    public void anAlbumsCategoryConfirmedUnchangedKeepsItsLabels() throws Exception {
        // The album is in 数学-函数. In the label tree 数学 is L2 and 函数 is its child L22: the two ids
        // the confirm must send.
        server.put("wy/getMemberWyCourse.action", "{\"code\":200,\"success\":true,\"data\":{\"courseMap\":{\"courseName\":\"函数专辑\","
                + "\"categoryName\":\"数学-函数\"},\"courseLabelList\":["
                + "{\"labelId\":\"L1\",\"title\":\"语文\",\"courseLabel2List\":[{\"labelId\":\"L11\",\"title\":\"古诗\"}]},"
                + "{\"labelId\":\"L2\",\"title\":\"数学\",\"courseLabel2List\":[{\"labelId\":\"L21\",\"title\":\"数列\"},"
                + "{\"labelId\":\"L22\",\"title\":\"函数\"}]}]}}");
        // A success answer with empty datas for the save the confirm sends.
        server.put("wy/getMemberWyCourseList.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{}}");

        ChangeAlbumDetailsActivity album = Robolectric.buildActivity(ChangeAlbumDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeAlbumDetailsActivity.class).putExtra("id", "a-1")).setup().get();
        TextView category = album.findViewById(R.id.tv_catalogue);
        // Waits for the getMemberWyCourse answer, seen when the category text begins with its
        // categoryName.
        LocalServer.waitFor(() -> category.getText().toString().startsWith("数学-函数"));

        // the dialog opens on the album's own category; confirming it unchanged sends that category's ids
        category.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        String form = LocalServer.takeRequest("wy/getMemberWyCourseList.action").getBody().readUtf8();
        // Expected: parent 数学 as L2, its child 函数 as L22, and courseId from the id extra a-1.
        assertTrue(form, form.contains("courseId=a-1") && form.contains("cateGoryParent=L2") && form.contains("cateGory=L22"));
    }

    @Test
    public void aDeletedAlbumIsDeletedOnTheServer() throws Exception {
        server.put("wy/getMemberWyCourseList.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"courseList\":["
                + "{\"courseId\":\"a-1\",\"courseName\":\"函数专辑\",\"createTime\":\"2024-03-01\"}]}}");
        // returnFlag "1" makes the delete succeed.
        server.put("wy/deleteMemberWyCourse.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{}}");

        // Built without an intent; its one row comes from getMemberWyCourseList.
        AlbumManagerActivity albums = Robolectric.buildActivity(AlbumManagerActivity.class).setup().get();
        RecyclerView list = albums.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);

        // 管理 opens the album's menu; 删除专辑 and then 删除 ask the server to delete the album
        list.getChildAt(0).findViewById(R.id.tv_manager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_album).performClick();
        // Each click opens the next dialog, so the latest dialog is looked up again after each
        // step.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        String form = LocalServer.takeRequest("wy/deleteMemberWyCourse.action").getBody().readUtf8();
        assertTrue(form, form.contains("courseId=a-1"));
        // The album leaves the list only once the server's answer is handled.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAlbumTheServerFailsToDeleteIsNotShownAsDeleted() throws Exception {
        server.put("wy/getMemberWyCourseList.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"courseList\":["
                + "{\"courseId\":\"a-1\",\"courseName\":\"函数专辑\",\"createTime\":\"2024-03-01\"}]}}");
        // returnFlag "0" with an errorMsg makes the delete fail.
        server.put("wy/deleteMemberWyCourse.action", "{\"returnFlag\":\"0\",\"errorMsg\":\"删除失败\",\"datas\":null}");

        AlbumManagerActivity albums = Robolectric.buildActivity(AlbumManagerActivity.class).setup().get();
        RecyclerView list = albums.findViewById(R.id.recyclerView);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(list);
        // Toast count before the delete, so exactly one new toast can be checked.
        int toasts = ShadowToast.shownToastCount();

        // the only toast is the failure; 删除成功 is not shown first
        list.getChildAt(0).findViewById(R.id.tv_manager).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // The text shown is 删除失败，请重试, not the server's errorMsg 删除失败.
        LocalServer.waitFor(() -> ShadowToast.shownToastCount() > toasts && "删除失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The album stays listed after the failed delete.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Measures the list 1080 wide and at most 1920 tall and lays it out, so its rows exist as
     * children. It is needed again whenever the item count changes.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
