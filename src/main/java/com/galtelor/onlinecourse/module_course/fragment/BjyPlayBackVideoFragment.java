/*
 * Hosts the playback video view and exposes it through getBjyPlayBackVideoView after the layout is
 * inflated. initView applies the MATCH_PARENT aspect setting, so callers get a configured view and
 * can attach their own player.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

/**
 * 回放视频页面
 */
public class BjyPlayBackVideoFragment extends BaseFragment {

    /**
     * Set in initView; the getter returns null before onCreateView has run.
     */
    private BJYPlayerView bjyLiveVideoView;
    private IBJYVideoPlayer player;

    public BJYPlayerView getBjyPlayBackVideoView() {
        return bjyLiveVideoView;
    }

    /**
     * The no-argument constructor lets the system recreate this fragment on restore.
     */
    public BjyPlayBackVideoFragment() {
    }

    public BjyPlayBackVideoFragment(Context mContext) {
        // Keeps the context in the inherited mContext field; this class does not read it.
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_bjy_playback_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        bjyLiveVideoView = view.findViewById(R.id.BJYPlayerView);
        // Set once each time the view is created; a recreated view is configured again here.
        bjyLiveVideoView.setAspectRatio(AspectRatio.AspectRatio_MATCH_PARENT);
    }

}
