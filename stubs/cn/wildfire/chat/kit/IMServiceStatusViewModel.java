// Stand-in for the Wildfire UI kit's connection state model (cn.wildfire.chat.kit.IMServiceStatusViewModel):
// true while the IM client is signed in.
package cn.wildfire.chat.kit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.remote.ChatManager;

public class IMServiceStatusViewModel extends ViewModel {
    private final MutableLiveData<Boolean> statusLiveData = new MutableLiveData<>();
    private final Runnable listener = this::update;

    public IMServiceStatusViewModel() {
        ChatManager.Instance().addChangeListener(listener);
        update();
    }

    private void update() {
        boolean connected = ChatManager.Instance().isConnected();
        if (!Boolean.valueOf(connected).equals(statusLiveData.getValue())) {
            statusLiveData.setValue(connected);
        }
    }

    public MutableLiveData<Boolean> imServiceStatusLiveData() {
        return statusLiveData;
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeChangeListener(listener);
    }
}
