/*
 * Renders a Day by reusing one inflated layout as a stamp. drawDay stores the day and lets
 * refreshContent fill and size the view, then draws it at the cell's offset on the given canvas.
 * Subclasses must set up their views before calling super.refreshContent(), because the measure
 * and layout there use the content as it stands at that moment.
 */
package com.galtelor.onlinecourse.view.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;

/**
 * A day cell drawn from a layout: subclasses find their views in the layout and set them up from
 * day in refreshContent(), then call super.refreshContent() to size the cell.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        // A missing day or a negative size collapses to 0, so measure always gets a non-negative
        // exact size.
        int width = Math.max(day == null ? 0 : day.cellWidth, 0);
        int height = Math.max(day == null ? 0 : day.cellHeight, 0);
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The view is laid out at the origin; drawDay moves it into place with a canvas
        // translation instead of a layout position.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int saveId = canvas.save();
        // For row 1, column 3 with 40×60 cells the view is drawn at x = 120, y = 60. Save and
        // restoreToCount undo the shift, so the next cell starts from the same origin.
        canvas.translate(day.getPosCol() * day.cellWidth, day.getPosRow() * day.cellHeight);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
