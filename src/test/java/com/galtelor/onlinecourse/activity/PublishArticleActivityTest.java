/*
 * Checks that a camera photo joins a new post: with camera permission granted, the choose-picture
 * row and the popup's take-photo entry must start the camera with a content Uri from the app's
 * file provider. The test then plays the camera, writing a small file where it expects that Uri to
 * resolve, and returns success. The post's picture grid must then show an entry naming that file.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Writing a post: a photo taken with the camera joins the post's pictures. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleActivityTest {

    @Test
    public void aPhotoTakenWithTheCameraJoinsThePost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishArticleActivity.class).putExtra("courseId", "c-1");
        PublishArticleActivity screen = Robolectric.buildActivity(PublishArticleActivity.class, intent).setup().get();

        // 拍照 hands the camera a content Uri of the app's file provider to write into
        screen.findViewById(R.id.choice_pic_ll).performClick();
        // The take-photo entry lives in a PopupWindow, reached through the application's latest
        // popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_ll).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.galtelor.onlinecourse.fileprovider", output.getAuthority());

        // the camera writes the photo and returns; the picture shows in the post's grid
        File photo = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // Any content will do; three bytes make the file exist and be non-empty.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        GridView grid = screen.findViewById(R.id.image_gv);
        // The grid may be filled after the result is handled, so this polls until it has an
        // adapter holding at least one item.
        LocalServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // The grid's items are read as strings, and the first must contain the photo's file name.
        String shown = (String) grid.getAdapter().getItem(0);
        assertTrue(shown, shown.contains(photo.getName()));
    }
}
