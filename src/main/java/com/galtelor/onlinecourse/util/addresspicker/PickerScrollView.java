/*
 * A non-cycling WheelView over a list of DatasBean. It turns the wheel's selected index back into
 * the entry and passes it to onSelectListener. setData installs an ArrayWheelAdapter over the
 * list. The listener looks the index up in whatever list is current when the callback fires.
 */
package com.galtelor.onlinecourse.util.addresspicker;

import android.content.Context;
import android.util.AttributeSet;

import com.galtelor.byrun.wheelview.adapter.ArrayWheelAdapter;
import com.galtelor.byrun.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of regions that reports the region it comes to rest on.
 */
public class PickerScrollView extends WheelView {

    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean pickers);
    }

    private List<GetConfigReq.DatasBean> data = new ArrayList<>();

    public PickerScrollView(Context context) {
        super(context);
        setCyclic(false);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    public void setData(List<GetConfigReq.DatasBean> data) {
        // A null list becomes an empty one; otherwise the caller's own list is kept, so later
        // changes to it alter what an index maps to.
        this.data = data == null ? new ArrayList<>() : data;
        setAdapter(new ArrayWheelAdapter<>(this.data));
    }

    /** Shows the region at index in the middle. */
    public void setSelected(int index) {
        setCurrentItem(index);
    }

    public void setOnSelectListener(onSelectListener listener) {
        setOnItemSelectedListener(index -> {
            // A null listener is ignored, and so is an index outside the current list, such as one
            // left over after a shorter list replaced the data.
            if (listener != null && index >= 0 && index < data.size()) {
                listener.onSelect(data.get(index));
            }
        });
    }
}
