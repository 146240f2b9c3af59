/*
 * Robolectric tests for the IM screens, run against the ChatManager client instance. Before each
 * test the client connects as im_me and makes im_friend a friend, so messages from any other id
 * come from strangers. Each test receives messages or requests, builds a screen, idles the main
 * looper so posted work runs, lays out a RecyclerView so its rows exist, and reads row text by
 * view id. The companion-teacher and service-group tests also answer HTTP paths through
 * LocalServer. One of them collects RxJava's global errors so it can assert that none occurred.
 */
package com.galtelor.onlinecourse.module_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_service_detail.TeacherInfoToIMBean;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatActivity;
import com.galtelor.onlinecourse.module_im.wf.activity.IMMainNewActivity;
import com.galtelor.onlinecourse.module_im.wf.activity.StrangerActivity;
import com.galtelor.onlinecourse.net.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.wildfire.chat.kit.contact.ContactListActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.ThirdMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat: the chat tab lists the conversations the IM client holds (strangers in one row), a message
 * typed in a chat goes out and shows in the chat and in the list, the friend icon opens the contacts.
 * ButterKnife takes one tap until the main looper has run (a device's looper runs between taps), so
 * the looper runs after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * ChatManager.Instance() is the client every screen under test reads from. signIn and signOut
     * bracket each test around it.
     */
    private final ChatManager im = ChatManager.Instance();

    @Before
    public void signIn() {
        // The friend request is received and then accepted, so im_friend counts as a friend. Ids
        // that never go through this, such as im_stranger, do not.
        im.connect("im_me", "token");
        UserInfo friend = new UserInfo("im_friend");
        friend.displayName = "小明";
        im.putUserInfo(friend);
        FriendRequest request = new FriendRequest();
        request.target = "im_friend";
        im.receiveFriendRequest(request);
        im.handleFriendRequest("im_friend", true, null, null);
    }

    @After
    public void signOut() {
        im.disconnect(true, true);
    }

    private void receive(String from, String text) {
        // The sender is also the conversation target, so the message arrives in that user's
        // one-to-one conversation as an incoming message.
        Message message = new Message(new Conversation(Conversation.ConversationType.Single, from, 0), from,
                new TextMessageContent(text));
        im.receiveMessage(message);
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, and before that
     * getChildAt returns null. The 1080x1920 size gives the lists used here room for all their
     * rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Throws if the row has no view with that id, or if that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chatTabListsConversationsWithStrangersInOneRow() {
        // The stranger's message comes first and the friend's comes last, and the friend's row is
        // expected at position 0.
        receive("im_stranger", "在吗");
        receive("im_friend", "明天一起自习");
        IMMainNewActivity tab = Robolectric.buildActivity(IMMainNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = laidOut(tab.findViewById(R.id.recyclerView));

        // There are two rows: the friend's conversation, and one row that holds every stranger
        // conversation.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("小明", text(list.getChildAt(0), R.id.nameTextView));
        assertEquals("明天一起自习", text(list.getChildAt(0), R.id.contentTextView));
        // One message received, so one unread.
        assertEquals("1", text(list.getChildAt(0), R.id.unreadCountTextView));
        assertEquals("陌生人消息", text(list.getChildAt(1), R.id.nameTextView));

        // getNextStartedActivity takes started intents one at a time, so each click is checked
        // against its own intent.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(StrangerActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent chat = shadowOf(tab).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the tapped conversation, which travels as the parcelable
        // conversation extra.
        assertEquals("im_friend", ((Conversation) chat.getParcelableExtra("conversation")).target);
    }

    @Test
    public void sentMessageShowsInTheChatAndTheList() {
        // The chat intent comes from the activity's own builder, so the extras are the ones
        // ChatActivity reads.
        Intent intent = ChatActivity.buildConversationIntent(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.Single, "im_friend", 0);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        ShadowLooper.idleMainLooper();
        TextView input = chat.findViewById(R.id.editText);
        input.setText("今晚八点开始");
        chat.findViewById(R.id.sendButton).performClick();
        ShadowLooper.idleMainLooper();

        RecyclerView messages = laidOut(chat.findViewById(R.id.msgRecyclerView));
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("今晚八点开始", text(messages.getChildAt(0), R.id.contentTextView));
        // Sending the message clears the input box.
        assertEquals("", input.getText().toString());
        // The chat goes through its full lifecycle before the list screen is built from the
        // client's state.
        controller.pause().stop().destroy();

        IMMainNewActivity tab = Robolectric.buildActivity(IMMainNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = laidOut(tab.findViewById(R.id.recyclerView));
        // The sent message is now the latest in that conversation, and the top row shows it as its
        // content.
        assertEquals("今晚八点开始", text(list.getChildAt(0), R.id.contentTextView));
    }

    @Test
    public void strangersScreenListsThemAndMarksAllRead() {
        // Two messages from one stranger go into one conversation, so the stranger screen shows 1
        // row with 2 unread.
        receive("im_stranger", "在吗");
        receive("im_stranger", "能加个好友吗");
        StrangerActivity strangers = Robolectric.buildActivity(StrangerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = laidOut(strangers.findViewById(R.id.recyclerView));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("im_stranger", text(list.getChildAt(0), R.id.nameTextView));
        assertEquals("2", text(list.getChildAt(0), R.id.unreadCountTextView));

        strangers.findViewById(R.id.id_tv_all_read).performClick();
        ShadowLooper.idleMainLooper();
        // The read state is checked in the client itself, not on screen, so the tap must have
        // reached ChatManager.
        assertEquals(0, im.getConversation(new Conversation(Conversation.ConversationType.Single, "im_stranger", 0)).unreadCount.unread);
    }

    @Test
    public void newFriendRequestShowsTheDotUntilTheContactsAreOpened() {
        IMMainNewActivity tab = Robolectric.buildActivity(IMMainNewActivity.class).setup().get();
        View dot = tab.findViewById(R.id.id_iv_unread);
        // The dot starts hidden. The request received in signIn was accepted before this screen
        // was built.
        assertEquals(View.GONE, dot.getVisibility());
        FriendRequest request = new FriendRequest();
        request.target = "im_classmate";
        // The new request comes in while the tab is open, and the dot must appear without
        // rebuilding the screen.
        im.receiveFriendRequest(request);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dot.getVisibility());

        tab.findViewById(R.id.id_iv_friend).performClick();
        ShadowLooper.idleMainLooper();
        Intent contacts = shadowOf(tab).getNextStartedActivity();
        assertEquals(ContactListActivity.class.getName(), contacts.getComponent().getClassName());
        // Building the contacts screen from the captured intent must hide the dot on the tab,
        // which is still open.
        Robolectric.buildActivity(ContactListActivity.class, contacts).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void serviceCardsShowTheirTitleAndText() {
        // The card's content and title strings are the two values the row is expected to show.
        ThirdMessageContent card = new ThirdMessageContent("plan_1", "第一周：每天两套真题", "7", "学习计划",
                null, null, null, null);
        im.receiveMessage(new Message(new Conversation(Conversation.ConversationType.Single, "im_friend", 0),
                "im_friend", card));
        Intent intent = ChatActivity.buildConversationIntent(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.Single, "im_friend", 0);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView messages = laidOut(controller.get().findViewById(R.id.msgRecyclerView));
        assertEquals("学习计划", text(messages.getChildAt(0), R.id.id_tv_title));
        assertEquals("第一周：每天两套真题", text(messages.getChildAt(0), R.id.id_tv_content));
        controller.pause().stop().destroy();
    }

    @Test
    public void settingsOfAChatWithoutMessagesAreRefused() {
        Intent intent = ChatActivity.buildConversationIntent(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.Single, "im_friend", 0);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // The conversation has no messages. Tapping more must show the failure toast and start no
        // screen.
        controller.get().findViewById(R.id.iv_more).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("获取会话信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void companionTeacherChatWithMyPlannerStaysOpen() throws Exception {
        // The answers below are keyed by 5, the part of this user id after the dash. This test
        // expects the chat to use that part in its flag requests.
        UserInfo planner = new UserInfo("1998teacher-5");
        planner.displayName = "王老师";
        planner.extra = "1";
        im.putUserInfo(planner);
        Map<String, String> answers = new HashMap<>();
        answers.put("getEvaluateFlag/5", "{\"success\":true,\"code\":200,\"data\":{\"evaluateFlag\":0}}");
        answers.put("getServiceExpireFlag/5", "{\"success\":true,\"code\":200,\"data\":{\"serviceExpireFlag\":0}}");
        answers.put("getRenewFlag/5", "{\"success\":true,\"code\":200,\"data\":{\"renewFlag\":0}}");
        // Reset comes before answerPaths so that only these three flag answers are served.
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        TeacherInfoToIMBean teacher = new TeacherInfoToIMBean();
        teacher.setNickName("王老师");
        Intent intent = ChatActivity.buildCompanionTeacherConversationIntent(RuntimeEnvironment.getApplication(),
                "1998teacher-5", teacher);
        List<Throwable> crashes = new ArrayList<>(); // on a device an error in an answer's callback ends the app
        // Errors that RxJava sends to its global handler go into this list instead. The finally
        // block restores the default handler for the tests that follow.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
            ShadowLooper.idleMainLooper();

            LocalServer.takeRequest("student/order/getTeacherInfo.action"); // asked once the renew flag is answered
            // 50 rounds of idling plus 10 ms take about half a second. That lets the other two
            // flag answers arrive and run their callbacks on the main looper.
            for (int i = 0; i < 50; i++) { // the evaluate and expire flags are answered too
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // The collected errors are the assertion message, so a failure shows them.
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertFalse(controller.get().isFinishing());
            // The header shows the nickname from the TeacherInfoToIMBean in the intent.
            assertEquals("王老师", ((TextView) controller.get().findViewById(R.id.tv_teacher_name)).getText().toString());
            controller.pause().stop().destroy();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The view under root that shows exactly this text, or null. */
    private static View withText(View root, String text) {
        // Depth-first search in child order. A node is checked before its children, and only exact
        // text equality counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void serviceRatingSheetSurvivesARotationAndSendsItsService() throws Exception {
        GroupInfo group = new GroupInfo();
        group.target = "g_service";
        group.name = "考研数学陪学群";
        group.extra = "4"; // a course-service group
        im.putGroupInfo(group, Arrays.asList("im_me", "im_teacher"));
        Map<String, String> answers = new HashMap<>();
        // evaluateDisplayFlag 1 is the answer under which the chat is expected to offer the rating
        // entry. productId s-9 is what the sheet must send.
        answers.put("getInfoBeforeEnterGroup/g_service",
                "{\"success\":true,\"code\":200,\"data\":{\"evaluateDisplayFlag\":1,\"productId\":\"s-9\",\"productType\":\"35\"}}");
        answers.put("courseComment/addCourseServiceComment", "{\"success\":true,\"code\":200}");
        LocalServer.reset();
        LocalServer.answerPaths(answers);
        Intent intent = ChatActivity.buildConversationIntent(RuntimeEnvironment.getApplication(),
                Conversation.ConversationType.Group, "g_service", 0);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // The group answer arrives asynchronously, so the test polls the whole window until a view
        // shows the rating text.
        LocalServer.waitFor(() -> withText(controller.get().getWindow().getDecorView(), "评价服务") != null);
        withText(controller.get().getWindow().getDecorView(), "评价服务").performClick();
        ShadowLooper.idleMainLooper();

        controller.recreate(); // the screen turns while the sheet is open
        ShadowLooper.idleMainLooper();
        // After recreate, controller.get() is the new activity. The sheet is found by tag in its
        // fragment manager as restored, not reopened.
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("IMTeacherServiceCommentDialog");
        View view = sheet.getView();
        // Tapping the fifth star must send a score of 5.
        view.findViewById(R.id.iv_start_5).performClick();
        ((EditText) view.findViewById(R.id.et_content)).setText("答疑很及时");
        view.findViewById(R.id.tv_confirm).performClick();
        String body = LocalServer.takeRequest("courseComment/addCourseServiceComment").getBody().readUtf8();
        // The restored sheet must still carry productId s-9 from the answer received before the
        // rotation.
        assertTrue(body, body.contains("\"productId\":\"s-9\"") && body.contains("\"score\":\"5\""));
        controller.pause().stop().destroy();
    }
}
