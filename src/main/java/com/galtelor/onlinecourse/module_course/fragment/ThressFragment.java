/*
 * Inflates the fragment_threeeee layout into the inherited view field and returns it; no other
 * setup happens here.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

public class ThressFragment extends BaseFragment {

    private  BJYPlayerView bjyLiveVideoView;
    private IBJYVideoPlayer player;

    public BJYPlayerView getBjyPlayBackVideoView() {
        return bjyLiveVideoView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_threeeee, container, false);
        return view;
    }
}
