/*
 * Opens an album's page with answers for its catalogue and its member course info, then waits for
 * the course name 刑法专辑 to show. One test recreates the screen as a rotation would and expects the
 * name to show again and the share button to still open the share panel. The other answers with a
 * teacher name but no userDesc and expects the fixed placeholder text in the teacher introduction.
 */
package com.galtelor.onlinecourse.album;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** An album's page shows its introduction, also once the system has recreated the screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {

    /**
     * Runs before each test: clears LocalServer and stores a tokenId.
     */
    @Before
    public void signIn() {
        LocalServer.reset();
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
    }

    @Test
    public void theIntroductionStaysAfterTheScreenIsRecreated() throws Exception {
        Map<String, String> server = new HashMap<>();
        // The catalogue answer carries an empty guideMenuBeanList, so only the course info decides
        // what the page shows.
        server.put("getCurrCatalogue.action", "{\"success\":true,\"data\":{\"guideMenuBeanList\":[]}}");
        // Here userDesc is present but empty, while the other test leaves the key out altogether.
        server.put("wy/getMemberCourseInfo.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"wyCourseNew\":"
                + "{\"courseId\":\"a1\",\"courseName\":\"刑法专辑\",\"userDesc\":\"\",\"goodCount\":\"3\",\"collectionCount\":\"2\","
                + "\"shareCount\":\"1\",\"isShare\":\"0\",\"isCollection\":\"0\",\"isLikeCollection\":\"0\",\"commentCount\":\"0\"},"
                + "\"relateVideoList\":[],\"relateCourseList\":[]}}");
        LocalServer.answerPaths(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra("courseId", "a1");
        // The controller is kept rather than the activity, because recreate() needs it and
        // album.get() then returns the new instance; that is why every lambda below calls
        // album.get() afresh.
        ActivityController<AlbumDetailActivity> album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup();
        // The name arrives after the course info answer, so it is polled for rather than read
        // right after setup.
        LocalServer.waitFor(() -> {
            TextView name = album.get().findViewById(R.id.courseName);
            return name != null && "刑法专辑".equals(name.getText().toString());
        });

        // rotation: the introduction is shown again, and its share button still opens the share panel
        album.recreate();
        LocalServer.waitFor(() -> {
            TextView name = album.get().findViewById(R.id.courseName);
            return name != null && "刑法专辑".equals(name.getText().toString());
        });
        album.get().findViewById(R.id.ll_share).performClick();
        // The panel may become visible only after work posted by the tap, so its visibility is
        // polled.
        LocalServer.waitFor(() -> album.get().findViewById(R.id.share_preview_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTeacherWithoutAnIntroductionShowsThePlaceholder() throws Exception {
        Map<String, String> server = new HashMap<>();
        server.put("getCurrCatalogue.action", "{\"success\":true,\"data\":{\"guideMenuBeanList\":[]}}");
        // This answer has a memberName and no userDesc key at all.
        server.put("wy/getMemberCourseInfo.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"wyCourseNew\":"
                + "{\"courseId\":\"a1\",\"courseName\":\"刑法专辑\",\"memberName\":\"王老师\",\"goodCount\":\"3\",\"collectionCount\":\"2\","
                + "\"shareCount\":\"1\",\"isShare\":\"0\",\"isCollection\":\"0\",\"isLikeCollection\":\"0\",\"commentCount\":\"0\"},"
                + "\"relateVideoList\":[],\"relateCourseList\":[]}}");
        LocalServer.answerPaths(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class).putExtra("courseId", "a1");
        AlbumDetailActivity album = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        LocalServer.waitFor(() -> {
            TextView introduction = album.findViewById(R.id.teacher_introduce);
            // The placeholder must match exactly, character for character.
            return introduction != null && "这个人很神秘，没有个人简介".equals(introduction.getText().toString());
        });
    }
}
