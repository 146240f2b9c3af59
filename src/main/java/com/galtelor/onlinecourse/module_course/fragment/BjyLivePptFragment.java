/*
 * Hosts the live-class slide view and hands it out through getBjyPPTView once the layout is
 * inflated. initView sets full-screen slide display and a fixed light background before the view
 * is returned.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.ppt.PPTView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

/**
 * 直播课件页面
 */
public class BjyLivePptFragment extends BaseFragment {
    
    /**
     * Null until onCreateView runs initView, so getBjyPPTView returns null if it is called
     * earlier.
     */
    private PPTView bjyPPtView;

    public PPTView getBjyPPTView() {
        return bjyPPtView;
    }

    /**
     * The context is kept in a field here rather than passed in arguments; the system recreates
     * this fragment through its no-argument constructor.
     */
    public BjyLivePptFragment() {
    }

    /**
     * Stores the context in the inherited mContext field; this class itself does not read it.
     */
    public BjyLivePptFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_bjy_ppt_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        bjyPPtView = view.findViewById(R.id.BjyLivePPTView);
        bjyPPtView.setPPTShowWay(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);
        bjyPPtView.setPPTBackgroundColor(Color.parseColor("#F5F7FD"));
    }

}
