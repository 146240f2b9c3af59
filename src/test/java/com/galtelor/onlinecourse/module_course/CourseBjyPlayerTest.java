/*
 * Runs CourseDetailV3Activity under Robolectric against path-keyed LocalServer answers, to check
 * two things: a Baijiayun lesson resumes at its saved point, and a replay tapped in the timetable
 * opens its playback room. signIn clears the server and stores a token before each test. Each test
 * maps request paths to JSON bodies and reaches the learning room through playUntil, then checks
 * the recorded requests or the room it captured. playUntil pauses the choreographer and moves the
 * main looper one frame per check until the condition holds, then takes the activity through
 * pause, stop and destroy before unpausing.
 */
package com.galtelor.onlinecourse.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.module_me.my.MyTableTimeFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.ppt.PPTView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Baijiayun lessons and replays play in the learning room (its player lays out with the rules the presenters add). */
@RunWith(RobolectricTestRunner.class)
public class CourseBjyPlayerTest {

    @Before
    public void signIn() {
        // Runs before every test, so each test sets its own answers on a reset server and finds a
        // token already in the cache.
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    /** Runs the learning room until it shows what the test waits for, then leaves it. */
    private static void playUntil(Intent intent, Predicate<CourseDetailV3Activity> shown) throws Exception {
        // The screen's keyboard listener asks for a layout pass on every pass; frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // setup() takes the activity through create, start, resume and visible before the first
        // check runs.
        ActivityController<CourseDetailV3Activity> controller = Robolectric.buildActivity(CourseDetailV3Activity.class, intent).setup();
        LocalServer.waitFor(() -> {
            // Each check moves the paused clock by exactly one frame delay, which lets one layout
            // pass and any posted work run before the condition is tested again.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return shown.test(controller.get());
        });
        // The activity is torn down before the clock is unpaused, so it runs no further frames,
        // and destroy lets it drop what it registered before the next test starts.
        controller.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void aBaijiayunLessonPlaysInTheLearningRoom() throws Exception {
        Map<String, String> server = new HashMap<>();
        // endTime "40%" is the saved point that the seek-bar check below expects to read back as
        // progress 40.
        server.put("app/course/getCurrDetails.action", "{\"success\":true,\"data\":{"
                + "\"currDetailsInfo\":{\"subCourseName\":\"行测精讲\",\"courseDesc\":\"共1节\",\"courseType\":\"1\",\"imageUrl\":\"\"},"
                + "\"videoTimeInfo\":[{\"videoId\":\"v5\",\"bjyVideoId\":\"1005\",\"token\":\"tk5\",\"videoName\":\"第1讲 言语理解\",\"courseType\":\"1\","
                + "\"courseStatus\":\"2\",\"isNeed\":\"0\",\"isOver\":\"0\",\"presentTime\":\"0\",\"endTime\":\"40%\"}]}}");
        LocalServer.answerPaths(server);

        // setClassName names the component by package and class name, so the intent needs no
        // Context.
        Intent intent = new Intent().setClassName("com.galtelor.onlinecourse", CourseDetailV3Activity.class.getName())
                .putExtra("courseId", "c5").putExtra("courseType", "13").putExtra("videoId", "v5");
        // the lesson goes on where it was left: 40% in
        playUntil(intent, room -> ((SeekBar) room.findViewById(R.id.cover_player_controller_seek_bar)).getProgress() == 40);
        // The details request must carry the course id from the extras, c5, somewhere in its path.
        String asked = LocalServer.takeRequest("getCurrDetails.action").getPath();
        assertTrue(asked, asked.contains("c5"));
    }

    @Test
    public void aReplayOpensFromTheTimetableAndPlays() throws Exception {
        Map<String, String> server = new HashMap<>();
        // the timetable asks for today's lessons first
        server.put("checkMyClassSchedule/" + new CalendarDate(), "{\"success\":true,\"data\":[{\"courseId\":\"c7\",\"courseName\":\"申论直播班\","
                + "\"courseHourName\":\"直播 第3讲\",\"classHourTime\":\"19:00-21:00\",\"roomId\":\"7001\",\"status\":\"3\",\"videoId\":\"v7\"}]}");
        server.put("app/course/getCurrDetails.action", "{\"success\":true,\"data\":{"
                + "\"currDetailsInfo\":{\"subCourseName\":\"申论直播班\",\"courseType\":\"2\",\"imageUrl\":\"\"},"
                + "\"videoTimeInfo\":[{\"videoId\":\"v7\",\"videoName\":\"直播 第3讲\",\"courseType\":\"12\",\"courseStatus\":\"2\","
                + "\"roomId\":\"7001\",\"sessionId\":\"0\",\"token\":\"tk7\",\"isNeed\":\"0\",\"isOver\":\"0\",\"presentTime\":\"0\"}]}}");
        LocalServer.answerPaths(server);

        // A bare FragmentActivity hosts the timetable fragment, and commitNow attaches it at once
        // so its views can be looked up on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyTableTimeFragment()).commitNow();
        RecyclerView lessons = host.findViewById(R.id.recycler_view_course);
        // The single row is the lesson from the checkMyClassSchedule answer, which is keyed by
        // today's CalendarDate.
        LocalServer.waitFor(() -> lessons.getAdapter().getItemCount() == 1);
        // The list is measured 1080 wide and at most 1920 tall and then laid out by hand so that
        // its row is bound; without this, findViewHolderForAdapterPosition(0) may find no holder.
        lessons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        lessons.layout(0, 0, 1080, lessons.getMeasuredHeight());
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The click only records the intent for the learning room, so the test reads it back from
        // the shadow and then runs it through playUntil.
        Intent replay = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseDetailV3Activity.class.getName(), replay.getComponent().getClassName());
        assertEquals("v7", replay.getStringExtra("videoId"));
        // the slides show the lesson's replay room, once the room has opened
        PBRoom[] shown = new PBRoom[1];
        playUntil(replay, room -> {
            PPTView slides = room.findViewById(R.id.BjyPlayBackPPTView);
            // The assignment inside the check stores the room in the same step that finds it
            // non-null, so the wait ends only once a room is held.
            return slides != null && (shown[0] = slides.getRoom()) != null;
        });
        // Room id 7001 and session id 0 come from roomId and sessionId in the details answer.
        assertEquals(7001L, shown[0].getRoomId());
        assertEquals(0L, shown[0].getSessionId());
    }
}
