/*
 * Hosts a CustomerServiceConversationFragment in R.id.container and decides where a tapped
 * conversation opens. Customer-service conversations open another CustomerServiceActivity, and all
 * other conversations open ChatActivity; both get the conversation as the "conversation" extra.
 * The back view finishes the screen, and the "all read" view posts a
 * TYPE_ALL_READ_CUSTOMER_SERVICE MessageEvent on the default EventBus. The static startActivity
 * builds the intent that this screen is opened with.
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
import com.galtelor.onlinecourse.module_im.wf.fragment.CustomerServiceConversationFragment;

import org.greenrobot.eventbus.EventBus;

public class CustomerServiceActivity extends IMBaseActivity{
    private CustomerServiceConversationFragment conversationFragment;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The null check keeps a repeated initView call from creating or adding a second fragment.
        if (conversationFragment == null) {
            // After the activity is recreated, the fragment manager may already hold the old
            // fragment in the container, so it is reused rather than added again.
            Object restored = getSupportFragmentManager().findFragmentById(R.id.container);
            boolean isRestored = restored instanceof CustomerServiceConversationFragment;
            conversationFragment = isRestored ? (CustomerServiceConversationFragment) restored : new CustomerServiceConversationFragment();
            // The listener is set on both new and restored fragments, so taps are routed in either
            // case.
            conversationFragment.setOnClickConversationItemListener(info -> {
                if(info.conversation.type== Conversation.ConversationType.CustomerService){
                    // Uses the static helper below, which opens a further instance of this
                    // activity for that conversation.
                    startActivity(this,info.conversation);
                }else{
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("conversation",info.conversation);
                    startActivity(intent);
                }
            });
            if (!isRestored) {
                // commitAllowingStateLoss does not throw when the state has already been saved;
                // the cost is that the add can be lost on restore.
                getSupportFragmentManager().beginTransaction().add(R.id.container, conversationFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The conversation travels as a Parcelable extra under the key "conversation".
     */
    public static void startActivity(Context context, Parcelable conversation) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }


    @OnClick({R.id.id_tv_all_read, R.id.back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.id_tv_all_read:
                EventBus.getDefault().post(new MessageEvent(MessageEvent.TYPE_ALL_READ_CUSTOMER_SERVICE, ""));
                break;
        }
    }
}
