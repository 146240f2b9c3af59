/*
 * Covers two join forms. The teacher application is reached through route "grrz", the join index
 * and the join way screen. The shop form is opened directly with type 1. A path-keyed answer map
 * is registered before each test and edited during the test, so later requests can see a changed
 * answer such as the review status. Helpers read the custom toast view, choose the picker's first
 * option, and push an ID photo through the photo menu's album entry before waiting for the upload.
 * The first test checks the name-required toast, fills every field, then checks the JSON body and
 * the result screen. The second makes both the upload host and the host list fail.
 */
package com.galtelor.onlinecourse.module_me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.join.AdminResultActivity;
import com.galtelor.onlinecourse.module_me.join.ApplyJoinActivity;
import com.galtelor.onlinecourse.module_me.join.ApplyJoinShopActivity;
import com.galtelor.onlinecourse.module_me.join.JoinIndexActivity;
import com.galtelor.onlinecourse.module_me.join.JoinWayActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowToast;

/** Applying to join as a teacher needs a name; with its ID photos and fields it is sent and shows its review state. */
@RunWith(RobolectricTestRunner.class)
public class JoinJobsTest {

    /**
     * Bare success reply for calls whose data the tests do not read.
     */
    private static final String OK = "{\"code\":200,\"success\":true,\"message\":\"ok\"}";
    /**
     * Passed to answerPaths and then edited mid-test; a concurrent map keeps those edits and the
     * lookups for served requests from conflicting.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        // Registered once here; later put calls change the answers without registering again.
        LocalServer.answerPaths(server);
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
        // This phone must come back as phoneNumber in the sent body.
        ACacheDataUtil.getInstance().saveStringData("user_phone", "13800000000");
    }

    private static String shownToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Picks the first entry of the form's option picker. */
    private static void pickFirst(Activity form, int opener) {
        form.findViewById(opener).performClick();
        // Submitting right away keeps the entry the picker starts on, the first one; cardType 1
        // and cateLog1 L1 in the sent body come from these picks.
        form.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
    }

    /** Takes an ID photo from the album through the form's photo menu; it is uploaded at once. */
    private static void uploadPhoto(Activity form, int side, File picture) throws Exception {
        form.findViewById(side).performClick();
        // The pick is queued before the album entry is tapped, so that tap returns this file.
        EasyPhotos.answerNextPick(Collections.singletonList(
                new Photo(picture.getName(), null, picture.getPath(), 0, 8, 8, 0, picture.length(), 0, "image/png")));
        // The photo menu is a popup window, so it is found through the application shadow's latest
        // popup rather than the form's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.from_album_ll).performClick();
        // The upload is sent at once on picking, and the helper waits for its dialog to close so
        // the next step starts after the reply is handled.
        LocalServer.takeRequest("minio/upload");
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
    }

