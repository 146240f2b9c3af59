/*
 * Inflates a playback layout and pushes its player view to a registered listener as soon as the
 * view exists, instead of offering a getter. setPlayerViewListener must be called before the
 * fragment's view is created, because initView calls the listener without a null check. If no
 * listener is set, onCreateView throws.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.galtelor.onlinecourse.R;

public class BjyPlayFragment extends Fragment {

    protected View view;
    protected Context mContext;

    /**
     * Package-private so that code in the same package can reach the player view directly.
     */
    BJYPlayerView playerView;


    /**
     * Holds the context directly; the no-argument constructor is for restoring this fragment.
     */
    public BjyPlayFragment() {
    }

    public BjyPlayFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_bjy_play_view, container, false);
        initView();
        return view;
    }

    private void initView() {
        playerView = (BJYPlayerView) view.findViewById(R.id.activity_new_video_fl);
        // Called once per view creation, so a recreated view reports the new player view to the
        // listener again.
        playerViewListener.getPlayerView(playerView);
    }


    private getPlayerViewListener playerViewListener;

    public void setPlayerViewListener(getPlayerViewListener listener) {
        playerViewListener = listener;
    }

    /**
     * Single-method callback through which the owner receives the player view found in the layout.
     */
    public interface getPlayerViewListener {
        void getPlayerView(BJYPlayerView playerView);
    }

}
