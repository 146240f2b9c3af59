/*
 * Adds a new highlight, or edits or deletes an existing one, and returns RESULT_OK to the launcher
 * after any successful request. The mode is a static flag set by whichever start overload ran;
 * initParam reads the entity from the intent only in edit mode. initView then shows either the
 * save button or the complete and delete buttons, and prefills text and time. A text watcher caps
 * the description at num characters and updates the counter. Saving checks the description and
 * time before sending them through UserCenterPresenter, and deleting asks for confirmation first.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.user.bean.HighlightEntity;
import com.galtelor.onlinecourse.databinding.ActivityAddLighlightBinding;
import com.galtelor.onlinecourse.module_partner.view.SimpleCenterDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

public class AddHighlightActivity extends RxBaseActivity<ActivityAddLighlightBinding> {
    /**
     * Static, so it is shared by every instance and the last start call decides the mode;
     * launching the activity any other way reuses the previous value.
     */
    private static boolean isEdit;

    public static void start(ActivityResultLauncher<Intent> mResultLauncher, Context mContext) {
        isEdit = false;
        Intent intent = new Intent();
        intent.setClass(mContext, AddHighlightActivity.class);
        mResultLauncher.launch(intent);
    }

    /**
     * The entity travels as a Serializable extra under "data"; its description must be non-null
     * because initView reads its length.
     */
    public static void start(ActivityResultLauncher<Intent> mResultLauncher, Context mContext, HighlightEntity highlightEntity) {
        isEdit = true;
        Intent intent = new Intent();
        intent.setClass(mContext, AddHighlightActivity.class);
        intent.putExtra("data", highlightEntity);
        mResultLauncher.launch(intent);
    }

    private HighlightEntity currentEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void initParam() {
        super.initParam();
        if (isEdit) {
            // In add mode currentEntity stays null, which saveHighlight turns into an empty id.
            currentEntity = (HighlightEntity) getIntent().getSerializableExtra("data");

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_lighlight;
    }

    @Override
    protected void initData() {

    }

    /**
     * Maximum description length, shown in the counter as "length/100".
     */
    int num = 100;

    @Override
    protected void initView() {
        if (isEdit) {
            binding.llBtn.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.GONE);
            // Prefill example: description "abc" sets the counter to "3/100" and puts the cursor
            // at 3.
            binding.idEtIntroduce.setText(currentEntity.getDescription());
            binding.idEtIntroduce.setSelection(currentEntity.getDescription().length());
            binding.tvNum.setText(String.format("%d/%d", currentEntity.getDescription().length(), num));
            binding.tvTime.setText(currentEntity.getHighlightTime());
        } else {
            binding.llBtn.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.VISIBLE);
        }
        binding.idEtIntroduce.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;//记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvNum.setText(String.format("%d/%d", s.length(), num));
                selectionStart = binding.idEtIntroduce.getSelectionStart();
                selectionEnd = binding.idEtIntroduce.getSelectionEnd();
                // Example: typing one character at cursor 50 of a 100-character text gives length
                // 101 and cursor 51, so delete(50, 51) removes the typed character; setText
                // re-runs this watcher, which sees length 100 and stops.
                if (wordNum.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.idEtIntroduce.setText(s);
                    binding.idEtIntroduce.setSelection(tempSelection);
                }
            }
        });
        binding.llTime.setOnClickListener(v -> {
            // The picked date is formatted by HelpToolsUtil into tvTime, which saveHighlight reads
            // back as the time.
            PickerTool.initLunarYearMonthPicker1(this, date -> {
                String str = HelpToolsUtil.getTimeyyyyMMPoint(date);
                binding.tvTime.setText(str);
            });
        });
        // cvComplete (edit mode) and tvSave (add mode) both call saveHighlight; the mode changes
        // only the button shown and the success toast.
        binding.cvComplete.setOnClickListener(v -> saveHighlight());

        binding.cvDelete.setOnClickListener(v -> showDeleteDialog());

        binding.tvSave.setOnClickListener(v -> saveHighlight());
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private SimpleCenterDialog dialog;

    private void showDeleteDialog() {
        // The dialog is built once and reused; confirming runs deleteHighlight.
        if (dialog == null) {
            dialog = new SimpleCenterDialog(this, "", "是否确定删除内容");
            dialog.setClickCallback(() -> deleteHighlight());
        }
        dialog.show();
    }

    private void deleteHighlight() {
        // The progress dialog is dismissed in both callbacks.
        DialogMaker.showProgressDialog(this, "正在加载...");
        UserCenterPresenter presenter = new UserCenterPresenter();
        // Uses the existing entity's id; the delete button is visible only in edit mode, where
        // currentEntity is set.
        presenter.deleteHighlight(currentEntity.getHighlightId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                ToastHelper.showToastCenterLong(AddHighlightActivity.this, "删除成功");
                DialogMaker.dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(AddHighlightActivity.this, "删除失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void saveHighlight() {
        String description = binding.idEtIntroduce.getText().toString();
        // The description must be non-empty, and the time must be neither empty nor the "请选择"
        // placeholder.
        if (StringUtils.isEmpty(description)) {
            ToastHelper.showToastCenterLong(this, "请输入描述");
            return;
        }
        String time = binding.tvTime.getText().toString();
        if (StringUtils.isEmpty(time) || "请选择".equals(time)) {
            ToastHelper.showToastCenterLong(this, "请选择时间");
            return;
        }
        DialogMaker.showProgressDialog(this, "正在加载...");
        UserCenterPresenter presenter = new UserCenterPresenter();
        // Sends an empty id for a new highlight and the existing id when editing.
        presenter.saveHighlight(currentEntity == null ? "" : currentEntity.getHighlightId(), description, time, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                ToastHelper.showToastCenterLong(AddHighlightActivity.this, isEdit ? "修改成功" : "添加成功");
                DialogMaker.dismissProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                // Shows the message from the failure callback and keeps the screen open with its
                // input.
                ToastHelper.showToastCenterLong(AddHighlightActivity.this, msg);
                DialogMaker.dismissProgressDialog();
            }
        });

    }

}
