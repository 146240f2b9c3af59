/*
 * Checks that CollectionDetailFragment, built with a course that Gson parses from JSON, shows that
 * course's name. It must also keep the name and like count once the host activity is recreated.
 * Recreation rebuilds the fragment without the object passed to its constructor, so the last
 * assertions pass only if the fragment gets the course back some other way.
 */
package com.galtelor.onlinecourse.collection;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.collection.fragment.CollectionDetailFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A course's detail page shows the course it was given, also once the system has recreated it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailFragmentTest {

    @Test
    public void theCourseStaysAfterTheScreenIsRecreated() {
        // goodCount "4" is the value later expected in support_number.
        CollectionCourseBean course = new Gson().fromJson("{\"courseId\":\"c1\",\"courseName\":\"刑法精讲\",\"courseSubName\":\"总则\","
                + "\"goodCount\":\"4\",\"isSubscription\":\"1\",\"videoList\":[{\"videoId\":\"v1\",\"videoName\":\"第1讲\"}]}",
                CollectionCourseBean.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CollectionDetailFragment(course)).commitNow();
        assertEquals("刑法精讲", ((TextView) host.get().findViewById(R.id.courseName)).getText().toString());

        // rotation: the system builds the page again through its empty constructor
        host.recreate();
        // host.get() now returns the recreated activity, so the views are looked up afresh rather
        // than read from the destroyed one.
        assertEquals("刑法精讲", ((TextView) host.get().findViewById(R.id.courseName)).getText().toString());
        assertEquals("4", ((TextView) host.get().findViewById(R.id.support_number)).getText().toString());
    }
}
