/*
 * Fluent builder that writes each setting straight into one PickerOptions of options type, and
 * passes that same object to OptionsPickerView on build. Every setter returns the builder so calls
 * chain, and unset values keep whatever PickerOptions starts with.
 */
package com.galtelor.byrun.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.galtelor.byrun.pickerview.configure.PickerOptions;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnOptionsSelectListener;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.view.WheelView;

/**
 * Builds a picker of one to three linked option wheels.
 */
public class OptionsPickerBuilder {

    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context, PickerOptions.TYPE_PICKER_OPTIONS);
        // The select listener is fixed at construction and stored alongside the other settings.
        options.optionsSelectListener = listener;
    }

    /** The picker's own layout (with the wheels options1..3); buttons are wired in listener. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        // The layout and its listener are stored together, so the listener belongs to that layout.
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        options.textContentTitle = title;
        return this;
    }

    /**
     * One flag per wheel, in wheel order.
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        options.cyclic1 = cyclic1;
        options.cyclic2 = cyclic2;
        options.cyclic3 = cyclic3;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Sets only the first wheel's initial index; the other wheels keep their defaults.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.option1 = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
