/*
 * Binds one checked level holding eight lessons into MenuModelAdapter and lays the outer list out
 * on a 1080 by 1920 screen. The test then reads the nested lesson list of the first row. That list
 * starts with five items, and each tap on the show-more view switches between all eight and five
 * while the label text flips.
 */
package com.galtelor.onlinecourse.course.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MultiCourseMenuBean;
import com.galtelor.onlinecourse.course.model.MultiCourseModelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The level tabs of a multi-course catalogue: a checked tab lists its first five lessons until "show more" is tapped. */
@RunWith(RobolectricTestRunner.class)
public class MenuModelAdapterTest {

    /**
     * A set-up activity gives the context for the adapter and both lists.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theFirstTapOnShowMoreListsEveryLessonAndTheNextFoldsThem() {
        // Eight lessons, three more than the folded count, so unfolding visibly changes the count.
        List<MultiCourseMenuBean> lessons = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            MultiCourseMenuBean lesson = new MultiCourseMenuBean();
            lesson.setLabelName("第" + i + "讲");
            lessons.add(lesson);
        }
        MultiCourseModelBean level = new MultiCourseModelBean();
        level.setDetailName("基础");
        level.setChecked(true);
        level.setMenuList(lessons);
        MenuModelAdapter adapter = new MenuModelAdapter(activity);
        // The data is a list of rows, each a list of levels; here one row holding one level.
        adapter.setData(Collections.singletonList(Collections.singletonList(level)));
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        // A RecyclerView makes no child views until measured and laid out, so without this
        // getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        RecyclerView lessonList = row.findViewById(R.id.recyclerView);
        assertEquals(5, lessonList.getAdapter().getItemCount());

        // The same row view stays in place, so the nested adapter's count is read again after each
        // click.
        row.findViewById(R.id.showMore).performClick();
        assertEquals(8, lessonList.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) row.findViewById(R.id.tv_more)).getText().toString());
        row.findViewById(R.id.showMore).performClick();
        assertEquals(5, lessonList.getAdapter().getItemCount());
        assertEquals("展开", ((TextView) row.findViewById(R.id.tv_more)).getText().toString());
    }
}
