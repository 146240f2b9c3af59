/*
 * Robolectric tests of lesson playback in CourseVideoDetailActivity. Each test answers the
 * course-info request and starts the activity with course id c-1. It waits until the purchase
 * button shows the bought or not-bought text, then calls playVideo directly, running the main
 * looper three seconds ahead after each step. The first test sets the activity's player field to a
 * LivePlayerImpl reporting a 600 000 ms length and checks the progress sent to updateCourseTime.
 * The second checks that a refused lesson still lets the audition play. Both end by pausing,
 * stopping and destroying the activity.
 */
package com.galtelor.onlinecourse.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.netease.neliveplayer.playerkit.core.player.LivePlayerImpl;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A bought course's lessons: switching from a playing lesson to another reports the first lesson's
 * progress under the first lesson. The stand-in player decodes nothing, so the player here knows a
 * ten-minute length as a decoder would.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoDetailActivityTest {

    @Before
    public void signIn() {
        // Each test starts from a reset LocalServer with a cached token.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void switchingLessonsReportsTheOldLessonsProgressUnderItsOwnId() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // isBuy "1" makes the purchase button show the bought text waited on below.
        answers.put("getCourseInfoV2.action", "{\"success\":true,\"code\":200,\"data\":{\"courseInfo\":"
                + "{\"courseName\":\"高等数学\",\"courseType\":\"1\",\"isBuy\":\"1\",\"price\":\"99\"}}}");
        answers.put("updateCourseTime.action", "{\"success\":true,\"code\":200}");
        LocalServer.answerPaths(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra("courseId", "c-1").putExtra("courseName", "高等数学").putExtra("fromcourse", "false");
        ActivityController<CourseVideoDetailActivity> controller =
                Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup();
        CourseVideoDetailActivity screen = controller.get();
        TextView buy = screen.findViewById(R.id.purchase_btn);
        LocalServer.waitFor(() -> "已购买，前往学习".equals(buy.getText().toString()));
        // The player field is assigned directly. getDuration returns 600 000 ms, ten minutes.
        screen.player = new LivePlayerImpl(screen, "", null) {
            @Override
            public long getDuration() {
                return 600_000;
            }
        };

        // "v1" is the lesson id that must appear as updateTimeId in the progress reports.
        screen.playVideo("http://video/1.mp4", "第1讲", "v1", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A position of 42 000 ms is expected in the reports as the string "42000".
        screen.player.seekTo(42_000); // watched to 0:42
        screen.playVideo("http://video/2.mp4", "第2讲", "v2", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The first lesson's 42 s are reported (before and while it stops), each time under v1.
        for (int reported = 0; reported < 2; ) {
            // Reads updateCourseTime requests and ignores bodies without 42000, until two carry
            // it. Each of those two must name v1, not v2.
            String body = LocalServer.takeRequest("updateCourseTime.action").getBody().readUtf8();
            if (body.contains("\"sizeTime\":\"42000\"")) {
                assertTrue(body, body.contains("\"updateTimeId\":\"v1\""));
                reported++;
            }
        }
        // Tearing the screen down through the lifecycle so its player and timers do not outlive
        // the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aLessonTurnedDownForWantOfPurchaseLeavesTheAuditionPlayable() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("getCourseInfoV2.action", "{\"success\":true,\"code\":200,\"data\":{\"courseInfo\":"
                + "{\"courseName\":\"高等数学\",\"courseType\":\"1\",\"isBuy\":\"0\",\"price\":\"99\","
                + "\"auditionUrl\":\"http://video/audition.mp4\"}}}");
        LocalServer.answerPaths(answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoDetailActivity.class)
                .putExtra("courseId", "c-1").putExtra("courseName", "高等数学").putExtra("fromcourse", "false");
        ActivityController<CourseVideoDetailActivity> controller =
                Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup();
        CourseVideoDetailActivity screen = controller.get();
        TextView buy = screen.findViewById(R.id.purchase_btn);
        LocalServer.waitFor(() -> "立即购买".equals(buy.getText().toString()));

        // Trying a lesson of an unbought course shows a toast asking for the purchase first.
        screen.playVideo("http://video/1.mp4", "第1讲", "v1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("请先购买课程，再进行观看", ShadowToast.getTextOfLatestToast());
        // Tapping the first video image starts the audition.
        screen.findViewById(R.id.video_first_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // After three seconds the title shows the audition label and the player reports playing.
        assertEquals("免费试听", ((TextView) screen.findViewById(R.id.file_name)).getText().toString());
        assertTrue(screen.player.isPlaying());
        controller.pause().stop().destroy();
    }
}
