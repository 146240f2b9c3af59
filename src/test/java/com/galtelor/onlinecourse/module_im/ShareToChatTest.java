/*
 * A Robolectric test of ShareToActivity with the ChatManager client signed in as im_me and
 * im_friend made a friend. The activity is built with share extras and the test waits until the
 * friend list loads. It then taps a friend, sends, and reads the sent card back from the client's
 * conversation. A second test removes the friend and holds the IM thread pool busy until the
 * screen exists, then lets the friend lookup finish and checks the empty note.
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
import com.galtelor.onlinecourse.module_im.wf.activity.ShareToActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.galtelor.onlinecourse.module_im.utils.IMThreadPool;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import cn.wildfirechat.message.ThirdMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/** A paper shared to a friend arrives in that chat as a question card. */
@RunWith(RobolectricTestRunner.class)
public class ShareToChatTest {
    /**
     * The shared IM client. The share screen lists its friends, and the test reads the sent
     * message back from it.
     */
    private final ChatManager im = ChatManager.Instance();

    @Before
    public void signIn() {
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

    @Test
    public void sharedPaperArrivesAsQuestionCard() throws Exception {
        // The extras carry the share type and the paper's id, category and name. The card's fields
        // are checked against these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareToActivity.class);
        intent.putExtra(ShareToActivity.TYPE_SHARE, "1");
        intent.putExtra(ShareToActivity.TYPE_PAPERID, "paper_9");
        intent.putExtra(ShareToActivity.TYPE_CATLOGID1, "cat_1");
        intent.putExtra(ShareToActivity.TYPE_CATLOGNAME, "2024 真题一");
        ShareToActivity share = Robolectric.buildActivity(ShareToActivity.class, intent).setup().get();
        // contact_listView wraps the RecyclerView as its first child. The loop polls up to 50
        // times, 20 ms apart (about 1 second), until the friends load.
        for (int i = 0; i < 50 && ((RecyclerView) ((ViewGroup) share.findViewById(R.id.contact_listView)).getChildAt(0))
                .getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView friends = (RecyclerView) ((ViewGroup) share.findViewById(R.id.contact_listView)).getChildAt(0);
        // Measuring and laying out makes the friend rows exist, so the first one can be read and
        // tapped.
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 1080, 1920);
        assertEquals("小明", ((TextView) friends.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString());

        // Choosing a friend shows the bottom bar with the send button.
        friends.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, share.findViewById(R.id.id_layout_bottom).getVisibility());
        share.findViewById(R.id.id_btn_send).performClick();
        ShadowLooper.idleMainLooper();

        // The card is read as the conversation's last message from the client, not from any
        // screen.
        ThirdMessageContent card = (ThirdMessageContent) im.getConversation(
                new Conversation(Conversation.ConversationType.Single, "im_friend", 0)).lastMessage.content;
        assertEquals("3", card.getContentType());
        assertEquals("paper_9", card.getContentId());
        assertEquals("2024 真题一", card.getContentName());
        assertEquals("cat_1", card.getCategoryId());
        // The toast uses its own layout, so its text is read from tv_message and not from the
        // toast's default text.
        assertEquals("分享成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        // On success the screen returns RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aMemberWithoutFriendsSeesTheEmptyNote() throws Exception {
        // Deleting the only friend leaves the list empty.
        im.deleteFriend("im_friend", null);
        // the friends are read once the screen shows (the pool is busy until then)
        ThreadPoolExecutor pool = (ThreadPoolExecutor) IMThreadPool.getInstance().getGlobalThreadPool();
        CountDownLatch shown = new CountDownLatch(1);
        // Each task blocks on the latch, and one is submitted per thread of the pool's maximum
        // size. This keeps the screen's friend lookup from running before the latch is released.
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.submit(() -> {
                shown.await();
                return null;
            });
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareToActivity.class);
        intent.putExtra(ShareToActivity.TYPE_SHARE, "1");
        ShareToActivity share = Robolectric.buildActivity(ShareToActivity.class, intent).setup().get();
        // Releasing the latch frees the blocking tasks, so the lookup queued by the screen can
        // run.
        shown.countDown();
        // This waits until no task is active and none is queued, which means the lookup has run.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(20);
        }
        // The lookup's result is handled on the main looper, so the looper is idled before the
        // views are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, share.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.contact_listView).getVisibility());
    }
}
