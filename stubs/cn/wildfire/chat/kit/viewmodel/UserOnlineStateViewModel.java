// Stand-in for the Wildfire UI kit's presence model (cn.wildfire.chat.kit.viewmodel.UserOnlineStateViewModel):
// the presence of the watched users, as far as the IM client knows it.
package cn.wildfire.chat.kit.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import cn.wildfirechat.model.UserOnlineState;
import cn.wildfirechat.remote.ChatManager;

public class UserOnlineStateViewModel extends ViewModel {
    private final MutableLiveData<Map<String, UserOnlineState>> userOnlineStateLiveData = new MutableLiveData<>();
    private final Set<String> watched = new LinkedHashSet<>();

    public MutableLiveData<Map<String, UserOnlineState>> getUserOnlineStateLiveData() {
        return userOnlineStateLiveData;
    }

    public void watchUserOnlineState(int conversationType, String[] targets) {
        for (String t : targets) {
            watched.add(t);
        }
        publish();
    }

    public void unwatchOnlineState(int conversationType, String[] targets) {
        for (String t : targets) {
            watched.remove(t);
        }
    }

    /**
     * A one-time snapshot taken when watching starts. The kit's model posts on each presence
     * event, but this stub never refreshes it.
     */
    private void publish() {
        Map<String, UserOnlineState> states = new HashMap<>();
        for (String uid : watched) {
            UserOnlineState state = ChatManager.Instance().getUserOnlineState(uid);
            if (state != null) {
                states.put(uid, state);
            }
        }
        userOnlineStateLiveData.postValue(states);
    }
}
