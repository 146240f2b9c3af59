/*
 * Reads the edit flag and the post from the Intent in initData and fills the editor in initView.
 * On publish it calls PartnerPresenter.updateDz for an edit or addDz for a new post. Edit mode
 * needs both the flag and a non-null post; a true flag with no post falls back to publishing a new
 * one. Both paths set RESULT_OK and finish only after the server call succeeds. On failure the
 * screen stays open with the text intact.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

/**
 * Publishes a study-partner post, or edits one of the member's own posts (started with isEdit and
 * the post). A saved post returns RESULT_OK so the list that started it reloads.
 */
public class PublishPostActivity extends PartnerBaseActivity {

    private static final String KEY_IS_EDIT = "key_is_edit";
    private static final String KEY_DZ_ENTITY = "key_dz_entity";
    /** Longest post text the counter allows. */
    private static final int MAX_LENGTH = 200;

    private final PartnerPresenter partnerPresenter = new PartnerPresenter();
    private boolean isEdit;
    private DzEntity dzEntity;

    private EditText id_et_content;
    private TextView id_tv_num;
    private TextView id_tv_publish;

    /**
     * Callers pass their own launcher so the RESULT_OK set on save reaches their callback.
     * dzEntity may be null for a new post, and it is read back with getSerializableExtra.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Activity activity, boolean isEdit, DzEntity dzEntity) {
        Intent intent = new Intent(activity, PublishPostActivity.class);
        intent.putExtra(KEY_IS_EDIT, isEdit);
        intent.putExtra(KEY_DZ_ENTITY, dzEntity);
        launcher.launch(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_post;
    }

    @Override
    protected void initData() {
        // An absent extra means a new post.
        isEdit = getIntent().getBooleanExtra(KEY_IS_EDIT, false);
        dzEntity = (DzEntity) getIntent().getSerializableExtra(KEY_DZ_ENTITY);
    }

    @Override
    protected void initView() {
        id_et_content = findViewById(R.id.id_et_content);
        id_tv_num = findViewById(R.id.id_tv_num);
        id_tv_publish = findViewById(R.id.id_tv_publish);
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        id_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows for example "57/200". It counts the raw text, including the spaces that
                // publish trims off.
                id_tv_num.setText(String.format("%d/%d", s.length(), MAX_LENGTH));
            }
        });
        // Prefill only applies in edit mode with existing text. setText also fires the watcher
        // above.
        if (isEdit && dzEntity != null && dzEntity.getContentDesc() != null) {
            id_et_content.setText(dzEntity.getContentDesc());
            // Puts the cursor at the end of the prefilled text.
            id_et_content.setSelection(id_et_content.getText().length());
        }
        // Sets the counter once up front, since for a new post the watcher has not fired yet and
        // the counter would otherwise start blank.
        id_tv_num.setText(String.format("%d/%d", id_et_content.getText().length(), MAX_LENGTH));
        id_tv_publish.setText(isEdit ? "保存" : "发布");
        id_tv_publish.setOnClickListener(v -> publish());
    }

    private void publish() {
        // Trimming means whitespace-only input counts as empty.
        String content = id_et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToastCenterLong(this, "请输入内容");
            return;
        }
        // The guard comes after validation, so an empty post always gets its prompt.
        if (isFastClick()) {
            return;
        }
        // Both checks are needed because dzEntity supplies the id of the post to update.
        if (isEdit && dzEntity != null) {
            partnerPresenter.updateDz(dzEntity.getDzId(), content, new DataRequestCallBack<String>() {
                @Override
                public void onSuccessful(String result) {
                    ToastHelper.showToastCenterLong(PublishPostActivity.this, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(String errStr) {
                    ToastHelper.showToastCenterLong(PublishPostActivity.this, "修改失败");
                }
            });
        } else {
            partnerPresenter.addDz(content, new DataRequestCallBack<String>() {
                @Override
                public void onSuccessful(String hasLabel) {
                    ToastHelper.showToastCenterLong(PublishPostActivity.this, "发布成功");
                    // A member without interest labels is taken to the label page next.
                    if ("0".equals(hasLabel)) {
                        // The label page is started before this screen finishes, so it opens on
                        // top of the caller.
                        AddNewLabelActivity.start(PublishPostActivity.this);
                    }
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(String errStr) {
                    // The server's message is shown when there is one; otherwise a generic failure
                    // text is used.
                    ToastHelper.showToastCenterLong(PublishPostActivity.this, TextUtils.isEmpty(errStr) ? "发布失败" : errStr);
                }
            });
        }
    }
}
