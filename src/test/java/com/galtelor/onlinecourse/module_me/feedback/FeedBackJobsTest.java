/*
 * Covers the feedback screen reached by route "bzfk". signIn clears the cache, stores a token and
 * member id, and registers an empty server map that each test fills. The first test loads the type
 * and scene options and checks that an empty send shows the hint toast. It then taps the add tile
 * and answers the picker with a real 8 by 8 PNG file. After that upload lands in uploadMap, it
 * types text and checks the send body. The second test has no answer for addFeedback, so the send
 * fails, and it waits for the send button to be clickable again.
 */
package com.galtelor.onlinecourse.module_me.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Feedback needs its text; with text and a picture it is sent with the picture's address. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackJobsTest {

    /**
     * Each test puts only the paths it needs, and any other path gets no answer.
     */
    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        LocalServer.answerPaths(server);
        ACacheDataUtil.getInstance().clearData();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m-7");
    }

    @Test
    public void feedbackNeedsTextThenIsSentWithItsPicture() throws Exception {
        server.put("feedback/getFeedback.action", "{\"code\":200,\"success\":true,\"data\":{\"type\":[{\"typeId\":2,\"typeName\":\"功能建议\"}],"
                + "\"scene\":[{\"sceneId\":\"3\",\"sceneName\":\"看课\"}]}}");
        server.put("feedback/uploadImage.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"imageUrl\":\"https://img.example/f1.jpg\"}}");
        server.put("feedback/addFeedback.action", "{\"code\":200,\"success\":true,\"message\":\"ok\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=bzfk");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // The screen asks for types and scenes on start; taking that request keeps it out of later
        // takes.
        LocalServer.takeRequest("feedback/getFeedback.action");

        feedback.findViewById(R.id.instructor_button).performClick();
        // A plain toast here, read with getTextOfLatestToast, unlike the custom-view toasts in
        // other tests.
        assertEquals("请写下您的问题或建议", ShadowToast.getTextOfLatestToast());

        // the add tile opens the picture chooser; it answers with a picture file
        RecyclerView pictures = feedback.findViewById(R.id.recycler_view_3);
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        // With no picture chosen, the first tile is the add tile.
        pictures.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(feedback).getNextStartedActivityForResult();
        File picture = new File(feedback.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An encoded PNG rather than a few raw bytes, so the file is a valid image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the picker's reply back as if the user chose the file; the data URI points at it.
        shadowOf(feedback).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        LocalServer.takeRequest("feedback/uploadImage.action");
        // uploadMap is keyed by the local file path, and the entry appears once the upload reply
        // has been handled.
        LocalServer.waitFor(() -> feedback.uploadMap.containsKey(picture.getPath()));

        ((EditText) feedback.findViewById(R.id.answer_input_edittext)).setText("视频卡顿");
        feedback.findViewById(R.id.instructor_button).performClick();
        JSONObject sent = new JSONObject(LocalServer.takeRequest("feedback/addFeedback.action").getBody().readUtf8());
        assertEquals("视频卡顿", sent.getString("suggest"));
        // The single URL is followed by a comma, so each address carries its own trailing
        // separator.
        assertEquals("https://img.example/f1.jpg,", sent.getString("images"));
        LocalServer.waitFor(feedback::isFinishing);
        // The success toast is still the latest after the screen finishes.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSendCanBeSentAgain() throws Exception {
        server.put("feedback/getFeedback.action", "{\"code\":200,\"success\":true,\"data\":{\"type\":[{\"typeId\":2,\"typeName\":\"功能建议\"}],"
                + "\"scene\":[{\"sceneId\":\"3\",\"sceneName\":\"看课\"}]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        MainRouteUtil.getInstance().enterRoute(me, "key=bzfk");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        LocalServer.takeRequest("feedback/getFeedback.action");

        // the server answers the send with 404, so the send fails
        ((EditText) feedback.findViewById(R.id.answer_input_edittext)).setText("视频卡顿");
        View send = feedback.findViewById(R.id.instructor_button);
        send.performClick();
        LocalServer.takeRequest("feedback/addFeedback.action");
        // Passes only once the failed send leaves the button clickable, so the user can press send
        // again.
        LocalServer.waitFor(send::isClickable);
    }
}
