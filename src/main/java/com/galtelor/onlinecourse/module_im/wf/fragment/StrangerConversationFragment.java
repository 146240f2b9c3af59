/*
 * Lists stranger chats one per row: it loads only single chats and keeps those isStranger accepts,
 * that is, non-friends other than the current user. Between onStart and onStop it listens on
 * EventBus and marks every listed chat read on the shared all-read event.
 */
package com.galtelor.onlinecourse.module_im.wf.fragment;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

import com.galtelor.onlinecourse.module_im.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 陌生人消息：与非好友的单聊，逐个列出。
 */
public class StrangerConversationFragment extends ConversationListFragment {

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected List<Conversation.ConversationType> types() {
        return Collections.singletonList(Conversation.ConversationType.Single);
    }

    @Override
    protected List<ConversationInfo> rows(List<ConversationInfo> list) {
        // Filtering runs afresh on every update, so a user who becomes a friend drops out of this
        // list after the next reload.
        List<ConversationInfo> rows = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (isStranger(info)) {
                rows.add(info);
            }
        }
        return rows;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only MessageEvent.TYPE_ALL_READ triggers clearing; other events are ignored.
        if (event.getEventType() == MessageEvent.TYPE_ALL_READ) {
            clearAllUnread();
        }
    }
}
