/*
 * Opens ChooseGroupActivity with a count of chats already chosen and an empty list of picked
 * teams, and expects it to list the two groups @Before puts into ChatManager. The tests tap rows,
 * press confirm, and read the picked groups back from the result intent's "key_selected_team"
 * extra. The second test starts with 9 already chosen, so only one more pick fits under the limit
 * of 10.
 */
package com.galtelor.onlinecourse.module_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.activity.ChooseGroupActivity;
import com.galtelor.onlinecourse.module_im.wf.contact.model.BaseContactBean;
import com.galtelor.onlinecourse.module_im.wf.contact.model.ContactTeamBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/** Sharing to chats, picking groups: the IM client's groups are listed and the picked ones go back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupActivityTest {

    @Before
    public void signIn() {
        ChatManager.Instance().connect("im_me", "token");
        putGroup("g_math", "数学搭子群");
        putGroup("g_english", "英语打卡群");
    }

    @After
    public void signOut() {
        ChatManager.Instance().disconnect(true, true);
    }

    /**
     * Both groups share the same two members and differ only in id and name.
     */
    private static void putGroup(String id, String name) {
        GroupInfo group = new GroupInfo();
        group.target = id;
        group.name = name;
        ChatManager.Instance().putGroupInfo(group, Arrays.asList("im_me", "im_other"));
    }

    private static ActivityController<ChooseGroupActivity> open(int alreadySelected) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChooseGroupActivity.class);
        // How many chats were chosen before this screen; the cap of 10 counts these together with
        // picks made here.
        intent.putExtra("key_selected_count", alreadySelected);
        // Starts with no picked teams, so everything in the result comes from taps on this screen.
        intent.putExtra("key_selected_team", new ArrayList<BaseContactBean>());
        ActivityController<ChooseGroupActivity> controller = Robolectric.buildActivity(ChooseGroupActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static RecyclerView list(Activity activity) {
        // The RecyclerView is not looked up by id but taken as the first child of this container.
        ViewGroup contactList = activity.findViewById(R.id.contact_listView);
        RecyclerView recyclerView = (RecyclerView) contactList.getChildAt(0);
        // The list gets a fixed size so rows exist and getChildAt works.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.id_tv_name)).getText().toString();
    }

    @Test
    public void listsMyGroupsAndReturnsThePickedOne() {
        ChooseGroupActivity activity = open(0).get();
        RecyclerView list = list(activity);

        // The expected order is the order @Before put the groups in.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("数学搭子群", name(list, 0));
        assertEquals("英语打卡群", name(list, 1));

        // Picks only the second row, the english group, before confirming.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.id_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // Confirming finishes the screen with RESULT_OK, and the result holds one ContactTeamBean
        // whose data.target is the picked group's id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<BaseContactBean> picked = (List<BaseContactBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("key_selected_team");
        assertEquals(1, picked.size());
        assertEquals("g_english", ((ContactTeamBean) picked.get(0)).data.target);
    }

    @Test
    public void refusesMoreThanTenChats() {
        // With 9 already chosen, the first tap brings the total to 10 and the second would make
        // 11, so the second is refused.
        ChooseGroupActivity activity = open(9).get();
        RecyclerView list = list(activity);

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        // The toast uses its own view, so the message is read from its tv_message view rather than
        // through getTextOfLatestToast.
        assertEquals("最多只能选10个聊天", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        activity.findViewById(R.id.id_btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        List<BaseContactBean> picked = (List<BaseContactBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("key_selected_team");
        assertEquals(1, picked.size());
        // Only the first pick, "g_math", is kept; the refused tap adds nothing.
        assertEquals("g_math", ((ContactTeamBean) picked.get(0)).data.target);
    }
}
