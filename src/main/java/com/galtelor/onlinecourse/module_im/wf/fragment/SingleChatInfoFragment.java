/*
 * Shows the other side of a single chat: portrait, display name and user id, read once from
 * ChatManager for the conversation target passed to newInstance.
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
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;

/**
 * 单聊设置：对方的头像、昵称和账号。
 */
public class SingleChatInfoFragment extends Fragment {
    private static final String ARG_CONVERSATION_INFO = "conversationInfo";

    public static SingleChatInfoFragment newInstance(ConversationInfo conversationInfo) {
        SingleChatInfoFragment fragment = new SingleChatInfoFragment();
        Bundle args = new Bundle();
        // Stored in arguments so a fragment recreated by the system still gets its conversation.
        args.putParcelable(ARG_CONVERSATION_INFO, conversationInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wf_chat_info, container, false);
        // Depends on newInstance having been used; with no arguments requireArguments throws.
        ConversationInfo conversationInfo = requireArguments().getParcelable(ARG_CONVERSATION_INFO);
        UserInfo userInfo = ChatManager.Instance().getUserInfo(conversationInfo.conversation.target, false);
        // The portrait loads into the image view with the default avatar as placeholder; below it
        // the name and the raw uid fill the two text views.
        Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def)
                .into((ImageView) view.findViewById(R.id.id_iv_portrait));
        ((TextView) view.findViewById(R.id.id_tv_name)).setText(userInfo.displayName);
        ((TextView) view.findViewById(R.id.id_tv_detail)).setText(userInfo.uid);
        return view;
    }
}
