/*
 * Drives up to three linked wheels from nested lists. items2.get(i) holds the second-wheel choices
 * under first choice i, and items3.get(i).get(j) the third-wheel choices under i and j. Whenever
 * an upper wheel settles or a selection is set, fillSecond and fillThird rebuild the lower
 * adapters from the current indices, so lower positions always refer to the lists under the upper
 * choice. returnData reports only the three indices; the caller maps them back into its own lists.
 */
package com.galtelor.byrun.pickerview.view;

import android.view.View;

import com.galtelor.byrun.pickerview.configure.PickerOptions;
import com.galtelor.byrun.wheelview.adapter.ArrayWheelAdapter;
import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;

import java.util.Collections;
import java.util.List;

/**
 * One to three option wheels; the second and third follow the choice on the one before
 * (province, city, district).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews(R.layout.pickerview_options);
        wv1 = contentView.findViewById(R.id.options1);
        wv2 = contentView.findViewById(R.id.options2);
        wv3 = contentView.findViewById(R.id.options3);
        // Only wheels present in the layout are styled, since a custom layout may lack some of
        // these ids.
        for (WheelView wheel : new WheelView[]{wv1, wv2, wv3}) {
            if (wheel != null) {
                styleWheel(wheel);
            }
        }
        if (wv1 != null) {
            wv1.setCyclic(options.cyclic1);
            // A new first choice restarts the second and third wheels at the first entry of their
            // new sub-lists.
            wv1.setOnItemSelectedListener(index -> {
                fillSecond(index, 0);
                fillThird(index, 0, 0);
            });
        }
        if (wv2 != null) {
            wv2.setCyclic(options.cyclic2);
            // Keeps the first choice and restarts the third wheel at 0 under the new second
            // choice.
            wv2.setOnItemSelectedListener(index -> fillThird(wv1.getCurrentItem(), index, 0));
        }
        if (wv3 != null) {
            wv3.setCyclic(options.cyclic3);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        // The preset option1 is used only if it lies inside the new list; for example, option1 5
        // with 3 items starts the wheel at 0.
        int first = mPickerOptions.option1 >= 0 && mPickerOptions.option1 < items1.size() ? mPickerOptions.option1 : 0;
        wv1.setAdapter(new ArrayWheelAdapter<>(items1));
        wv1.setCurrentItem(first);
        if (wv2 != null) {
            // A null level hides its wheel, and returnData then reports 0 for it.
            wv2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        }
        if (wv3 != null) {
            wv3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        }
        // The lower wheels start at their first entry under the chosen first item.
        fillSecond(first, 0);
        fillThird(first, 0, 0);
    }

    private void fillSecond(int option1, int option2) {
        if (items2 == null || wv2 == null) {
            return;
        }
        // An index past the list, or a null sub-list, leaves the wheel with no items rather than
        // failing.
        List<T> list = option1 < items2.size() ? items2.get(option1) : null;
        wv2.setAdapter(new ArrayWheelAdapter<>(list == null ? Collections.<T>emptyList() : list));
        // WheelView.setCurrentItem clamps option2 into the new list, so an index taken from a
        // longer list still lands in range.
        wv2.setCurrentItem(option2);
    }

    private void fillThird(int option1, int option2, int option3) {
        if (items3 == null || wv3 == null) {
            return;
        }
        List<T> list = null;
        // Each level is checked before it is indexed; for example, option1 2 with items3 of size 2
        // gives an empty third wheel.
        if (option1 < items3.size() && items3.get(option1) != null && option2 < items3.get(option1).size()) {
            list = items3.get(option1).get(option2);
        }
        wv3.setAdapter(new ArrayWheelAdapter<>(list == null ? Collections.<T>emptyList() : list));
        wv3.setCurrentItem(option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * Positions the first wheel and rebuilds the lower wheels for these indices. No item listener
     * fires, because setCurrentItem never calls it.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        fillSecond(option1, option2);
        fillThird(option1, option2, option3);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // Hidden levels report 0 instead of whatever position their unused wheel holds.
            int o2 = wv2 != null && items2 != null ? wv2.getCurrentItem() : 0;
            int o3 = wv3 != null && items3 != null ? wv3.getCurrentItem() : 0;
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), o2, o3, clickView);
        }
    }
}
