/*
 * Wraps a PopupWindow set up through Builder. build inflates the layout at once, sizes the window,
 * hands the inflated view to the listener and returns the wrapper, which shows the popup at the
 * bottom or below an anchor. Dimming lowers the alpha of the activity's window on show, and the
 * dismiss listener resets it to 1, so every way of closing the popup restores the screen. setView
 * must come before build, because the constructor inflates layoutResId straight away.
 */
package com.galtelor.onlinecourse.util.addresspicker;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout: the screen behind it can be dimmed, and the caller sets up the
 * layout's views in ViewClickListener.getChildView.
 */
public class CommonPopWindow {

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    private final PopupWindow popupWindow;
    private final Activity activity;
    private final Builder builder;

    private CommonPopWindow(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        View view = LayoutInflater.from(activity).inflate(builder.layoutResId, null);
        // A width or height left at 0 means wrap content; the final true makes the popup
        // focusable.
        popupWindow = new PopupWindow(view,
                builder.width != 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                builder.height != 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setBackgroundDrawable(builder.background);
        popupWindow.setOutsideTouchable(true);
        // Runs alike for dismiss() and an outside touch; with dimming off it changes nothing.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        if (builder.listener != null) {
            // The listener is called once, during build and before any show, so it can bind views
            // and keep the PopupWindow it is given for closing later.
            builder.listener.getChildView(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void setWindowAlpha(float alpha) {
        // The flag gates both the dimming and the restore, so turning it off leaves the window
        // alpha untouched in both directions.
        if (!builder.darkEnable) {
            return;
        }
        // The alpha applies to the activity's whole window; the popup is its own window and keeps
        // full strength, and the default 0.5 makes the activity half opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /** Shows the popup at the bottom of the screen. */
    public CommonPopWindow showAsBottom(View parent) {
        // Dims before showing, so the popup opens over an already-dimmed screen.
        setWindowAlpha(builder.alpha);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    /** Shows the popup below anchor. */
    public CommonPopWindow showAsDown(View anchor) {
        setWindowAlpha(builder.alpha);
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable background;
        private int width;
        private int height;
        private ViewClickListener listener;
        private boolean darkEnable;
        private float alpha = 0.5f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Dims the screen behind the popup while it shows. */
        public Builder setBackgroundDarkEnable(boolean darkEnable) {
            this.darkEnable = darkEnable;
            return this;
        }

        /** How bright the screen behind stays while dimmed (0..1). */
        public Builder setBackgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * Needs an Activity because the popup inflates from it and later changes its window
         * attributes.
         */
        public CommonPopWindow build(Activity activity) {
            return new CommonPopWindow(activity, this);
        }
    }
}
