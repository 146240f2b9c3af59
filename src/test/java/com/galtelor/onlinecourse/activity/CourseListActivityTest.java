/*
 * Robolectric test that opens the course list with two labels and picks the second from the
 * classification popup. It checks the reload request, the title and that the popup closes.
 * LocalServer answers the course path with an empty list, so only what is sent and shown matters.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseLabelBean;
import com.galtelor.onlinecourse.net.LocalServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course list a home label opens: its classification bar switches the list to another label. */
@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    /**
     * A success answer with an empty dataList; the test checks what is sent, not what is listed.
     */
    private static final String COURSES = "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"dataList\":[]}}";

    @Before
    public void server() {
        // Reset before the answers are registered, so nothing from an earlier test is taken here.
        LocalServer.reset();
        Map<String, String> answers = new HashMap<>();
        answers.put("course/getCourseInfo.action", COURSES);
        LocalServer.answerPaths(answers);
    }

    @Test
    public void aCategoryChosenInTheClassificationPopupReloadsTheList() throws Exception {
        ArrayList<CourseLabelBean> labels = new ArrayList<>();
        labels.add(new Gson().fromJson("{\"labelId\":\"L1\",\"title\":\"语文\"}", CourseLabelBean.class));
        labels.add(new Gson().fromJson("{\"labelId\":\"L2\",\"title\":\"数学\"}", CourseLabelBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("courseLabelBeanList", labels).putExtra("selectId", "L1").putExtra("selectTitle", "语文");
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        // Runs the main looper's pending work so the start-up load has been sent before it is
        // taken below.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the start-up load, so the take after the tap gets the reload the tap caused.
        LocalServer.takeRequest("course/getCourseInfo.action");

        // the popup lists the labels the home screen passed; tapping 数学 lists its courses
        screen.findViewById(R.id.course_classification_ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView labelList = popup.getContentView().findViewById(R.id.course_classification_lv);
        assertEquals(2, labelList.getAdapter().getCount());
        // Position 1 is the second label passed in, L2 数学, so the reload must ask for category L2.
        labelList.performItemClick(labelList.getAdapter().getView(1, null, labelList), 1, 0);

        String form = LocalServer.takeRequest("course/getCourseInfo.action").getBody().readUtf8();
        assertTrue(form, form.contains("category=L2"));
        assertEquals("数学", ((TextView) screen.findViewById(R.id.course_classification_tv)).getText().toString());
        assertFalse(popup.isShowing());
    }
}
