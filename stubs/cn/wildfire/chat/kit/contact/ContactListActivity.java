// Stand-in for the Wildfire UI kit's contacts screen (cn.wildfire.chat.kit.contact.ContactListActivity): a
// plain list of the friend requests, friends and groups the IM client holds; opening it marks the friend
// requests as seen.
package cn.wildfire.chat.kit.contact;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.StringListCallback;

public class ContactListActivity extends AppCompatActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("通讯录");
        listView = new ListView(this);
        setContentView(listView);
        ChatManager chatManager = ChatManager.Instance();
        List<String> rows = new ArrayList<>();
        for (FriendRequest request : chatManager.getFriendRequest(true)) {
            if (request.status == 0) {
                rows.add("新的朋友：" + chatManager.getUserInfo(request.target, false).displayName);
            }
        }
        for (UserInfo friend : chatManager.getMyFriendListInfo(false)) {
            rows.add(friend.displayName);
        }
        chatManager.getMyGroups(new StringListCallback() {
            @Override
            public void onSuccess(List<String> groupIds) {
                for (GroupInfo group : chatManager.getGroupInfos(groupIds, false)) {
                    rows.add("群聊：" + group.name);
                }
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        chatManager.clearUnreadFriendRequestStatus();
    }
}
