/*
 * Checks two paths through CourseDetailV3Activity against a LocalServer that answers by request
 * path. In the first, a purchased recorded lesson named in the intent starts playing without a tap
 * and pauses from the player's start button. In the second, the evaluate dialog still opens and
 * still submits when the star answer has no data or only partial data. Both tests pause the
 * choreographer and move the main looper one frame per check inside LocalServer.waitFor, then
 * destroy the activity. Recorded requests are checked afterwards through takeRequest, by path and
 * by request body.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.galtelor.onlinecourse.R;

import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** A purchased recorded lesson opens in the course player, plays, and pauses from the player's button. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailV3ActivityTest {

    @Test
    public void recordedLessonPlaysInThePlayerAndPauses() throws Exception {
        Map<String, String> server = new HashMap<>();
        // bjyVideoId b1 is the id that the getVideoUrl request body is later expected to contain.
        server.put("app/course/getCurrDetails.action", "{\"success\":true,\"data\":{"
                + "\"currDetailsInfo\":{\"subCourseName\":\"高等数学\",\"courseDesc\":\"共1节\",\"courseType\":\"1\",\"imageUrl\":\"\"},"
                + "\"videoTimeInfo\":[{\"videoId\":\"v1\",\"bjyVideoId\":\"b1\",\"videoName\":\"第1讲 极限\",\"courseType\":\"1\","
                + "\"courseStatus\":\"2\",\"isNeed\":\"0\",\"isOver\":\"1\",\"presentTime\":\"0\"}]}}");
        // The test waits only on the state the player reports, so this address does not have to
        // serve a real video.
        server.put("app/course/getVideoUrl.action", "{\"success\":true,\"data\":{\"videoUrl\":\"http://localhost/v1.mp4\"}}");
        LocalServer.answerPaths(server);
        // The screen's keyboard listener sets its comment bar's layout params on every layout pass, which
        // asks for the next pass (once a frame on a device); frames then come only as the clock moves.
        ShadowChoreographer.setPaused(true);

        // "videoId" names the lesson to continue with, so the screen plays it without a tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailV3Activity.class)
                .putExtra("courseId", "c1").putExtra("courseType", "13").putExtra("videoId", "v1");
        ActivityController<CourseDetailV3Activity> controller = Robolectric.buildActivity(CourseDetailV3Activity.class, intent).setup();
        CourseDetailV3Activity screen = controller.get();
        // getCurrentPlayer() is called again on every check rather than stored, so the state read
        // always comes from the player the detail view currently reports.
        CustomGSYVideoPlayer player = screen.getDetailGSYVideoPlayer();
        LocalServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return player.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
        });

        // Other requests may be recorded first, so up to ten are taken in turn until one is a
        // getVideoUrl call whose body holds b1. The loop stops at the first match and fails the
        // assertion if none of the ten match.
        boolean askedForTheLessonsVideo = false;
        for (int i = 0; i < 10 && !askedForTheLessonsVideo; i++) {
            RecordedRequest request = LocalServer.takeRequest();
            askedForTheLessonsVideo = request.getPath().contains("getVideoUrl.action") && request.getBody().readUtf8().contains("b1");
        }
        assertTrue(askedForTheLessonsVideo);

        // Tapping start while the player is playing must switch the state to paused at once, with
        // no looper step in between.
        player.getCurrentPlayer().getStartButton().performClick();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentPlayer().getCurrentState());
        // Leaving the screen unregisters its comment list, which would otherwise reload on later tests' events.
        controller.pause().stop().destroy();
    }

    @Test
    public void evaluateDialogOpensAndSendsWithoutCourseInfo() throws Exception {
        // This test has no @Before, so it resets the server itself before reading the
        // evaluate/star request at the end.
        LocalServer.reset();
        // A ConcurrentHashMap is used because the map is changed below after it has been handed to
        // the server. answerPaths is not called again, so the later put takes effect through this
        // same map for the second tap.
        Map<String, String> server = new ConcurrentHashMap<>();
        // The key ends with the courseId c1 and courseType 13 passed in the intent extras.
        server.put("evaluate/coursestar/c1/13", "{\"success\":true,\"code\":200,\"data\":{}}");
        server.put("evaluate/star", "{\"success\":true,\"code\":200}");
        LocalServer.answerPaths(server);
        ShadowChoreographer.setPaused(true);
        // Only courseId and courseType are passed; no videoId is given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailV3Activity.class)
                .putExtra("courseId", "c1").putExtra("courseType", "13");
        ActivityController<CourseDetailV3Activity> controller = Robolectric.buildActivity(CourseDetailV3Activity.class, intent).setup();

        // an answer without star data still opens the dialog
        controller.get().findViewById(R.id.pingjia_ll11).performClick();
        // The dialog counts only once it is showing and its instructor_button can be found, which
        // shows that its content has been set as well as the dialog created.
        LocalServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.instructor_button) != null;
        });
        // Kept so the second wait can tell the new dialog from this one, because getLatestDialog
        // keeps returning it until another dialog is shown.
        Dialog first = ShadowDialog.getLatestDialog();

        // star data without the course and teacher block is sent with an empty teacher id
        server.put("evaluate/coursestar/c1/13", "{\"success\":true,\"code\":200,\"data\":{\"datas\":{}}}");
        controller.get().findViewById(R.id.pingjia_ll11).performClick();
        // The dialog != first check requires a second dialog instance, which appears only after
        // the second tap's answer has been applied.
        LocalServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != first && dialog.isShowing() && dialog.findViewById(R.id.instructor_button) != null;
        });
        // Tapping instructor_button sends the rating. The assertion passes the body as its
        // message, so a failure prints exactly what was sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.instructor_button).performClick();
        String body = LocalServer.takeRequest("evaluate/star").getBody().readUtf8();
        assertTrue(body, body.contains("\"teacherId\":\"\""));
        controller.pause().stop().destroy();
    }
}
