/*
 * Robolectric tests that host two home-page fragments in a bare FragmentActivity, check what they
 * show or request, recreate the activity, and check again on the instances the fragment manager
 * rebuilt. The test never hands the rebuilt fragments their data, so each check after recreation
 * passes only if the constructor arguments survive recreation. Before each test the local server
 * is reset and given an empty answer map, and requests are read back from it by path.
 */
package com.galtelor.onlinecourse.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.fragment.HomeCourseFragment;
import com.galtelor.onlinecourse.home.fragment.HomeTabV4Fragment;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.net.LocalServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A parent label's tab strip shows a tab per child label, and each page its label's courses, also once the system has recreated them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabV4FragmentTest {

    @Test
    public void theLabelTabsStayAfterTheScreenIsRecreated() throws Exception {
        LocalServer.reset();
        LocalServer.answerPaths(new ConcurrentHashMap<>());
        // Two child labels of parent 1, in this order; they set the expected tab count of 2 and
        // the name read from tab index 1.
        List<HomeLabelBean> labels = new Gson().fromJson("[{\"labelId\":\"11\",\"labelName\":\"法考\",\"parentId\":\"1\"},"
                + "{\"labelId\":\"12\",\"labelName\":\"公考\",\"parentId\":\"1\"}]", new TypeToken<List<HomeLabelBean>>() {}.getType());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeTabV4Fragment tab = new HomeTabV4Fragment("1", labels, false, new ArrayList<>());
        // commitNow runs the transaction at once, so the fragment's view exists for the lookups
        // below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // as the pager holding the tab does when it shows
        tab.setUserVisibleHint(true);
        assertEquals(2, ((TabLayout) tab.getView().findViewById(R.id.id_stickynavlayout_indicator)).getTabCount());

        // rotation: the system builds the tab again through its empty constructor
        host.recreate();
        // The rebuilt fragment is a new instance found by container id, so its two tabs must come
        // from state the fragment kept for itself.
        HomeTabV4Fragment again = (HomeTabV4Fragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        again.setUserVisibleHint(true);
        TabLayout tabs = again.getView().findViewById(R.id.id_stickynavlayout_indicator);
        assertEquals(2, tabs.getTabCount());
        // Tab index 1 must carry the second label's name, so the labels also keep their order.
        assertEquals("公考", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.textView)).getText().toString());
        host.destroy();
    }

    @Test
    public void aCoursePageAsksForItsOwnLabelAfterTheScreenIsRecreated() throws Exception {
        LocalServer.reset();
        LocalServer.answerPaths(new ConcurrentHashMap<>());
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeCourseFragment("1", "12", "2", false, new ArrayList<>())).commitNow();
        // The request body is JSON, and the label id given as the second constructor argument
        // arrives as sonLabelId.
        assertEquals("12", new JSONObject(LocalServer.takeRequest("getHomePageCourseInfo.action").getBody().readUtf8()).getString("sonLabelId"));

        host.recreate();
        // After recreation the same request is sent again, and all three ids must match the
        // constructor arguments: parent first, child label second, label type third.
        JSONObject again = new JSONObject(LocalServer.takeRequest("getHomePageCourseInfo.action").getBody().readUtf8());
        assertEquals("1", again.getString("parentLabelId"));
        assertEquals("12", again.getString("sonLabelId"));
        assertEquals("2", again.getString("labelType"));
        host.destroy();
    }
}
