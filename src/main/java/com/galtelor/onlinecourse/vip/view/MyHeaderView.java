/*
 * Pull-to-refresh header for SmartRefreshLayout that shows one line of text. SmartRefreshLayout
 * calls onStateChanged during the gesture, which shows the pulling, release and refreshing texts.
 * It calls onFinish at the end, which shows the success or failure text.
 */
package com.galtelor.onlinecourse.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.galtelor.onlinecourse.R;

public class MyHeaderView extends InternalAbstract {
    /**
     * These texts are static and not final, so reassigning one changes it for every header
     * instance.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH  = "刷新成功";
    public static String REFRESH_HEADER_FAILED  = "刷新失败";
    private TextView mTitleText;

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view and attached, so the returned view is this header.
        // The layout must contain a view with id txt.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_refresh_head, this);
        mTitleText = view.findViewById(R.id.txt);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        // SmartRefreshLayout waits this many milliseconds before closing the header, which keeps
        // the finish text visible for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Any state not listed keeps whatever text was last set.
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }
}
