/*
 * Edits the user's school name, prefilled from the caller's "oldSchool" extra and capped at num
 * characters. Saving sends an UpdateMemberReq with only the school set through
 * UserCenterPresenter. On success the screen returns RESULT_OK with the new value in a "newSchool"
 * extra and closes. On failure it stays open with a toast.
 */
package com.galtelor.onlinecourse.module_me.personcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;

import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.databinding.ActivityEditSchoolBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

public class EditSchoolActivity extends RxBaseActivity<ActivityEditSchoolBinding> {
    public static void start(ActivityResultLauncher<Intent> mResultLauncher, Context mContext, String oldSchool) {
        Intent intent = new Intent(mContext, EditSchoolActivity.class);
        intent.putExtra("oldSchool", oldSchool);
        mResultLauncher.launch(intent);
    }

    private String oldSchool;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_school;
    }

    @Override
    protected void initData() {
        // initView reads oldSchool, so this extra must be read before initView runs.
        oldSchool = getIntent().getStringExtra("oldSchool");
    }

    /**
     * Maximum school name length; the counter shows "length/15".
     */
    int num = 15;

    @Override
    protected void initView() {
        // A null or empty old value leaves the field blank and the counter as the layout sets it.
        if (!StringUtils.isEmpty(oldSchool)) {
            binding.idEtIntroduce.setText(oldSchool);
            int length = oldSchool.length();
            binding.idEtIntroduce.setSelection(length);
            binding.tvNum.setText(String.format("%d/%d", length, num));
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
                // Example: typing at cursor 7 of a 15-character name gives length 16 and cursor 8,
                // so delete(7, 8) removes the typed character; setText re-runs this watcher, which
                // sees 15 and stops.
                if (wordNum.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.idEtIntroduce.setText(s);
                    binding.idEtIntroduce.setSelection(tempSelection);
                }
            }
        });

        binding.tvSave.setOnClickListener(v -> {
            saveSchoolData();
        });

        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void saveSchoolData() {
        // Trimmed, so a whitespace-only entry is sent as an empty school; no emptiness check
        // blocks the request.
        String content = binding.idEtIntroduce.getText().toString().trim();
        DialogMaker.showProgressDialog(this, "正在加载...");
        UserCenterPresenter ucPresenter = new UserCenterPresenter();
        UpdateMemberReq updateMemberReq = new UpdateMemberReq();
        updateMemberReq.setSchool(content);
        ucPresenter.updateMember(updateMemberReq, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                com.netease.nim.uikit.common.ui.dialog.DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(EditSchoolActivity.this, "修改成功");
                Intent intent = new Intent();
                // An empty school is reported to the caller as the string "empty" rather than an
                // empty string.
                intent.putExtra("newSchool", TextUtils.isEmpty(content) ? "empty" : content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                com.netease.nim.uikit.common.ui.dialog.DialogMaker.dismissProgressDialog();
                // The screen stays open with the input unchanged so the user can retry.
                ToastHelper.showToastCenterLong(EditSchoolActivity.this, "修改失败");
            }
        });
    }

}
