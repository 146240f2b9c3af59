/*
 * Provides a fragment whose layout is inflated from fragment_oneone and offers a getter for its
 * BJYPlayerView field.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

/**
 * description 播放录布 和 播放器fragment
 */
public class OneFragment extends BaseFragment {

    private BJYPlayerView bjyLiveVideoView;

    private IBJYVideoPlayer player;

    public BJYPlayerView getBjyPlayBackVideoView() {
        return bjyLiveVideoView;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated layout in the view field inherited from BaseFragment and returns it
        // with no further setup.
        view = inflater.inflate(R.layout.fragment_oneone, container, false);

        return view;
    }

}
