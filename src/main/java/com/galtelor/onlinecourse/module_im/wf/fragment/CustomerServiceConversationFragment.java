/*
 * Reuses the conversation list to show every customer-service conversation as its own row: types()
 * loads only that type and rows() passes the list through without folding anything. While started
 * it listens on the default EventBus and marks all listed conversations read when the all-read
 * event for this page arrives.
 */
package com.galtelor.onlinecourse.module_im.wf.fragment;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import com.galtelor.onlinecourse.module_im.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

/**
 * 客服咨询消息：客服会话，逐个列出。
 */
public class CustomerServiceConversationFragment extends ConversationListFragment {
    /** CustomerServiceActivity 的"全部已读" */
    private static final int TYPE_CUSTOMER_SERVICE_ALL_READ = 13;

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are handled only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected List<Conversation.ConversationType> types() {
        return Collections.singletonList(Conversation.ConversationType.CustomerService);
    }

    @Override
    protected List<ConversationInfo> rows(List<ConversationInfo> list) {
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events of any other type are ignored.
        if (event.getEventType() == TYPE_CUSTOMER_SERVICE_ALL_READ) {
            clearAllUnread();
        }
    }
}
