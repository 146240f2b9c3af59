/*
 * Turns AppBarLayout's continuous vertical offset into three discrete states and reports each
 * change to a subclass once, through onStateChanged, rather than on every offset callback.
 */
package com.galtelor.onlinecourse.material;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听AppBarLayout折叠、展开状态的监听类
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    /**
     * Starting as IDLE means the first callback at offset 0 reports EXPANDED, while a first
     * callback mid-scroll reports nothing.
     */
    private State mCurrentState = State.IDLE;

    /**
     * AppBarLayout的offset改变回调方法
     * @param appBarLayout AppBarLayout
     * @param i 可小于0即verticalOffset滑动偏移量
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
    }


    /**
     * Called only when the state differs from the previous one, with the raw offset passed
     * through.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
}
