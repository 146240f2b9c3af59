/*
 * Inflates a layout with a web view and hands that WebView to a listener, whichever happens
 * second. If the listener is set before the view exists, initView delivers the view when it is
 * created; if it is set afterwards, setPlayerViewListener delivers it at once.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.galtelor.onlinecourse.R;

public class H5PlayFragment extends Fragment {
    protected Context mContext;
    protected View view;

    private getPlayerViewListener playerViewListener;
    WebView tv_webview;

    /**
     * The no-argument constructor leaves mContext null.
     */
    public H5PlayFragment(Context context) {
        this.mContext = context;
    }


    public H5PlayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_course_h5_play_view, container, false);
        initView();

        return view;
    }

    private void initView() {
        // tv_webview stays null until onCreateView runs.
        tv_webview = (WebView) view.findViewById(R.id.tv_webview);

        if (playerViewListener != null) {
            playerViewListener.getPlayerView(tv_webview);
        }
    }

    /**
     * 接口回调
     */
    public interface getPlayerViewListener {

        void getPlayerView(com.tencent.smtt.sdk.WebView webView);
    }

    public void setPlayerViewListener(getPlayerViewListener playerViewListener) {
        this.playerViewListener = playerViewListener;
        if (tv_webview != null) {
            playerViewListener.getPlayerView(tv_webview);
        }
    }
}
