package com.galtelor.onlinecourse.collect;

import static org.junit.Assert.assertEquals;

import com.galtelor.onlinecourse.collect.adapter.CollectCourseAdapter;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collection (题库 我的收藏): the courses, albums and papers the user collected, searched and paged. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    private final Map<String, String> server = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        LocalServer.answerPaths(server);
    }

    @Test
    public void theCourseListTakesAMissingListAsAnEmptyOne() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        CollectCourseAdapter courses = new CollectCourseAdapter(collection);
        courses.setData(null);
        assertEquals(0, courses.getItemCount());
    }
}
