// Stand-in for the Wildfire UI kit's user model (cn.wildfire.chat.kit.user.UserViewModel): names and
// the signed-in user's profile changes, through the IM client.
package cn.wildfire.chat.kit.user;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

public class UserViewModel extends ViewModel {

    /** Friend alias, else display name, else the user id. */
    public CharSequence getUserDisplayNameEx(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(userInfo.friendAlias)) {
            return userInfo.friendAlias;
        }
        if (!TextUtils.isEmpty(userInfo.displayName)) {
            return userInfo.displayName;
        }
        return userInfo.uid;
    }

    /** Completes with true when the IM client took the change. */
    public MutableLiveData<Boolean> modifyMyInfo(List<ModifyMyInfoEntry> values) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        ChatManager.Instance().modifyMyInfo(values, new GeneralCallback() {
            @Override
            public void onSuccess() {
                result.postValue(true);
            }

            @Override
            public void onFail(int errorCode) {
                result.postValue(false);
            }
        });
        return result;
    }

    /** Sets the picture at this local path as the signed-in user's portrait. */
    public MutableLiveData<Boolean> updateUserPortrait(String localImagePath) {
        return modifyMyInfo(Collections.singletonList(
                new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, localImagePath)));
    }
}
