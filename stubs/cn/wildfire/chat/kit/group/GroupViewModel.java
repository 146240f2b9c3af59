// Stand-in for the Wildfire UI kit's group model (cn.wildfire.chat.kit.group.GroupViewModel).
package cn.wildfire.chat.kit.group;

import androidx.lifecycle.ViewModel;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

public class GroupViewModel extends ViewModel {

    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return ChatManager.Instance().getGroupInfo(groupId, refresh);
    }
}
