package com.galtelor.onlinecourse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.module_im.view.LabelList;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarAttr;
import com.galtelor.onlinecourse.view.widget.calendar.component.CalendarViewAdapter;
import com.galtelor.onlinecourse.view.widget.calendar.model.CalendarDate;
import com.galtelor.onlinecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The measuring that the list-in-page screens, the home grid, the label chips and the calendar pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewMeasureTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** count rows, each a view rowHeight pixels high. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int count, int rowHeight) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    private static void measureAndLayout(View v, int width, int heightSpec) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Test
    public void listInsideAScrollingPageTakesAllItsRows() {
        MaxRecyclerView list = new MaxRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(rows(30, 50));
        // a scroll view measures its child without a height limit, a plain list would then scroll in the screen's height
        measureAndLayout(list, 480, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(30 * 50, list.getMeasuredHeight());
        assertEquals(30, list.getChildCount());
    }

    @Test
    public void pagerGridPutsRowsTimesColumnsCellsOnEachPage() {
        RecyclerView grid = new RecyclerView(activity);
        PagerGridLayoutManager manager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        int[] pages = new int[1];
        manager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                pages[0] = pageSize;
            }

            @Override
            public void onPageSelect(int pageIndex) {
            }
        });
        grid.setLayoutManager(manager);
        grid.setAdapter(rows(13, ViewGroup.LayoutParams.WRAP_CONTENT));
        measureAndLayout(grid, 500, View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(2, pages[0]);
        // first page only: 10 cells of 100 x 100, the 7th is row 1, column 1
        assertEquals(10, grid.getChildCount());
        View seventh = manager.findViewByPosition(6);
        assertEquals(100, seventh.getWidth());
        assertEquals(100, seventh.getHeight());
        assertEquals(100, seventh.getLeft());
        assertEquals(100, seventh.getTop());
    }

    @Test
    public void labelsWrapOntoANewLineWhenTheNextDoesNotFit() {
        LabelList labels = new LabelList(activity);
        labels.setLabels(Arrays.asList("一", "二", "三", "四", "五", "六"));
        int oneLineHeight;
        measureAndLayout(labels, 10000, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        oneLineHeight = labels.getMeasuredHeight();
        TextView first = (TextView) labels.getChildAt(0);
        int labelWidth = first.getMeasuredWidth();
        // room for two and a half labels: two with the gap between them fit, the third goes below
        measureAndLayout(labels, labelWidth * 5 / 2, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(labels.getMeasuredHeight() > 2 * oneLineHeight);
        assertEquals(labels.getChildAt(0).getTop(), labels.getChildAt(1).getTop());
        assertEquals(0, labels.getChildAt(2).getLeft() - labels.getPaddingLeft());
        assertTrue(labels.getChildAt(2).getTop() > labels.getChildAt(0).getTop());
    }

    @Test
    public void monthPageRunsFromTheWeekOfTheFirstToTheWeekOfTheLast() {
        CalendarViewAdapter adapter = new CalendarViewAdapter(activity, null, CalendarAttr.WeekArrayType.Sunday,
                new SetStudyTimeView(activity, R.layout.set_study_day));
        adapter.notifyDataChanged(new CalendarDate(2024, 3, 12));
        // March 2024 begins on a Friday and ends on a Sunday: the marks are asked for this range
        assertEquals("2024-02-25", adapter.getFirstVisibleDate().toString());
        assertEquals("2024-04-06", adapter.getLastVisibleDate().toString());
        adapter.switchToWeek(2);
        assertEquals("2024-03-10", adapter.getFirstVisibleDate().toString());
        assertEquals("2024-03-16", adapter.getLastVisibleDate().toString());
    }
}
