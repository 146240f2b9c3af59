/*
 * Checks the avatar flow of the profile editor: with camera permission granted, tapping the avatar
 * row and the popup's take-photo entry must start the camera with a content Uri from the app's
 * file provider. A faked successful camera result must then start the crop on that very Uri, with
 * a read grant for whoever crops it.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtelor.onlinecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-version profile editor: a photo taken for the avatar goes on to the crop. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    @Test
    public void aProfilePhotoTakenWithTheCameraGoesToTheCrop() throws Exception {
        // Camera permission is granted before the screen exists, so the next started activity can
        // be expected to be the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class).setup().get();

        screen.findViewById(R.id.user_icon_ll).performClick();
        // The take-photo entry sits in a PopupWindow, so it is found through the application's
        // latest popup window rather than the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_ll).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.galtelor.onlinecourse.fileprovider", output.getAuthority());

        // the photo goes on to the crop, again as the file provider's Uri
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(output, crop.getData());
        // A content Uri can only be read by another app that was granted access, hence the
        // FLAG_GRANT_READ_URI_PERMISSION check.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
