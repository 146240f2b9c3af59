/*
 * Hosts the IM home screen. onCreate sets the layout, registers for EventBus, binds views, turns
 * off the conversation kit's title bar and initialises emoji support. It then reads the unread
 * system-message count and adds a ConversationFragment to the container. The unread badge follows
 * that first count and later MessageEvent broadcasts of type TYPE_UNREAD_COUNT. The header icons
 * open the contact list through XKitRouter or show a pop-up with an add-friend item, and
 * TeamHelper is initialised in onStart and released in onDestroy together with the EventBus
 * registration.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.yunxin.kit.chatkit.uio.view.emoji.EmojiManager;
import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.fragment.ConversationFragment;
import com.galtelor.onlinecourse.module_im.session.OnlineStateHelper;
import com.galtelor.onlinecourse.module_im.session.TeamHelper;
import com.galtelor.onlinecourse.module_im.view.PopItemFactory;
import com.galtelor.onlinecourse.onlinelive.HomeBaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IM聊天首页
 */

public class IMMainNewActivity extends HomeBaseActivity {

    /**
     * Badge that is visible only while the latest unread count is above zero.
     */
    @BindView(R.id.id_iv_unread)
    ImageView id_iv_unread;
    /**
     * Created at most once per activity instance; initView skips creating another while it is set.
     */
    private ConversationFragment conversationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_main_new);
        // Registered here and unregistered in onDestroy, so handEventBus gets unread-count events
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        ActivityManager.addActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Must run before loadData, because setUnReadCountView writes to id_iv_unread, which is
        // null until bound.
        ButterKnife.bind(this);
        // Set on ConversationKitClient before initView adds the ConversationFragment; showTitleBar
        // false turns off the kit's own title bar.
        ConversationUIConfig config = new ConversationUIConfig();
        config.showTitleBar = false;
        ConversationKitClient.setConversationUIConfig(config);
        EmojiManager.init(OnlineCourseApplication.getApplication());
        loadData();
        initView();
    }

    private void initView() {
        // commitAllowingStateLoss lets the add go through even if state was already saved, but
        // then the add is not kept in that saved state.
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, conversationFragment)
                    .commitAllowingStateLoss();
        }
    }

    protected void loadData() {
        // 获取未读数量
        int unreadCount = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        setUnReadCountView(unreadCount);
        OnlineStateHelper.init();
    }

    @OnClick({R.id.id_iv_friend, R.id.id_iv_add})
    public void onViewClicked(View view) {
        // Only the two bound icon ids are handled; any other view falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.id_iv_friend:
                XKitRouter.withKey("imkit://contact/contactList.page")
                        .withContext(this)
                        .navigate();
                break;
            case R.id.id_iv_add:
                ContentListPopView addContentListPopView = new ContentListPopView.Builder(this)
                        .addItem(PopItemFactory.getAddFriendItem(this))
                        .build();
                // The dimension is cut to whole pixels and used as the horizontal offset of the
                // drop-down anchored under the tapped icon.
                int marginRight = (int) getResources().getDimension(R.dimen.pop_margin_right);
                addContentListPopView.showAsDropDown(view, marginRight, 0);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can change the badge directly. The message text is parsed as
     * an int: "3" shows the badge and "0" hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent messageEvent) {
        if (messageEvent.getEventType() == MessageEvent.TYPE_UNREAD_COUNT) {
            setUnReadCountView(Integer.parseInt(messageEvent.getMessage()));
        }
    }

    private void setUnReadCountView(int count) {
        if (count > 0) {
            id_iv_unread.setVisibility(View.VISIBLE);
        } else {
            id_iv_unread.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every onStart, while release happens only in onDestroy.
        TeamHelper.getInstance().init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TeamHelper.getInstance().release();
    }
}
