/*
 * Checks that LiveActivity, started with an LPSignEnterRoomModel under the "sign" extra, sets
 * FLAG_SECURE on its window while it runs and that the flag is gone once the screen is torn down.
 * One ActivityController drives the whole lifecycle, so the same window is read before and after
 * destruction.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A live class opened with the room's sign blocks screen capture while it is open. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void aLiveClassBlocksScreenCaptureUntilLeft() {
        // The model only has to reach the activity as the "sign" extra; none of its field values
        // is checked.
        LPSignEnterRoomModel sign = new LPSignEnterRoomModel(3021L, "学员", "m1", "", 0, LPConstants.LPUserType.Student, "sig");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("sign", sign);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity screen = controller.get();
        // Runs any work posted during startup before the window flags are read.
        ShadowLooper.idleMainLooper();
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // Pause, stop and destroy run in the order Android uses. The assertion only needs the flag
        // cleared by the end, so clearing it in any of these callbacks passes.
        controller.pause().stop().destroy();
        assertFalse((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
