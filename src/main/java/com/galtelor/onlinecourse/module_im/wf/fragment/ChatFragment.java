/*
 * Shows one conversation as a bottom-stacked message list, a FrameLayout the hosting activity can
 * fill, and the input panel. setupConversation may run before or after onCreateView, so each path
 * checks for what the other has set up. reloadMessages is the single place that reads the latest
 * MESSAGE_LOAD_COUNT messages into the adapter, scrolls to the newest one and marks the
 * conversation read while the fragment is resumed. A ChatManager change listener re-runs that
 * reload on every change between onCreateView and onDestroyView.
 */
package com.galtelor.onlinecourse.module_im.wf.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.conversation.ConversationInputPanel;
import cn.wildfire.chat.kit.conversation.ConversationMessageAdapter;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatActivity;
import com.galtelor.onlinecourse.module_im.wf.view.viewholder.ApplyGroupMessageContentViewHolder;
import com.galtelor.onlinecourse.module_im.wf.view.viewholder.ThirdMessageContentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：消息列表、消息列表下方由 ChatActivity 放入的底部栏、输入框。
 */
public class ChatFragment extends BaseConversationFragment {
    /** 打开会话时读取的最近消息条数 */
    private static final int MESSAGE_LOAD_COUNT = 100;

    static {
        // Registered once when the class loads, so the adapter can build rows for these two custom
        // message kinds with their layouts before any ChatFragment exists.
        ConversationMessageAdapter.registerMessageViewHolder(ThirdMessageContentViewHolder.class,
                R.layout.conversation_item_third_message);
        ConversationMessageAdapter.registerMessageViewHolder(ApplyGroupMessageContentViewHolder.class,
                R.layout.conversation_item_apply_group);
    }

    private RecyclerView recyclerView;
    private FrameLayout chatBodyBottomLayout;
    private ConversationInputPanel inputPanel;
    private ConversationMessageAdapter adapter;
    private Conversation conversation;
    /**
     * Kept in one field so the same Runnable instance goes to addChangeListener and
     * removeChangeListener; a fresh method reference would be a different object and would not
     * match on removal.
     */
    private final Runnable changeListener = this::reloadMessages;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wf_chat, container, false);
        recyclerView = view.findViewById(R.id.msgRecyclerView);
        chatBodyBottomLayout = view.findViewById(R.id.chatBodyBottomLayout);
        inputPanel = view.findViewById(R.id.inputPanel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list pinned to the bottom, next to the input panel.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConversationMessageAdapter(this);
        recyclerView.setAdapter(adapter);
        // Added once per created view and removed in onDestroyView, so views that are rebuilt do
        // not pile up listeners.
        ChatManager.Instance().addChangeListener(changeListener);
        // Covers setupConversation having run before the view existed: the panel setup and message
        // load were skipped then and are done here.
        if (conversation != null) {
            inputPanel.setupConversation(conversation);
            reloadMessages();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManager.Instance().removeChangeListener(changeListener);
    }

    public void setupConversation(Conversation conversation, String title, long focusMessageId, String target) {
        setupConversation(conversation, title, focusMessageId, target, false);
    }

    public void setupConversation(Conversation conversation, String title, long focusMessageId, String target,
                                  boolean isPreJoinedChatroom) {
        this.conversation = conversation;
        if (inputPanel != null) {
            inputPanel.setupConversation(conversation);
        }
        // With no title given, a group conversation shows the group's name and every other type
        // shows the target user's display name.
        if (TextUtils.isEmpty(title)) {
            title = conversation.type == Conversation.ConversationType.Group
                    ? ChatManager.Instance().getGroupInfo(conversation.target, false).name
                    : ChatManager.Instance().getUserInfo(conversation.target, false).displayName;
        }
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).setActivityTitle(title);
        }
        // Runs after the conversation is stored; it returns at once if the view, and so the
        // adapter, does not exist yet.
        reloadMessages();
        // Linear search for the focused message among those just loaded; if it lies outside the
        // latest MESSAGE_LOAD_COUNT, nothing happens and the list stays at the newest message set
        // by reloadMessages.
        if (focusMessageId > 0 && adapter != null) {
            List<UiMessage> messages = adapter.getMessages();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).message.messageId == focusMessageId) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /** 读取最近的消息，并把会话标为已读 */
    private void reloadMessages() {
        if (conversation == null || adapter == null) {
            return;
        }
        List<UiMessage> uiMessages = new ArrayList<>();
        // Each reload rebuilds the whole list from ChatManager instead of appending, so it can
        // safely run on every change notification.
        for (Message message : ChatManager.Instance().getMessages(conversation, 0, true, MESSAGE_LOAD_COUNT, null)) {
            uiMessages.add(new UiMessage(message));
        }
        adapter.setMessages(uiMessages);
        // Scrolls only when a last index exists; for an empty list size - 1 would be -1.
        if (!uiMessages.isEmpty()) {
            recyclerView.scrollToPosition(uiMessages.size() - 1);
        }
        // A change arriving while the fragment is not resumed does not mark messages read;
        // onResume does that when the user returns.
        if (isResumed()) {
            ChatManager.Instance().clearUnreadStatus(conversation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            ChatManager.Instance().clearUnreadStatus(conversation);
        }
    }

    public FrameLayout getChatBodyBottomLayout() {
        return chatBodyBottomLayout;
    }

    public ConversationInputPanel getConversationInputPanel() {
        return inputPanel;
    }

    /** 隐藏输入法 */
    public void hideCurrentInput() {
        // Needs onCreateView to have run; before that inputPanel is null.
        inputPanel.closeConversationInputPanel();
    }

    /** 没有要先关闭的面板，交给界面处理返回 */
    public boolean onBackPressed() {
        return false;
    }
}
