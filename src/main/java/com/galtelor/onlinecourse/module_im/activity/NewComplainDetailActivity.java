package com.galtelor.onlinecourse.module_im.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.common.Constants;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.request_bean.ComplainBodyReq;
import com.galtelor.onlinecourse.util.ToastHelper;

/**
 * Files a complaint against a member, a teacher or a guidance author: the user picks a reason,
 * may add a description, and submits. The IM id of the accused comes as "key_chat_id", what kind
 * of complaint it is as "key_complain_type" (1 a fellow student, 3 a guidance author). The screen
 * closes with RESULT_OK once the server takes the complaint.
 */
public class NewComplainDetailActivity extends BaseActivity {

    private static final String[] REASONS = {"色情低俗", "政治敏感", "诈骗", "广告骚扰", "人身攻击", "其他"};

    private String chatId;
    private int complainType;
    private String reason;
    private TextView tv_reason;
    private EditText et_content;

    /** Complaint against a fellow student, by member id. */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent(context, NewComplainDetailActivity.class);
        intent.putExtra(Constants.IntentKey.KEY_CHAT_ID, NetFunctionIdUtil.IM_HEAD + memberId);
        intent.putExtra(Constants.IntentKey.KEY_COMPLAIN_TYPE, 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_complain_detail);
        chatId = getIntent().getStringExtra(Constants.IntentKey.KEY_CHAT_ID);
        complainType = getIntent().getIntExtra(Constants.IntentKey.KEY_COMPLAIN_TYPE, 1);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("投诉");
        tv_reason = findViewById(R.id.tv_reason);
        et_content = findViewById(R.id.et_content);
        tv_reason.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(REASONS, (dialog, which) -> {
                    reason = REASONS[which];
                    tv_reason.setText(reason);
                })
                .show());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (TextUtils.isEmpty(reason)) {
            ToastHelper.showToastCenterLong(this, "请选择投诉原因");
            return;
        }
        ComplainBodyReq req = new ComplainBodyReq();
        req.setComplainedId(memberIdOf(chatId));
        req.setComplainedType(String.valueOf(complainType));
        req.setComplaintReason(reason);
        req.setComplaintContent(et_content.getText().toString());
        req.setGuidanceId(getIntent().getStringExtra("guidanceId"));
        new IMPresenter().complaint(req, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                ToastHelper.showToastCenterLong(NewComplainDetailActivity.this, "投诉已提交");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastHelper.showToastCenterLong(NewComplainDetailActivity.this, TextUtils.isEmpty(errMsg) ? "提交失败，请重试" : errMsg);
            }
        });
    }

    /** The member id inside an IM id: the student or teacher prefix taken off. */
    private static String memberIdOf(String imId) {
        if (imId == null) {
            return "";
        }
        if (imId.startsWith(NetFunctionIdUtil.IM_TEACHER_HEAD)) {
            return imId.substring(NetFunctionIdUtil.IM_TEACHER_HEAD.length());
        }
        if (imId.startsWith(NetFunctionIdUtil.IM_HEAD)) {
            return imId.substring(NetFunctionIdUtil.IM_HEAD.length());
        }
        return imId;
    }
}
