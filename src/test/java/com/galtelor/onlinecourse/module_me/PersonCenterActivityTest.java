/*
 * Robolectric tests of the member homepage and the course page shown for another member. Both are
 * driven by a shared map of path answers that LocalServer reads. The first test follows the screen
 * chain homepage to edit info to revise. It takes each started intent in turn and builds the next
 * activity from it, then changes the nickname and removes an entry from the blacklist reached
 * through the more dialog. The second test hosts the course fragment in a bare activity and checks
 * that the member id it asks about survives recreation.
 */
package com.galtelor.onlinecourse.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.ReviseInfoActivity;
import com.galtelor.onlinecourse.module_im.wf.activity.BlackListActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.EditInfoActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_me.personcenter.fragment.PersonCenterCourseFragment;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My homepage (route grzx) edits the nickname and takes a member off the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {

    /**
     * The answer for calls whose data the screens do not need.
     */
    private static final String OK = "{\"success\":true,\"code\":200}";

    /**
     * The map is static and cleared before each test. It is concurrent because the server thread
     * reads it while tests fill it.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        // m100 is the signed-in member, and the homepage intent is built from ACacheDataUtil's
        // member id. The answer's mySelfFlag 1 goes with viewing one's own page.
        ACacheDataUtil.getInstance().saveStringData("user_member_id", "m100");
    }

    @Test
    public void nicknameIsChangedAndABlockedMemberIsLetGo() throws Exception {
        answers.put("storeweb/v2/getMemberInfo.action", "{\"success\":true,\"code\":200,\"data\":{\"memberId\":\"m100\",\"memberName\":\"小明\",\"mySelfFlag\":1,"
                + "\"backgroundImageList\":[],\"highlightList\":[],\"labelList\":[],\"medalList\":[]}}");
        answers.put("storeweb/updateMember.action", OK);
        answers.put("storeweb/user/blacklist", "{\"success\":true,\"code\":200,\"data\":{\"blackList\":["
                + "{\"beBlackMemberId\":\"m300\",\"memberName\":\"路人甲\"},{\"beBlackMemberId\":\"m301\",\"memberName\":\"路人乙\"}]}}");
        answers.put("app/dz/deleteBlackList.action", OK);
        PersonCenterActivity home = Robolectric.buildActivity(PersonCenterActivity.class,
                new Intent().putExtra("memberId", ACacheDataUtil.getInstance().getMemberId())).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        // The member info arrives asynchronously, and the test waits until the name view shows it.
        LocalServer.waitFor(() -> "小明".equals(name.getText().toString()));

        home.findViewById(R.id.cv_edit_info).performClick();
        EditInfoActivity edit = (EditInfoActivity) open(home, EditInfoActivity.class);
        edit.findViewById(R.id.tv_nick_name).performClick();
        ReviseInfoActivity revise = (ReviseInfoActivity) open(edit, ReviseInfoActivity.class);
        EditText nickname = revise.findViewById(R.id.id_et_introduce);
        assertEquals("小明", nickname.getText().toString());
        // A nickname of only spaces must be refused with a toast, before any update request is
        // sent.
        nickname.setText("  ");
        revise.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", toast());
        nickname.setText("小明同学");
        revise.findViewById(R.id.tv_save).performClick();
        // The saved nickname must be sent as memberName in the update body.
        String update = LocalServer.takeRequest("storeweb/updateMember.action").getBody().readUtf8();
        assertTrue(update, update.contains("\"memberName\":\"小明同学\""));
        // The screen finishes after the update succeeds, and its result carries the new name back
        // as newUserName.
        LocalServer.waitFor(revise::isFinishing);
        assertEquals("小明同学", shadowOf(revise).getResultIntent().getStringExtra("newUserName"));

        home.findViewById(R.id.iv_more).performClick();
        // The more menu is a dialog whose RecyclerView has to be laid out before its first row
        // exists.
        RecyclerView more = layOut(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        assertEquals("黑名单列表", ((TextView) more.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        more.getChildAt(0).findViewById(R.id.cl_root).performClick();
        BlackListActivity blocked = (BlackListActivity) open(home, BlackListActivity.class);
        RecyclerView list = blocked.findViewById(R.id.recycler_view);
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first entry is m300, so its delete button must send that id.
        layOut(list).getChildAt(0).findViewById(R.id.cv_delete_black).performClick();
        String unblock = LocalServer.takeRequest("app/dz/deleteBlackList.action").getBody().readUtf8();
        assertTrue(unblock, unblock.contains("m300"));
        // A successful removal drops the row locally, so 2 rows become 1.
        LocalServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("取消拉黑成功", toast());
    }

    @Test
    public void aMembersCoursePageAsksForThatMemberAfterItIsRecreated() throws Exception {
        // This path answers in the returnFlag and datas form, with an empty course list.
        answers.put("member/getMemberCourse.action", "{\"returnFlag\":\"1\",\"errorMsg\":\"\",\"datas\":{\"memberCourseList\":[]}}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PersonCenterCourseFragment("m200")).commitNow();
        String first = LocalServer.takeRequest("member/getMemberCourse.action").getBody().readUtf8();
        assertTrue(first, first.contains("memberIdOthers=m200"));

        // rotation: the system builds the page again through its empty constructor
        host.recreate();
        String again = LocalServer.takeRequest("member/getMemberCourse.action").getBody().readUtf8();
        // The rebuilt fragment must still ask for m200.
        assertTrue(again, again.contains("memberIdOthers=m200"));
        host.destroy();
    }

    /**
     * Takes the next intent the screen started, checks that it targets the expected activity, and
     * builds that activity from the same intent, so its extras come along.
     */
    private static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A centred toast shows its message in its own view. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Lays a list out at 1080x1920 so its rows exist as child views, then returns it so calls can
     * be chained.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
