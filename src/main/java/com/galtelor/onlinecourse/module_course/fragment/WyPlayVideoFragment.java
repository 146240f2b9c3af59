/*
 * Hosts a player texture view for video playback and hands it to the caller, which drives playback
 * outside this class. Unlike the sibling fragments, it extends androidx Fragment directly and
 * declares its own mContext and view fields. onCreateView inflates the playback layout and looks
 * the texture view up by id.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.galtelor.onlinecourse.R;

public class WyPlayVideoFragment extends Fragment {

    protected Context mContext;
    /**
     * 根布局
     */
    protected  View view;
    /**
     * 视频播放控件
     */
    private AdvanceTextureView VideoView;

    /**
     * Returns null until onCreateView has run, since the field is only set in initView.
     */
    public AdvanceTextureView getBVideoView() {
        return VideoView;
    }

    private IBJYVideoPlayer player;

    /**
     * Empty constructor used by the system when it recreates the fragment.
     */
    public WyPlayVideoFragment() {
    }

    public WyPlayVideoFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_wy_playback_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        VideoView = (AdvanceTextureView)view.findViewById(R.id.live_texture);
    }
}
