/*
 * Hosts the playback slide view and an avatar area whose click handler is supplied through
 * setListener. initView reads listener only once, inside onCreateView, so setListener must be
 * called before the view is created for taps to reach it. getBjyPPTView returns the slide view
 * after inflation and null before it.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baijiayun.playback.ppt.PPTView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;

/**
 * 回放课件页面
 */
public class BjyPlayBackPptFragment extends BaseFragment {

    private PPTView bjyPPtView;

    private LinearLayout id_photo_avatar;
    
    /**
     * Handed to the avatar view as it is; a later setListener call does not reach a view that
     * already exists.
     */
    private View.OnClickListener listener;

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public PPTView getBjyPPTView() {
        return bjyPPtView;
    }

    /**
     * The context is held in a field; the no-argument constructor lets the system restore this
     * fragment.
     */
    public BjyPlayBackPptFragment() {
    }

    /**
     * Keeps the context in the inherited mContext field; this class does not read it.
     */
    public BjyPlayBackPptFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_bjy_play_back_ppt_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        bjyPPtView = view.findViewById(R.id.BjyPlayBackPPTView);
        bjyPPtView.setBackgroundColor(Color.parseColor("#F5F7FD"));
        
        // A null listener leaves the avatar area with no click action.
        view.findViewById(R.id.id_photo_avatar).setOnClickListener(listener);
    }

}
