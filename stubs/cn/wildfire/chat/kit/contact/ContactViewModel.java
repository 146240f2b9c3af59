// Stand-in for the Wildfire UI kit's contacts model (cn.wildfire.chat.kit.contact.ContactViewModel):
// the number of friend requests not yet seen.
package cn.wildfire.chat.kit.contact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.remote.ChatManager;

public class ContactViewModel extends ViewModel {
    private final MutableLiveData<Integer> friendRequestUpdatedLiveData = new MutableLiveData<>();
    private final Runnable listener = this::reloadFriendRequestStatus;

    public ContactViewModel() {
        ChatManager.Instance().addChangeListener(listener);
    }

    public MutableLiveData<Integer> friendRequestUpdatedLiveData() {
        return friendRequestUpdatedLiveData;
    }

    public void reloadFriendRequestStatus() {
        friendRequestUpdatedLiveData.setValue(ChatManager.Instance().getUnreadFriendRequestStatus());
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeChangeListener(listener);
    }
}
