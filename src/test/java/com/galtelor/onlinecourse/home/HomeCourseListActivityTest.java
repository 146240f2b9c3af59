/*
 * Checks the course catalogue screen against canned server answers: a two-label list must become
 * two first-level tabs in the server's order, and selecting the second tab must store that label's
 * id in the shared cache. The answers are registered before the activity is built, so its first
 * requests already find them.
 */
package com.galtelor.onlinecourse.home;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.activity.HomeCourseListActivity;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The course catalogue shows the server's first-level labels as tabs and remembers the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class HomeCourseListActivityTest {

    @Test
    public void labelsBecomeTabsAndTheChosenOneIsRemembered() throws Exception {
        // Both labels have an empty sonLabelInfo. The same array is used for the home-page and the
        // parent-course answers, so whichever one fills the tabs, the result is the same two
        // names.
        String labels = "[{\"labelId\":\"L1\",\"labelName\":\"公务员\",\"sonLabelInfo\":[]},"
                + "{\"labelId\":\"L2\",\"labelName\":\"事业单位\",\"sonLabelInfo\":[]}]";
        Map<String, String> server = new HashMap<>();
        server.put("homePage/getHomePageLabelInfo.action", "{\"success\":true,\"data\":{\"labelInfo\":" + labels + "}}");
        server.put("homePage/getParentCourseLabelInfo.action", "{\"success\":true,\"data\":{\"parentCourseLabelInfo\":" + labels + "}}");
        server.put("recommend/getRecommendSear.action", "{\"success\":true,\"data\":{\"recommendSear\":[\"行测\"],\"isNewMember\":\"0\"}}");
        LocalServer.answerPaths(server);

        HomeCourseListActivity screen = Robolectric.buildActivity(HomeCourseListActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_level_1);
        // The tabs fill in only after the answer arrives off the main thread, so the count is
        // polled rather than checked right after setup.
        LocalServer.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("公务员", tabs.getTabAt(0).getText().toString());
        assertEquals("事业单位", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Runs the work that the selection queued on the main thread before the cache is read.
        ShadowLooper.idleMainLooper();
        // L2 is the labelId of the second label, so the cache must hold the id and not the name.
        assertEquals("L2", ACacheDataUtil.getInstance().getStringData(ConstantUtil.LAST_SELECTED_CATALOG_ID));
    }
}
