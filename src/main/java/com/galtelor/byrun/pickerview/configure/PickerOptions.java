/*
 * Holds every setting a picker is built from. It is filled in before a BasePickerView subclass is
 * constructed, which reads most of it in its constructor and the listeners later on confirm or
 * wheel changes. With the defaults kept, the picker is cancelable, sits at the bottom over a dim
 * layer, and shows year, month and day wheels.
 */
package com.galtelor.byrun.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnOptionsSelectListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectChangeListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectListener;
import com.galtelor.byrun.wheelview.view.WheelView;

import java.util.Calendar;

/**
 * Everything a picker builder collects.
 */
public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final Context context;
    public final int type;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean isDialog;
    public boolean cancelable = true;
    public String textContentTitle = "";

    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    /** First wheel's selected row when the items are set (setSelectOptions on the builder). */
    public int option1;
    public boolean cyclic;

    /**
     * One flag per time wheel, in the order year, month, day, hour, minute, second. A null array,
     * or one too short to reach a wheel, leaves that wheel shown.
     */
    public boolean[] timeType = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isCenterLabel = true;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * Boxed so that null can mean keep the wheel's own colour; styleWheel applies only non-null
     * values.
     */
    public Integer dividerColor;
    public Integer textColorCenter;
    /**
     * Taken as sp; zero or below leaves the wheel's own text size.
     */
    public int textSizeContent;

    public PickerOptions(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
