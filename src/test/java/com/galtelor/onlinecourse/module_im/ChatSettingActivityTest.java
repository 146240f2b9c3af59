/*
 * Opens ChatSettingActivity for a single chat, a group chat and a chat-room conversation held by
 * ChatManager. @Before connects as "im_me" and stores a teacher user and a group with two members.
 * open() sends one text first, passes what getConversation then returns as the "conversationInfo"
 * extra, and idles the looper so the page has filled before the checks.
 */
package com.galtelor.onlinecourse.module_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/** A chat's settings page shows the other person, or the group and its members. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    @Before
    public void signIn() {
        ChatManager.Instance().connect("im_me", "token");
        UserInfo teacher = new UserInfo("im_teacher");
        teacher.displayName = "王老师";
        ChatManager.Instance().putUserInfo(teacher);
        GroupInfo group = new GroupInfo();
        group.target = "g_study";
        group.name = "考研冲刺群";
        // The members are "im_me" and "im_teacher", so the group page counts 2 and names the
        // teacher by display name.
        ChatManager.Instance().putGroupInfo(group, Arrays.asList("im_me", "im_teacher"));
    }

    @After
    public void signOut() {
        ChatManager.Instance().disconnect(true, true);
    }

    private static ChatSettingActivity open(Conversation conversation) {
        // Sends a message before the settings page opens, so the conversation passed below already
        // holds one.
        ChatManager.Instance().sendMessage(conversation, new TextMessageContent("你好"), null, 0, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class);
        intent.putExtra("conversationInfo", ChatManager.Instance().getConversation(conversation));
        ChatSettingActivity activity = Robolectric.buildActivity(ChatSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ChatSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singleChatShowsThePerson() {
        ChatSettingActivity activity = open(new Conversation(Conversation.ConversationType.Single, "im_teacher", 0));
        // A single chat shows the user's display name as the title and the raw user id as the
        // detail.
        assertEquals("王老师", text(activity, R.id.id_tv_name));
        assertEquals("im_teacher", text(activity, R.id.id_tv_detail));
    }

    @Test
    public void groupChatShowsTheGroupAndItsMembers() {
        ChatSettingActivity activity = open(new Conversation(Conversation.ConversationType.Group, "g_study", 0));
        assertEquals("考研冲刺群", text(activity, R.id.id_tv_name));
        // "群成员(2)" comes from the two members stored in @Before; the rest of the line names them.
        assertTrue(text(activity, R.id.id_tv_detail).startsWith("群成员(2)"));
        assertTrue(text(activity, R.id.id_tv_detail).contains("王老师"));
    }

    @Test
    public void otherChatTypesHaveNoSettings() {
        ChatSettingActivity activity = open(new Conversation(Conversation.ConversationType.ChatRoom, "room", 0));
        assertEquals("todo", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
