/*
 * Shows a group's settings page for the ConversationInfo passed to newInstance: the group portrait
 * and name, then a text block that starts with the member count and lists each member's display
 * name on its own line. Everything is read once from ChatManager in onCreateView and is not
 * refreshed while the view is shown.
 */
package com.galtelor.onlinecourse.module_im.wf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;

import java.util.List;

/**
 * 群聊设置：群头像、群名和群成员。
 */
public class GroupConversationInfoFragment extends Fragment {
    private static final String ARG_CONVERSATION_INFO = "conversationInfo";

    public static GroupConversationInfoFragment newInstance(ConversationInfo conversationInfo) {
        GroupConversationInfoFragment fragment = new GroupConversationInfoFragment();
        Bundle args = new Bundle();
        // Passed through arguments rather than a constructor so a fragment recreated by the system
        // still receives its conversation.
        args.putParcelable(ARG_CONVERSATION_INFO, conversationInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wf_chat_info, container, false);
        // Depends on newInstance having set the argument; requireArguments throws when a fragment
        // has no arguments at all.
        ConversationInfo conversationInfo = requireArguments().getParcelable(ARG_CONVERSATION_INFO);
        String groupId = conversationInfo.conversation.target;
        GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(groupId, false);
        // The default avatar is shown as a placeholder while the portrait loads.
        Glide.with(this).load(groupInfo.portrait).placeholder(R.mipmap.avatar_def)
                .into((ImageView) view.findViewById(R.id.id_iv_portrait));
        ((TextView) view.findViewById(R.id.id_tv_name)).setText(groupInfo.name);
        List<GroupMember> members = ChatManager.Instance().getGroupMembers(groupId, false);
        // The count comes first, then one line per member, with one user lookup each: members A
        // and B give the header with 2, then A and B on separate lines.
        StringBuilder detail = new StringBuilder("群成员(" + members.size() + ")");
        for (GroupMember member : members) {
            detail.append('\n').append(ChatManager.Instance().getUserInfo(member.memberId, false).displayName);
        }
        ((TextView) view.findViewById(R.id.id_tv_detail)).setText(detail);
        return view;
    }
}
