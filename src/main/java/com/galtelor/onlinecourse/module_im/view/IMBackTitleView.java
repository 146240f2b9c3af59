/*
 * Builds the chat title bar from a layout and keeps references to its back, title, online, renew
 * and more views. Setters change those views, and the three click setters return this so they can
 * be chained.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

/**
 * 聊天标题栏：返回、标题、在线状态、续费按钮、更多。
 */
public class IMBackTitleView extends FrameLayout {
    private final View backView;
    private final TextView titleView;
    private final TextView onlineView;
    private final View renewView;
    private final View moreView;

    public IMBackTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this frame makes the inflated views its children, which the findViewById
        // calls below depend on, so those calls must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.view_im_back_title, this, true);
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        onlineView = findViewById(R.id.tv_online);
        renewView = findViewById(R.id.tv_renew);
        moreView = findViewById(R.id.iv_more);
    }

    public IMBackTitleView setOnBackIconClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
        return this;
    }

    public IMBackTitleView setMoreClickListener(OnClickListener listener) {
        moreView.setOnClickListener(listener);
        return this;
    }

    public IMBackTitleView setRenewClickListener(OnClickListener listener) {
        renewView.setOnClickListener(listener);
        return this;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the more button
     * only.
     */
    public void setRightViewVisible(int visibility) {
        moreView.setVisibility(visibility);
    }

    public void setRenewViewVisible(int visibility) {
        renewView.setVisibility(visibility);
    }

    public void setOnlineState(boolean online) {
        // Also sets the selected state, so a state-based text colour or background in the layout
        // can tell online from offline.
        onlineView.setText(online ? "在线" : "离线");
        onlineView.setSelected(online);
    }

    public void setOnlineVisible(boolean visible) {
        // Hiding uses GONE, so the view also gives up its space.
        onlineView.setVisibility(visible ? VISIBLE : GONE);
    }
}
