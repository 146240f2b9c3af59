/*
 * Builds the conversation list from a ConversationListViewModel that loads the types returned by
 * types(), then passes every loaded list through rows() before giving it to the adapter and
 * toggling the empty view. The base rows() keeps group and friend chats as they are and folds
 * stranger single chats and customer-service conversations into one summary row each, placed by
 * latest timestamp after pinned rows. Subclasses override types() and rows() to show a single
 * category and use clearAllUnread to mark what they list as read. The list is reloaded on every
 * onResume.
 */
package com.galtelor.onlinecourse.module_im.wf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.conversationlist.ConversationListAdapter;
import cn.wildfire.chat.kit.conversationlist.ConversationListViewModel;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.view.viewholder.CustomerServiceConversationViewHolder;
import com.galtelor.onlinecourse.module_im.wf.view.viewholder.GhsConversationViewHolder;
import com.galtelor.onlinecourse.module_im.wf.view.viewholder.StrangerConversationViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息列表：群聊和好友单聊各占一行；与非好友的单聊合成一行"陌生人消息"，客服会话合成一行"客服咨询消息"。
 */
public class ConversationListFragment extends Fragment {

    static {
        // Class-load registration, so the adapter can create these custom row holders before any
        // list is shown.
        ConversationListAdapter.registerConversationViewHolder(GhsConversationViewHolder.class);
        ConversationListAdapter.registerConversationViewHolder(StrangerConversationViewHolder.class);
        ConversationListAdapter.registerConversationViewHolder(CustomerServiceConversationViewHolder.class);
    }

    protected ConversationListAdapter adapter;
    private ConversationListViewModel conversationListViewModel;
    /**
     * Kept here so a listener set before onCreateView is still applied when the adapter is
     * created.
     */
    private ConversationListAdapter.OnClickConversationItemListener onClickConversationItemListener;

    public void setOnClickConversationItemListener(ConversationListAdapter.OnClickConversationItemListener listener) {
        this.onClickConversationItemListener = listener;
        if (adapter != null) {
            adapter.setOnClickConversationItemListener(listener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationListAdapter(this);
        adapter.setOnClickConversationItemListener(onClickConversationItemListener);
        recyclerView.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.emptyView);
        // A custom factory is needed because this view model takes constructor arguments: the
        // types from types() and the list Arrays.asList(0).
        conversationListViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // types() is called here, so a subclass override decides what this instance loads.
                return modelClass.cast(new ConversationListViewModel(types(), Arrays.asList(0)));
            }
        }).get(ConversationListViewModel.class);
        // Bound to the view lifecycle, so updates stop once the view is destroyed and never reach
        // a stale adapter or empty view.
        conversationListViewModel.conversationListLiveData().observe(getViewLifecycleOwner(), list -> {
            List<ConversationInfo> rows = rows(list);
            adapter.setConversationInfos(rows);
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every return to the screen makes unread counts and friend status changed
        // elsewhere show up, since rows() reruns isStranger on each update.
        conversationListViewModel.reloadConversationList();
    }

    /** 读取的会话类型 */
    protected List<Conversation.ConversationType> types() {
        return Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group,
                Conversation.ConversationType.CustomerService);
    }

    /** 列表的行：陌生人单聊、客服会话各合成一行 */
    protected List<ConversationInfo> rows(List<ConversationInfo> list) {
        // One pass splits the list three ways; isStranger only matches Single chats, so a
        // CustomerService conversation never lands among the strangers.
        List<ConversationInfo> rows = new ArrayList<>();
        List<ConversationInfo> strangers = new ArrayList<>();
        List<ConversationInfo> customerServices = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (isStranger(info)) {
                strangers.add(info);
            } else if (info.conversation.type == Conversation.ConversationType.CustomerService) {
                customerServices.add(info);
            } else {
                rows.add(info);
            }
        }
        // The stranger summary goes in first, so when the customer-service summary is placed by
        // timestamp its position also accounts for the stranger row.
        addSummaryRow(rows, strangers, Conversation.ConversationType.Stranger);
        addSummaryRow(rows, customerServices, Conversation.ConversationType.CustomerService);
        return rows;
    }

    /** 与非好友的单聊 */
    protected static boolean isStranger(ConversationInfo info) {
        String target = info.conversation.target;
        ChatManager chatManager = ChatManager.Instance();
        // A chat with the current user's own id never counts as a stranger, whatever the friend
        // list says.
        return info.conversation.type == Conversation.ConversationType.Single
                && !target.equals(chatManager.getUserId()) && !chatManager.isMyFriend(target);
    }

    /** 合成一行，按最新一条的时间排入列表 */
    private static void addSummaryRow(List<ConversationInfo> rows, List<ConversationInfo> members,
                                      Conversation.ConversationType type) {
        if (members.isEmpty()) {
            return;
        }
        ConversationInfo summary = new ConversationInfo();
        // The summary points at no real conversation target; its type alone tells it apart from
        // ordinary rows.
        summary.conversation = new Conversation(type, "", 0);
        // Unread counts are summed and the newest member supplies timestamp and last message:
        // members at time 50 with 3 unread and time 80 with 2 unread give a summary at 80 with 5
        // unread and the time-80 message. On equal times the earlier member wins because the test
        // is strictly greater.
        for (ConversationInfo info : members) {
            summary.unreadCount.unread += info.unreadCount.unread;
            if (info.timestamp > summary.timestamp) {
                summary.timestamp = info.timestamp;
                summary.lastMessage = info.lastMessage;
            }
        }
        // Assuming rows come pinned first and then newest first, this skips every pinned row (top
        // > 0) and every row at least as new: rows [pinned, 90, 60] and a summary at 70 give index
        // 2, between 90 and 60.
        int index = 0;
        while (index < rows.size() && (rows.get(index).top > 0 || rows.get(index).timestamp >= summary.timestamp)) {
            index++;
        }
        rows.add(index, summary);
    }

    /** 把列出的会话都标为已读 */
    protected void clearAllUnread() {
        // Loops over a copy so the iteration is unaffected if the adapter's list is replaced or
        // changed while unread states are cleared.
        for (ConversationInfo info : new ArrayList<>(adapter.getConversationInfos())) {
            ChatManager.Instance().clearUnreadStatus(info.conversation);
        }
    }
}
