/*
 * Shows live chat messages in a vertical list and lets the owner replace the list, append one
 * message, or hide and show it. setData, addData and showList all use the RecyclerView or adapter
 * created in initView. They must therefore be called only after onCreateView has run, or they hit
 * null fields.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.adapter.BjyChatListAdapter;

import java.util.List;

public class ByjChatListFragment extends BaseFragment {

    private RecyclerView chat_rv;
    /**
     * Created together with chat_rv in initView; every public method forwards to it or to chat_rv.
     */
    private BjyChatListAdapter mChatListAdapter;

    /**
     * Holds the context directly; the no-argument constructor is for restoring this fragment.
     */
    public ByjChatListFragment() {
    }

    public ByjChatListFragment(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bjy_chat_list, container, false);
        initView();
        return view;
    }

    private void initView() {
        chat_rv = view.findViewById(R.id.chat_rv);
        // Vertical and not reversed, so messages are laid out top to bottom in adapter order.
        chat_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mChatListAdapter = new BjyChatListAdapter(mContext);
        chat_rv.setAdapter(mChatListAdapter);
    }

    /**
     * Forwards the whole list to the adapter's setData.
     */
    public void setData(List<BjyChatListAdapter.chatMsgBean> list) {
        mChatListAdapter.setData(list);
    }

    /**
     * Forwards a single message to the adapter's addData.
     */
    public void addData(BjyChatListAdapter.chatMsgBean data) {
        mChatListAdapter.addData(data);
    }

    public void showList(boolean isShow) {
        // INVISIBLE keeps the list's layout space, so nearby views do not move when it is hidden.
        chat_rv.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }


}
