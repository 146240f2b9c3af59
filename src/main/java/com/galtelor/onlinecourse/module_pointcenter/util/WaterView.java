/*
 * Lays out circular TextView bubbles, one per waiting item, in a grid of PER_ROW columns placed
 * with left and top margins inside this FrameLayout. setWaters clears the old bubbles and builds
 * new ones. Each bubble's click handler removes that bubble and then calls the listener given to
 * setListener. No list of items is kept, so the bubbles on screen are the view's only state.
 */
package com.galtelor.onlinecourse.module_pointcenter.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.module_pointcenter.model.pointCenterInfoBean;

import java.util.List;

/**
 * The points waiting to be collected, drawn as round bubbles spread over the view; tapping a
 * bubble removes it and hands its item to the listener, which records the take.
 */
public class WaterView extends FrameLayout {

    /** Bubbles per row before the next row starts. */
    private static final int PER_ROW = 4;

    /**
     * This may stay null: a tapped bubble is still removed, but no one is notified.
     */
    private waterListener listener;

    public interface waterListener {
        void onClick(pointCenterInfoBean.WaitTakeListDTO djd);
    }

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(waterListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one bubble per item ("+points" over the name), replacing the bubbles shown before; a
     * null list shows none.
     */
    public void setWaters(List<pointCenterInfoBean.WaitTakeListDTO> waters) {
        removeAll();
        if (waters == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Each bubble is 56dp square; on a screen with density 3, that is 168 pixels.
        int size = (int) (56 * density);
        for (int i = 0; i < waters.size(); i++) {
            pointCenterInfoBean.WaitTakeListDTO item = waters.get(i);
            TextView bubble = new TextView(getContext());
            bubble.setGravity(Gravity.CENTER);
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(11);
            // A null name becomes an empty second line, so the text never shows "null"; 5 points
            // give "+5" above the name.
            bubble.setText(String.format("+%d\n%s", item.getPointCount(), item.getPointName() == null ? "" : item.getPointName()));
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#FF9D00"));
            bubble.setBackground(circle);
            LayoutParams lp = new LayoutParams(size, size);
            // Column and row come from the index. At density 3, bubble 5 is in column 1, row 1, so
            // left is 1×(168+48)=216 and top is 1×(168+24)=192 pixels.
            lp.leftMargin = (i % PER_ROW) * (size + (int) (16 * density));
            lp.topMargin = (i / PER_ROW) * (size + (int) (8 * density));
            // Each lambda captures its own bubble and item, so a tap reports the item that bubble
            // was built for; the bubble is removed before the listener runs.
            bubble.setOnClickListener(v -> {
                removeView(bubble);
                if (listener != null) {
                    listener.onClick(item);
                }
            });
            addView(bubble, lp);
        }
    }

    public void removeAll() {
        removeAllViews();
    }
}
