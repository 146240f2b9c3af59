/*
 * Builds the picker's view tree once in initViews, then moves it on and off screen with show and
 * dismiss, tracked by the showing flag. Subclasses must call initViews from their constructor
 * before looking up wheels in contentView. They must also implement returnData, which the default
 * confirm button calls before dismissing. The container is fixed by the options when initViews
 * runs: a Dialog when isDialog, the caller's decorView when one is given, and otherwise a
 * full-screen dim FrameLayout added over the Activity's content view.
 */
package com.galtelor.byrun.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtelor.byrun.pickerview.configure.PickerOptions;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;

/**
 * The frame of a picker: its layout (the default one with cancel/confirm bar, or the caller's
 * own), shown at the bottom of the screen over a dim layer, in a dialog, or inside a given view.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** the picker's layout */
    protected View contentView;
    /** what is added to the screen: the dim layer holding the layout, or the layout itself */
    private ViewGroup rootView;
    private Dialog dialog;
    private boolean showing;
    /**
     * Passed to the select listeners by returnData. Only the default submit button sets it, just
     * before returnData, so it stays null when a custom layout confirms through its own buttons.
     */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
    }

    /** Inflates the layout; layoutRes 0 takes defaultLayout, whose bar buttons are wired here. */
    protected void initViews(int defaultLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (mPickerOptions.layoutRes != 0) {
            // Inflated without a parent so that it can later be added to whichever container the
            // options choose.
            contentView = inflater.inflate(mPickerOptions.layoutRes, null, false);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(contentView);
            }
        } else {
            contentView = inflater.inflate(defaultLayout, null, false);
            View submit = contentView.findViewById(R.id.btnSubmit);
            View cancel = contentView.findViewById(R.id.btnCancel);
            TextView title = contentView.findViewById(R.id.tvTitle);
            if (submit != null) {
                // Records the clicked view first so that returnData can pass it on, then reports
                // the choice, then hides the picker.
                submit.setOnClickListener(v -> {
                    clickView = v;
                    returnData();
                    dismiss();
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(v -> dismiss());
            }
            if (title != null) {
                title.setText(mPickerOptions.textContentTitle);
            }
        }
        // Makes the layout consume its own taps, so a tap on the picker never reaches the dim
        // layer's dismiss listener behind it.
        contentView.setClickable(true);
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setCancelable(mPickerOptions.cancelable);
            // Keeps showing in step when the dialog is closed by back press or an outside tap
            // rather than through dismiss().
            dialog.setOnDismissListener(d -> showing = false);
        } else if (mPickerOptions.decorView == null) {
            FrameLayout dim = new FrameLayout(context);
            dim.setBackgroundColor(context.getResources().getColor(com.galtelor.byrun.wheelview.R.color.pickerview_bgColor_overlay));
            dim.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // A tap on the dim area around the layout closes the picker only when cancelable is
            // set.
            dim.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            rootView = dim;
        }
    }

    /** Applies the builder's wheel look to a wheel of the layout. */
    protected void styleWheel(WheelView wheel) {
        wheel.setDividerType(mPickerOptions.dividerType);
        if (mPickerOptions.dividerColor != null) {
            wheel.setDividerColor(mPickerOptions.dividerColor);
        }
        if (mPickerOptions.textColorCenter != null) {
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        }
        if (mPickerOptions.textSizeContent > 0) {
            wheel.setTextSize(mPickerOptions.textSizeContent);
        }
        wheel.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /** Reports the wheels' current choice to the select listener. */
    public abstract void returnData();

    public void show() {
        // Repeated calls do nothing, so the same view is never added twice.
        if (showing) {
            return;
        }
        showing = true;
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (mPickerOptions.decorView != null) {
            // Adds the view only when it has no parent, since ViewGroup.addView rejects a view
            // that already has one.
            if (contentView.getParent() == null) {
                mPickerOptions.decorView.addView(contentView);
            }
            return;
        }
        // Without a dialog or decorView, the context must be an Activity for this cast. The dim
        // layer is laid over its content area at full size.
        ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        // Removes whichever view show added, from whatever parent now holds it.
        View shown = mPickerOptions.decorView != null ? contentView : rootView;
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Null unless isDialog was set when initViews ran.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
