/*
 * Hosts the settings screen for one conversation. initData reads the ConversationInfo passed in
 * the intent under "conversationInfo" and closes the screen when it is absent. initView then picks
 * a single-chat or a group settings fragment by the conversation's type and places it in the
 * container layout.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.wildfirechat.model.ConversationInfo;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.module_im.wf.fragment.GroupConversationInfoFragment;
import com.galtelor.onlinecourse.module_im.wf.fragment.SingleChatInfoFragment;

/**
 * 单个会话设置
 */
public class ChatSettingActivity extends CommonBaseActivity {

    private ConversationInfo conversationInfo;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;

    @Override
    protected void initData() {
        conversationInfo = getIntent().getParcelableExtra("conversationInfo");
        if (conversationInfo == null) {
            finish();
        }
        // The back listener is still set after finish is called, because finish does not end this
        // method.
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        Fragment fragment = null;
        // Nothing to show if initData found no conversationInfo; the activity is already finishing.
        if (conversationInfo == null) {
            return;
        }
        // The type decides which settings fragment is used; only Single and Group have one.
        switch (conversationInfo.conversation.type) {
            case Single:
                fragment = SingleChatInfoFragment.newInstance(conversationInfo);
                break;
            case Group:
                fragment = GroupConversationInfoFragment.newInstance(conversationInfo);
                break;
            default:
                break;
        }
        // For any other conversation type, a short toast is shown and the screen closes instead of
        // showing an empty container.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
        } else {
            Toast.makeText(this, "todo", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_container_fragment;
    }
}
