/*
 * Reads the path and optional name from the intent and hands both to SimpleVodVideo.setUp. An
 * empty or missing path toasts and finishes before any layout is set, so getVideoView then returns
 * null.
 */
package com.galtelor.onlinecourse.onlinelive.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.view.widget.simplevideo.SimpleVodVideo;

/**
 * Plays one recorded video (a lesson file or a replay) given by the extras "videoPath" and,
 * optionally, "videoName": the video is set up under its cover and plays when the cover (or the
 * play button) is tapped. Without a path the screen only closes.
 */
public class ManualVodActivity extends BaseActivity {
    public static final String EXTRA_PATH = "videoPath";
    public static final String EXTRA_NAME = "videoName";

    private SimpleVodVideo videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this runs before the layout
        // is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (TextUtils.isEmpty(path)) {
            showToast("视频地址为空");
            finish();
            return;
        }
        setContentView(R.layout.activity_manual_vod);
        videoView = findViewById(R.id.simple_vod_video);
        // A missing name extra reaches setUp as null.
        videoView.setUp(path, getIntent().getStringExtra(EXTRA_NAME));
    }

    public SimpleVodVideo getVideoView() {
        return videoView;
    }
}
