// Stand-in for the Wildfire UI kit's conversation list model
// (cn.wildfire.chat.kit.conversationlist.ConversationListViewModel): the conversations of the given types
// and lines, and their unread total, kept up to date from the IM client.
package cn.wildfire.chat.kit.conversationlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.remote.ChatManager;

public class ConversationListViewModel extends ViewModel {
    private final List<Conversation.ConversationType> types;
    private final List<Integer> lines;
    private final MutableLiveData<List<ConversationInfo>> conversationListLiveData = new MutableLiveData<>();
    private final MutableLiveData<UnreadCount> unreadCountLiveData = new MutableLiveData<>();
    private final Runnable listener = () -> {
        reloadConversationList();
        reloadConversationUnreadStatus();
    };

    public ConversationListViewModel(List<Conversation.ConversationType> types, List<Integer> lines) {
        this.types = types;
        this.lines = lines;
        ChatManager.Instance().addChangeListener(listener);
        listener.run();
    }

    public MutableLiveData<List<ConversationInfo>> conversationListLiveData() {
        return conversationListLiveData;
    }

    public MutableLiveData<UnreadCount> unreadCountLiveData() {
        return unreadCountLiveData;
    }

    public void reloadConversationList() {
        conversationListLiveData.postValue(ChatManager.Instance().getConversationList(types, lines));
    }

    public void reloadConversationUnreadStatus() {
        UnreadCount total = new UnreadCount();
        for (ConversationInfo info : ChatManager.Instance().getConversationList(types, lines)) {
            total.unread += info.unreadCount.unread;
            total.unreadMention += info.unreadCount.unreadMention;
            total.unreadMentionAll += info.unreadCount.unreadMentionAll;
        }
        unreadCountLiveData.postValue(total);
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeChangeListener(listener);
    }
}
