package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.wildfire.chat.kit.contact.ContactListActivity;
import cn.wildfire.chat.kit.contact.ContactViewModel;
import cn.wildfirechat.model.Conversation;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.view.PopItemFactory;
import com.galtelor.onlinecourse.module_im.wf.fragment.ConversationListFragment;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.onlinelive.HomeBaseActivity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen for chats: hosts the conversation list, routes taps by conversation type and shows a
 * dot while there are unread items.
 */
public class IMMainNewActivity extends HomeBaseActivity {
    @BindView(R.id.id_iv_unread)
    ImageView id_iv_unread;

    private ConversationListFragment conversationFragment = null;

    private ContactViewModel contactViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_main_new);
        // Registered here and unregistered in onDestroy; every register must be paired, or the bus
        // keeps a reference to this destroyed activity.
        EventBus.getDefault().register(this);
        ActivityManager.addActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Binding must come before loadData, since the observer writes to id_iv_unread and would
        // otherwise hit a null field.
        ButterKnife.bind(this);
        loadData();
        initView();
    }

    private void initView() {
        // Only adds the fragment when this field is null, so a single call per instance adds one
        // fragment.
        if (conversationFragment == null) {
            conversationFragment = new ConversationListFragment();
            conversationFragment.setOnClickConversationItemListener(info -> {
                Conversation conversation = info.conversation;
                // Stranger and customer-service conversations open their own screens; every other
                // type opens ChatActivity with the conversation passed as the extra
                // "conversation".
                if (conversation.type == Conversation.ConversationType.Stranger) {
                    StrangerActivity.startActivity(IMMainNewActivity.this, conversation);
                } else if (conversation.type == Conversation.ConversationType.CustomerService) {
                    CustomerServiceActivity.startActivity(IMMainNewActivity.this, conversation);
                } else {
                    Intent intent = new Intent(IMMainNewActivity.this, ChatActivity.class);
                    intent.putExtra("conversation", conversation);
                    startActivity(intent);
                }
            });
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, conversationFragment)
                    .commitAllowingStateLoss();
        }
    }

    protected void loadData() {
        contactViewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        contactViewModel.friendRequestUpdatedLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Null and 0 both hide the dot; any other value goes through setUnReadCountView,
                // so a negative count also hides it.
                if (integer != null && integer != 0) {
                    setUnReadCountView(integer);
                } else {
                    id_iv_unread.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.id_iv_friend, R.id.id_iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_friend:
                Intent intent = new Intent(IMMainNewActivity.this, ContactListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_iv_add:
                new ContentListPopView.Builder(IMMainNewActivity.this)
                        .addItem(PopItemFactory.getAddFriendItem(this))
                        .addItem(PopItemFactory.getCreateDzTeamItem(this))
                        .build()
                        .showAsDropDown(view,
                                (int) getResources().getDimension(R.dimen.pop_margin_right), 0);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void handEventBus(MessageEvent mEvent) {
        // Event type TYPE_UNREAD_COUNT (3) carries the unread count as text; a message that does
        // not parse as an int throws NumberFormatException here.
        if (mEvent.getEventType() == MessageEvent.TYPE_UNREAD_COUNT) {//未读消息数更新
            setUnReadCountView(Integer.parseInt(mEvent.getMessage()));
        }
    }

    /**
     * Only shows or hides the dot; the count itself is never displayed.
     */
    private void setUnReadCountView(int unReadCount) {
        if (unReadCount > 0) {
            id_iv_unread.setVisibility(View.VISIBLE);
        } else {
            id_iv_unread.setVisibility(View.GONE);
        }
    }


    //刷新界面
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("我的页面 - onResume");
        if (contactViewModel != null){
            // Reloaded on every resume so the dot reflects friend requests handled on other
            // screens; null only if resumed before loadData.
            contactViewModel.reloadFriendRequestStatus();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the shared IM helper when this screen is destroyed.
        IMHelper.getInstance().release();
    }
}
