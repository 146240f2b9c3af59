/*
 * Moves one view between its own parent and the Activity's content FrameLayout to switch it into
 * and out of full screen. The constructor records the parent, so the view must already be
 * attached. Its Context must be an Activity, since the move looks up android.R.id.content through
 * it. Requests are posted to the main looper, and each new request cancels a pending one, so only
 * the latest move runs. MoveViewRunnable takes the view from where the current mode placed it,
 * adds it to the target, updates the mode and then notifies the listener.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressWarnings("AccessStaticViaInstance")
/**
 * 全屏和非全屏切换类
 */
public class ZoomHelper {

    private final View mContainer;//需要全屏切换的View
    private final ViewGroup mParent;//container的父布局
    private final Context mContext;//上下文

    public final static int MODE_NORMAL = 10;//正常模式
    public final static int MODE_FULL_SCREEN = 11;//全屏模式

    private ViewGroup contentView;
    /**
     * Changed only inside MoveViewRunnable.run, so it still holds the old mode while a move is
     * pending.
     */
    private int mCurrentMode = MODE_NORMAL;
    /**
     * Saved each time the view leaves its parent so the way back restores the same slot; a view at
     * index 2 returns to index 2.
     */
    private int mOriginalIndex = -1;//container在父布局中的原始位置
    private ViewGroup.LayoutParams mOriginalParams;//container的原始布局参数
    private ZoomStateChangeListener zoomStateChangeListener = null;

    private final Handler handler;

    public ZoomHelper(View mContainer) {
        this.mContainer = mContainer;
        mParent = (ViewGroup) mContainer.getParent();
        mContext = mContainer.getContext();
        handler = new Handler(mContext.getMainLooper());
    }

    public void enterFullScreen() {
        // The check reads the mode before any pending move has run; a repeat call while a move is
        // pending cancels and re-posts the same move.
        if (mCurrentMode == MODE_FULL_SCREEN) return;
        postHandler(toFullScreenRunnable);
    }

    public boolean exitFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) {
            postHandler(toNormalRunnable);
            return true;
        }
        return false;
    }

    private void postHandler(Runnable runnable) {
        // Both runnables are cancelled before posting, so at most one move is queued at a time.
        handler.removeCallbacks(toNormalRunnable);
        handler.removeCallbacks(toFullScreenRunnable);
        handler.post(runnable);
    }

    /**
     * 转换成非全屏的任务
     */
    private final Runnable toNormalRunnable = new MoveViewRunnable(MODE_NORMAL);

    /**
     * 转换成全屏的任务
     */
    private final Runnable toFullScreenRunnable = new MoveViewRunnable(MODE_FULL_SCREEN);

    /**
     * 切换View的任务
     */
    private class MoveViewRunnable implements Runnable {

        private final int targetMode;//目标切换mode

        public MoveViewRunnable(int targetMode) {
            this.targetMode = targetMode;
        }

        private FrameLayout.LayoutParams fullParams;

        private FrameLayout.LayoutParams getFullParams() {
            if (fullParams == null) {
                // MATCH_PARENT params are used for the full screen target; the original params are
                // restored when returning to the parent.
                fullParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return fullParams;
        }

        @Override
        public void run() {
            // Looked up on the first run and cached; the cast requires the view's Context to be an
            // Activity.
            if (contentView == null) {
                contentView = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
            }
            // Leaving normal mode saves the index and params before removal, because indexOfChild
            // no longer finds the view once it is detached.
            switch (mCurrentMode) {
                case ZoomHelper.MODE_NORMAL:
                    mOriginalIndex = mParent.indexOfChild(mContainer);
                    mOriginalParams = mContainer.getLayoutParams();
                    mParent.removeView(mContainer);
                    break;
                case ZoomHelper.MODE_FULL_SCREEN:
                    contentView.removeView(mContainer);
                    break;
            }

            // Returning to normal uses the saved index and params; full screen uses the runnable's
            // MATCH_PARENT FrameLayout params.
            switch (targetMode) {
                case ZoomHelper.MODE_NORMAL:
                    mParent.addView(mContainer, mOriginalIndex, mOriginalParams);
                    break;
                case ZoomHelper.MODE_FULL_SCREEN:
                    contentView.addView(mContainer, getFullParams());
                    break;
            }

            mCurrentMode = this.targetMode;

            // The listener runs on the main thread after the view has moved and the mode is
            // updated, and it receives MODE_NORMAL or MODE_FULL_SCREEN.
            if (zoomStateChangeListener != null) {
                zoomStateChangeListener.onZoomStateChange(mCurrentMode);
            }
        }
    }

    /**
     * 缩放状态变化回调
     */
    public interface ZoomStateChangeListener {
        void onZoomStateChange(int newZoom);
    }

    public void setZoomStateChangeListener(ZoomStateChangeListener zoomStateChangeListener) {
        this.zoomStateChangeListener = zoomStateChangeListener;
    }

    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

}
