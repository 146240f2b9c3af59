/*
 * Checks that CourseDetailV3Activity opens the Baijiayun live room by itself when it is given a
 * live course type 12, startLiveStatus 1 and a studentCode, and that it passes the room a
 * join-code model. The code comes from the intent extras and the user name from the stored
 * current_userInfo JSON. The test waits frame by frame until some activity has been started, then
 * reads the serialized model from that intent.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** A course opened from the timetable while its live lesson is on goes into the live room with the student's join code. */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveEntryTest {

    @Test
    public void liveLessonHandsTheJoinCodeToTheLiveRoom() throws Exception {
        // The stored user info supplies the memberName that must reach the live room as userName.
        ACacheDataUtil.getInstance().saveStringData("current_userInfo", "{\"memberId\":\"m1\",\"memberName\":\"小林\"}");
        Map<String, String> server = new HashMap<>();
        // The details answer lists one lesson, v9, with courseType 12 and courseStatus 1, and no
        // video address is served.
        server.put("app/course/getCurrDetails.action", "{\"success\":true,\"data\":{"
                + "\"currDetailsInfo\":{\"subCourseName\":\"高等数学\",\"courseType\":\"2\",\"imageUrl\":\"\"},"
                + "\"videoTimeInfo\":[{\"videoId\":\"v9\",\"videoName\":\"直播 第2讲\",\"courseType\":\"12\",\"courseStatus\":\"1\","
                + "\"isNeed\":\"0\",\"isOver\":\"0\",\"presentTime\":\"0\"}]}}");
        LocalServer.answerPaths(server);
        // The screen's keyboard listener sets its comment bar's layout params on every layout pass, which
        // asks for the next pass (once a frame on a device); frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);

        // studentCode 8866 must come out as the model's joinCode. With startLiveStatus 1, the test
        // expects the screen to start the live room without any tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailV3Activity.class)
                .putExtra("courseId", "c2").putExtra("courseType", "12")
                .putExtra("studentCode", "8866").putExtra("startLiveStatus", "1");
        ActivityController<CourseDetailV3Activity> controller = Robolectric.buildActivity(CourseDetailV3Activity.class, intent).setup();
        CourseDetailV3Activity screen = controller.get();
        LocalServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
            // can still take it.
            return shadowOf(screen).peekNextStartedActivity() != null;
        });

        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveRoomTripleActivity.class.getName(), live.getComponent().getClassName());
        // The join code travels as a Serializable extra under the live room's own key, so it is
        // cast back to LPJoinCodeEnterRoomModel to read its fields.
        LPJoinCodeEnterRoomModel model = (LPJoinCodeEnterRoomModel) live.getSerializableExtra(LiveRoomTripleActivity.EXTRA_JOIN_CODE);
        assertEquals("8866", model.joinCode);
        assertEquals("小林", model.userName);
        // Leaving the screen unregisters its comment list, which would otherwise reload on later tests' events.
        controller.pause().stop().destroy();
    }
}