    @Test
    public void anApplicationNeedsANameThenIsSentAndShowsItsReview() throws Exception {
        // The local server's scheme, host and port become the one upload domain in the list reply,
        // so uploads reach the same server.
        HttpUrl base = HttpUrl.get(NetFunctionIdUtil.BASE_URL);
        server.put("admin/getAdminStatus.action", OK);
        server.put("homePage/getParentCourseLabelInfo.action", "{\"code\":200,\"success\":true,\"data\":{\"parentCourseLabelInfo\":"
                + "[{\"labelId\":\"L1\",\"labelName\":\"数学\"}]}}");
        server.put("library/getUploadDomainList.action", "{\"code\":200,\"success\":true,\"data\":[\"" + base.scheme() + "://" + base.host() + ":" + base.port() + "\"]}");
        server.put("minio/upload", "{\"code\":200,\"success\":true,\"data\":\"https://img.example/card.jpg\"}");
        server.put("admin/addAdminUserInfo.action", OK);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // No remembered upload host here, unlike the second test, which stores the local server's
        // address.
        OnlineCourseApplication.getInstance().uploadUrl = "";

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=grrz");
        JoinIndexActivity index = Robolectric.buildActivity(JoinIndexActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        index.findViewById(R.id.iv_join_add).performClick();
        JoinWayActivity way = Robolectric.buildActivity(JoinWayActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        way.findViewById(R.id.rl_join_teacher).performClick();
        ApplyJoinActivity form = Robolectric.buildActivity(ApplyJoinActivity.class, shadowOf(way).getNextStartedActivity()).setup().get();
        LocalServer.takeRequest("homePage/getParentCourseLabelInfo.action");
        // The form loads course labels on start; waiting for the dialog to close means L1 is in
        // place before the teaching-project picker is used.
        LocalServer.waitFor(() -> !DialogMaker.isShowing());

        form.findViewById(R.id.cv_submit).performClick();
        // An empty form must stop at the name check first.
        assertEquals("请输入姓名", shownToast());

        ((EditText) form.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_nick_name)).setText("王老师");
        pickFirst(form, R.id.tv_card_type);
        ((EditText) form.findViewById(R.id.et_card_number)).setText("110101199001011234");
        File picture = new File(form.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Three bytes are enough; the file only has to exist with a length for the upload.
            out.write(new byte[]{1, 2, 3});
        }
        uploadPhoto(form, R.id.iv_card_front, picture);
        uploadPhoto(form, R.id.iv_card_back, picture);
        ((EditText) form.findViewById(R.id.et_verify_code)).setText("123456");
        ((EditText) form.findViewById(R.id.et_email)).setText("wang@example.com");
        ((EditText) form.findViewById(R.id.et_wechat)).setText("wangfang");
        pickFirst(form, R.id.tv_teach_project);
        ((CheckBox) form.findViewById(R.id.cb_select)).setChecked(true);

        // once sent, the server reports the application as under review
        server.put("admin/getAdminStatus.action", "{\"code\":200,\"success\":true,\"data\":{\"userStatus\":\"0\",\"phoneNum\":\"400-100\"}}");
        form.findViewById(R.id.cv_submit).performClick();
        JSONObject sent = new JSONObject(LocalServer.takeRequest("admin/addAdminUserInfo.action").getBody().readUtf8());
        // teachType 1 follows from choosing rl_join_teacher on the way screen; both card image
        // fields hold the same URL because one reply served both sides.
        assertEquals(1, sent.getInt("teachType"));
        assertEquals("王芳", sent.getString("userName"));
        assertEquals(1, sent.getInt("cardType"));
        assertEquals("https://img.example/card.jpg", sent.getString("cardImage"));
        assertEquals("https://img.example/card.jpg", sent.getString("cardBackImage"));
        assertEquals("13800000000", sent.getString("phoneNumber"));
        assertEquals("L1", sent.getString("cateLog1"));

        // The form finishes after sending and starts the result screen, whose intent is taken
        // next.
        LocalServer.waitFor(form::isFinishing);
        AdminResultActivity result = Robolectric.buildActivity(AdminResultActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("入驻审核中", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aShopPhotoWhoseHostAndHostListBothFailClosesTheUploadDialog() throws Exception {
        HttpUrl base = HttpUrl.get(NetFunctionIdUtil.BASE_URL);
        server.put("admin/getAdminStatus.action", OK);
        server.put("minio/upload", "{\"code\":500,\"success\":false,\"message\":\"上传失败\"}");
        server.put("library/getUploadDomainList.action", "{\"code\":500,\"success\":false,\"message\":\"获取失败\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The remembered host now points at the local server, so the upload goes there first and
        // gets the 500 reply.
        OnlineCourseApplication.getInstance().uploadUrl = base.scheme() + "://" + base.host() + ":" + base.port();

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyJoinShopActivity form = Robolectric.buildActivity(ApplyJoinShopActivity.class,
                new Intent(me, ApplyJoinShopActivity.class).putExtra("type", 1)).setup().get();
        // The shop form asks for the admin status on start, and the wait lets that load finish
        // before the photo step.
        LocalServer.takeRequest("admin/getAdminStatus.action");
        LocalServer.waitFor(() -> !DialogMaker.isShowing());
        File picture = new File(form.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // the remembered host refuses the photo and no host list can be had: the upload ends with
        // the message, and its dialog, which cannot be cancelled, is closed
        uploadPhoto(form, R.id.iv_card_front, picture);
        // Once the remembered host refuses the upload, the host list is requested; it fails too,
        // and its message becomes the toast.
        LocalServer.takeRequest("library/getUploadDomainList.action");
        assertEquals("获取失败", shownToast());
    }
}
