/*
 * Follows one lesson's replays from the list into the player. startPlayBack starts the list with a
 * comma-separated URL string and a title. Each URL becomes one row, and tapping a row starts
 * ManualVodActivity with that URL. The player is then started and paused through its own controls.
 */
package com.galtelor.onlinecourse.onlinelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.player.ManualVodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A lesson's replays: the list names each recording, a tap opens it in the player, which plays and pauses. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {

    @Test
    public void replayOpensInThePlayerAndPlaysAndPauses() {
        // A bare Activity is the caller whose started intent is read back.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Two URLs separated by a comma give two rows.
        PlayBackActivity.startPlayBack(from, "http://localhost/r1.mp4,http://localhost/r2.mp4", "第3讲 函数");
        PlayBackActivity list = Robolectric.buildActivity(PlayBackActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.data_list);
        // Zero specs are UNSPECIFIED with size 0. The layout call then places the rows within
        // 1080×1920.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        assertEquals("第3讲 函数", ((TextView) list.findViewById(com.baijiayun.live.ui.R.id.title_tv)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows are named by their 1-based position, so the second row is 课程回放2.
        assertEquals("课程回放2", ((TextView) rows.getChildAt(1).findViewById(R.id.lesson_name_text)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.lesson_item).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ManualVodActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's URL, the second in the string, goes out as videoPath.
        assertEquals("http://localhost/r2.mp4", open.getStringExtra("videoPath"));

        ManualVodActivity player = Robolectric.buildActivity(ManualVodActivity.class, open).setup().get();
        // Runs work the player posted during setup before its title and state are read.
        ShadowLooper.idleMainLooper();
        assertEquals("第3讲 函数", ((TextView) player.findViewById(R.id.cover_player_controller_text_view_title)).getText().toString());
        // The player does not start on its own.
        assertFalse(isPlaying(player));

        // Tapping the first-show image starts playback.
        player.findViewById(R.id.video_first_show_img).performClick();
        assertTrue(isPlaying(player));
        // The play-state button is unselected while playing and selected once paused.
        assertFalse(player.findViewById(R.id.cover_player_controller_image_view_play_state).isSelected());

        player.findViewById(R.id.cover_player_controller_image_view_play_state).performClick();
        assertFalse(isPlaying(player));
        assertTrue(player.findViewById(R.id.cover_player_controller_image_view_play_state).isSelected());
    }

    private static boolean isPlaying(ManualVodActivity player) {
        // The player view is a VideoPlayerImpl, whose isPlaying is the state checked.
        com.galtelor.onlinecourse.view.widget.simplevideo.VideoPlayerImpl impl = player.findViewById(R.id.video_player);
        return impl.isPlaying();
    }
}
