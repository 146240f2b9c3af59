/*
 * Hosts a StrangerConversationFragment in R.id.container and routes taps on its items. A tapped
 * stranger conversation opens another StrangerActivity for it, and any other conversation opens
 * ChatActivity. In both cases the conversation goes under the "conversation" extra. The layout
 * comes from getContentViewId and the fragment is built in initView. The back and mark-all-read
 * buttons are handled in onViewClicked, and mark-all-read posts a MessageEvent on the default
 * EventBus.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import butterknife.OnClick;

import cn.wildfirechat.model.Conversation;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.IMBaseActivity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.module_im.wf.fragment.StrangerConversationFragment;

import org.greenrobot.eventbus.EventBus;

public class StrangerActivity extends IMBaseActivity {
    private StrangerConversationFragment conversationFragment;

    /**
     * Sends the conversation as a Parcelable under the "conversation" key, the same key used when
     * opening ChatActivity below.
     */
    public static void startActivity(Context context, Parcelable conversationInfo) {
        Intent intent = new Intent(context, StrangerActivity.class);
        intent.putExtra("conversation", conversationInfo);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The null check keeps a repeated initView call from adding a second fragment to the
        // container.
        if (conversationFragment == null) {
            conversationFragment = new StrangerConversationFragment();
            conversationFragment.setOnClickConversationItemListener(conversationInfo -> {
                // A stranger item opens a new StrangerActivity stacked on this one, through the
                // static helper with this activity as the context.
                if (conversationInfo.conversation.type == Conversation.ConversationType.Stranger) {
                    startActivity(this, conversationInfo.conversation);
                } else {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("conversation", conversationInfo.conversation);
                    startActivity(intent);
                }
            });
            // commitAllowingStateLoss lets the add go through even after state is saved, but the
            // add can then be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction().add(R.id.container, conversationFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stranger;
    }

    /**
     * StrangerActivity_ViewBinding finds both ids and forwards their clicks here through debounced
     * listeners.
     */
    @OnClick({R.id.id_tv_all_read, R.id.back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_tv_all_read:
                // event type 6: mark all conversations as read
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_ALL_READ, ""));
                break;
        }
    }
}
