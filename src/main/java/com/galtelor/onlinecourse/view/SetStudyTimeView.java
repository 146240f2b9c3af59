/*
 * Renders one calendar day cell. It shows 今 when the date equals the date held at construction and
 * the day number otherwise. The cell is marked selected when Utils.loadClickAbleData() maps the
 * date's string form to "1". refreshContent applies both before the base refresh, and copy builds
 * a fresh cell from the same layout resource.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.widget.Utils;
import com.galtelor.onlinecourse.view.widget.calendar.interf.IDayRenderer;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.view.widget.calendar.view.DayView;

public class SetStudyTimeView extends DayView {
    /**
     * Fixed when the cell is created and compared with each rendered date through equals.
     */
    private final CalendarDate today = new CalendarDate();
    private TextView dateTv;

    private View selectedBackground;
    private View todayBackground;

    public SetStudyTimeView(Context context, int resource) {
        super(context, resource);
        // The layout resource must contain date, selected_background and today_background, or
        // these fields are null.
        dateTv = (TextView) findViewById(R.id.date);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }
    @Override
    public void refreshContent() {
        // Text and colours are set here before the base class refreshes the cell.
        renderToday(day.getDate());
        renderSelect(day.getDate());
        super.refreshContent();
    }



    private void renderSelect(CalendarDate day) {
        // The data is reloaded for each lookup and keyed by day.toString(); "1" shows the selected
        // background with white text, while "0", any other value or a missing key all give the
        // unselected look.
        if ("1".equals(Utils.loadClickAbleData().get(day.toString()))){
            selectedBackground.setVisibility(View.VISIBLE);
            dateTv.setTextColor(Color.parseColor("#ffffff"));
        }else if ("0".equals(Utils.loadClickAbleData().get(day.toString()))){
            selectedBackground.setVisibility(View.GONE);
            dateTv.setTextColor(Color.parseColor("#FF333333"));
        }else {
            selectedBackground.setVisibility(View.GONE);
            dateTv.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    private void renderToday(CalendarDate day) {
        // A null date leaves the text from the previous binding in place.
        if (day != null) {
            if (day.equals(today)) {
                dateTv.setText("今");
                // The today background is hidden in both branches, so today is marked only by its
                // text.
                todayBackground.setVisibility(GONE);
            } else {
                dateTv.setText("" + day.day);
                todayBackground.setVisibility(GONE);
            }
        }
    }
    @Override
    public IDayRenderer copy() {
        // Each day gets its own instance built from the same layout resource.
        return new SetStudyTimeView(context, layoutResource);
    }

}
