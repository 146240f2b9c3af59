/*
 * Opens a screen that plays the URL handed to start. onCreate passes that URL to the player and
 * starts playback at once. The activity's pause, resume and destroy callbacks are then forwarded
 * to the player, so videoPlayer must be assigned in onCreate before any of them runs.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.player.CustomGSYVideoPlayer;

/**
 * Plays one video (a question's analysis video) from the "url" extra in the app's player; it
 * pauses with the screen and is released when the screen closes.
 */
public class PlayVideoActivity extends BaseActivity {

    private CustomGSYVideoPlayer videoPlayer;

    /**
     * The URL travels as the "url" extra, which is the same key onCreate reads back, so both must
     * change together.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Finishing from the back row runs onDestroy, which releases the player.
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(getIntent().getStringExtra("url"), true, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release comes last, after which the player is not touched again.
        videoPlayer.release();
    }
}
