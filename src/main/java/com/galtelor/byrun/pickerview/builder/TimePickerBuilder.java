/*
 * Fluent builder that writes date-picker settings into one PickerOptions of time type, and hands
 * that same object to TimePickerView on build. Each setter just stores its value and returns the
 * builder, so the order of calls does not matter and a later call overwrites an earlier one. Unset
 * values keep the starting values of PickerOptions.
 */
package com.galtelor.byrun.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.galtelor.byrun.pickerview.configure.PickerOptions;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectChangeListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectListener;
import com.galtelor.byrun.pickerview.view.TimePickerView;
import com.galtelor.byrun.wheelview.view.WheelView;

import java.util.Calendar;

/**
 * Builds a date/time picker: year, month, day, hour, minute, second wheels, each shown or not.
 */
public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context, PickerOptions.TYPE_PICKER_TIME);
        // The final-selection listener is set here; a separate change listener can be added with
        // setTimeSelectChangeListener.
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        // Stored as given, so an array such as {true, true, true, false, false, false} shows only
        // year, month and day; the array itself is kept, not copied.
        options.timeType = type;
        return this;
    }

    /** The date shown first. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** The first and last dates that can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored together. The Calendars are kept by reference, so changing them
        // afterwards changes what the options hold.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        options.textContentTitle = title;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        // One flag for all wheels, unlike the options builder's per-wheel flags.
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        // Each build makes a new view around this builder's same options object.
        return new TimePickerView(options);
    }
}
