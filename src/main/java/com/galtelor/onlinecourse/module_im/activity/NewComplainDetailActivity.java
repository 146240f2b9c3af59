/*
 * Builds and sends a complaint. The reason buttons are created at start-up from a fixed list. The
 * optional evidence step opens ChatEvidenceActivity on the one-to-one chat with chatId and gets
 * the chosen messages back as JSON. submit requires a reason and fills a ComplainBodyReq from the
 * form, the intent extras and the chat user's info. It sends the request through IMPresenter, and
 * only a successful reply closes the page.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.module_im.common.Constants;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.ComplainBodyReq;
import com.galtelor.onlinecourse.request_bean.ComplainChatRecordRequestBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉：选择原因、填写说明、附上聊天证据后提交。
 * Extras: "key_chat_id" the IM id of the one complained about (its chat gives the evidence),
 * "key_complain_type" 1 a user, 3 a learning guidance (then "authorId", "guidanceId").
 * Answers RESULT_OK once the complaint is filed.
 */
public class NewComplainDetailActivity extends CommonBaseActivity implements View.OnClickListener {
    private static final int REQUEST_EVIDENCE = 1;
    /**
     * The chosen button's text is sent as the reason, so these strings are the exact values the
     * server receives.
     */
    private static final String[] REASONS = {"广告骚扰", "色情低俗", "辱骂攻击", "欺诈骗钱", "其他"};

    private RadioGroup rgReason;
    private EditText etContent;
    private TextView tvEvidence;

    private String chatId;
    private int complainType;
    /**
     * Empty until evidence is picked; a new pick replaces the earlier list rather than adding to
     * it.
     */
    private List<ComplainChatRecordRequestBean> chatRecords = new ArrayList<>();

    /** Complaint about a user, given by member id (without the IM prefix). */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent(context, NewComplainDetailActivity.class);
        // The IM prefix is added here so chatId is a full IM id, used both for the evidence chat
        // and for the user info lookup in submit.
        intent.putExtra(Constants.IntentKey.KEY_CHAT_ID, NetFunctionIdUtil.IM_HEAD + memberId);
        intent.putExtra(Constants.IntentKey.KEY_COMPLAIN_TYPE, 1);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_complain_detail;
    }

    @Override
    protected void initData() {
        chatId = getIntent().getStringExtra(Constants.IntentKey.KEY_CHAT_ID);
        // A missing type defaults to 1, a user complaint.
        complainType = getIntent().getIntExtra(Constants.IntentKey.KEY_COMPLAIN_TYPE, 1);
    }

    @Override
    protected void initView() {
        rgReason = findViewById(R.id.rg_reason);
        etContent = findViewById(R.id.et_content);
        tvEvidence = findViewById(R.id.tv_evidence);
        for (String reason : REASONS) {
            RadioButton button = new RadioButton(this);
            button.setText(reason);
            // Each button needs a unique id so RadioGroup can track the checked one and uncheck
            // the others.
            button.setId(View.generateViewId());
            rgReason.addView(button);
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Evidence comes from the chat with the one complained about; without a chat id there is none.
        tvEvidence.setVisibility(TextUtils.isEmpty(chatId) ? View.GONE : View.VISIBLE);
        tvEvidence.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_evidence) {
            Intent intent = new Intent(this, ChatEvidenceActivity.class);
            // The evidence screen gets a single-type conversation built from chatId, so the
            // messages offered come from that chat only.
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, chatId, 0));
            startActivityForResult(intent, REQUEST_EVIDENCE);
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EVIDENCE && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra makes Gson return null, which becomes an empty list, so the count
            // reads 0.
            List<ComplainChatRecordRequestBean> list = new Gson().fromJson(data.getStringExtra("ChatRecord"),
                    new TypeToken<List<ComplainChatRecordRequestBean>>() {}.getType());
            chatRecords = list == null ? new ArrayList<>() : list;
            tvEvidence.setText("已选择" + chatRecords.size() + "条聊天记录");
        }
    }

    private void submit() {
        // With nothing checked the id is View.NO_ID (-1). findViewById returns null for it, which
        // stops the submit here.
        RadioButton checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
        if (checked == null) {
            ToastHelper.showToastCenterLong(this, "请选择投诉原因");
            return;
        }
        ComplainBodyReq req = new ComplainBodyReq();
        req.setComplaintReason(checked.getText().toString());
        req.setComplaintContent(etContent.getText().toString().trim());
        req.setComplainedType(String.valueOf(complainType));
        String authorId = getIntent().getStringExtra("authorId");
        // An authorId extra takes precedence; otherwise the id comes from chatId through
        // interceptAccId.
        req.setComplainedId(!TextUtils.isEmpty(authorId) ? authorId : IMHelper.getInstance().interceptAccId(chatId));
        // With no chat id there is no lookup and the name is sent empty, as it also is when no
        // user info is found.
        UserInfo userInfo = TextUtils.isEmpty(chatId) ? null : ChatManager.Instance().getUserInfo(chatId, false);
        req.setComplainedName(userInfo == null ? "" : userInfo.displayName);
        req.setGuidanceId(getIntent().getStringExtra("guidanceId"));
        req.setChatRecords(chatRecords);
        // No images are attached; the list is always sent empty.
        req.setComplaintImageUrlList(new ArrayList<>());
        new IMPresenter().complaint(req, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String message) {
                ToastHelper.showToastCenterLong(NewComplainDetailActivity.this, "投诉已提交");
                // RESULT_OK is set only here, so the caller sees success only after the complaint
                // is accepted; on failure the page stays open with the form as filled.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String failure) {
                ToastHelper.showToastCenterLong(NewComplainDetailActivity.this, TextUtils.isEmpty(failure) ? "提交失败" : failure);
            }
        });
    }
}
