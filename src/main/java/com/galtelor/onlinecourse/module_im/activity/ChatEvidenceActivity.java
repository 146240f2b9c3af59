/*
 * Hosts a ChatEvidenceFragment for one conversation passed in the launch intent and returns the
 * selected chat records to the caller as JSON. start puts the Conversation under the
 * "conversation" extra, initView reads it back and hands it to the fragment, and onSubmit finishes
 * with RESULT_OK and the records under "ChatRecord".
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.wildfire.chat.kit.conversation.ConversationRecordMessageAdapter;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityChatEvidenceBinding;
import com.galtelor.onlinecourse.module_im.fragment.ChatEvidenceFragment;
import com.galtelor.onlinecourse.request_bean.ComplainChatRecordRequestBean;

import java.util.List;

public class ChatEvidenceActivity extends CommonBaseActivity implements View.OnClickListener {

    private GroupInfo groupInfo;
    private ConversationRecordMessageAdapter adapter;

    private ActivityChatEvidenceBinding binding;
    private Conversation conversation;
    private ChatEvidenceFragment conversationFragment;

    public static void start(Context context, Conversation conversation) {
        Intent intent = new Intent(context, ChatEvidenceActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat_evidence;
    }

    @Override
    protected void initData() {
        // The layout is set through data binding here so ivBack can be reached from the binding
        // object.
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        conversation = getIntent().getParcelableExtra("conversation");
        conversationFragment = new ChatEvidenceFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.containerFrameLayout, conversationFragment, "content")
                .commit();
        // commit() only schedules the transaction, so the conversation reaches the fragment before
        // its views are created.
        conversationFragment.setConversationData(conversation);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The launching intent is reused as the result, so its extras, including conversation, go back
     * alongside ChatRecord; a caller receives it only if it started this screen for a result.
     */
    public void onSubmit(List<ComplainChatRecordRequestBean> selectChatMessage) {
        Intent intent = getIntent();
        intent.putExtra("ChatRecord", new Gson().toJson(selectChatMessage));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
