package com.galtelor.onlinecourse.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.galtelor.onlinecourse.home.fragment.LabourListFragment;
import com.galtelor.onlinecourse.net.LocalServer;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A page of the labour courses screen lists its label's courses, also once the system has recreated it. */
@RunWith(RobolectricTestRunner.class)
public class LabourListFragmentTest {

    @Test
    public void thePageAsksForItsOwnLabelAfterTheScreenIsRecreated() throws Exception {
        LocalServer.reset();
        LocalServer.answerPaths(new ConcurrentHashMap<>());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LabourListFragment("L7")).commitNow();
        assertEquals("L7", LocalServer.takeRequest("getLabourCourse.action").getRequestUrl().queryParameter("labelId"));

        // rotation: the system builds the page again through its empty constructor
        host.recreate();
        assertEquals("L7", LocalServer.takeRequest("getLabourCourse.action").getRequestUrl().queryParameter("labelId"));
        host.destroy();
    }
}
