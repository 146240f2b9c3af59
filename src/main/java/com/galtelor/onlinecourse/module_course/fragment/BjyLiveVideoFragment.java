/*
 * Hosts the live video view and exposes it through getBjyLiveVideoView once the layout is
 * inflated. The aspect setting is applied in initView, so callers receive an already configured
 * view.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

/**
 * 直播视频页面
 */
public class BjyLiveVideoFragment extends BaseFragment {

    /**
     * Assigned in initView during onCreateView; before that the getter returns null.
     */
    private LPVideoView bjyLiveVideoView;

    public LPVideoView getBjyLiveVideoView() {
        return bjyLiveVideoView;
    }

    /**
     * The system uses the no-argument constructor when restoring this fragment.
     */
    public BjyLiveVideoFragment() {
    }

    public BjyLiveVideoFragment(Context mContext) {
        // Keeps the context in the inherited mContext field; this class does not read it.
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_bjy_live_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        bjyLiveVideoView = view.findViewById(R.id.BjyLiveVideoView);
        // Applied once per view creation; a recreated view gets the same setting again.
        bjyLiveVideoView.setAspectRatio(LPConstants.LPAspectRatio.Fill);
    }


}
