/*
 * Edits the user's nickname. The screen opens with the current name, limits input to num
 * characters with a live count, and on save sends the trimmed name to the member-update service.
 * Callers start it through startForEditInfo with an ActivityResultLauncher and receive the new
 * name as the newUserName extra with RESULT_OK. After the server accepts the change, the same name
 * is also pushed to the chat kit's profile through UserViewModel, and the screen closes.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProviders;

import cn.wildfire.chat.kit.user.UserViewModel;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.databinding.ActivityReviseInfoBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.Collections;

public class ReviseInfoActivity extends RxBaseActivity<ActivityReviseInfoBinding> {

    private String oldUserName;
    /**
     * Maximum nickname length, used both as the cutoff in the text watcher and as the second
     * number in the counter.
     */
    int num = 20;
    private UserViewModel userViewModel;

    public static  void startForEditInfo(ActivityResultLauncher<Intent> launcher, Context context, String oldUserName) {
        Intent intent = new Intent(context, ReviseInfoActivity.class);
        intent.putExtra("oldUserName",oldUserName);
        launcher.launch(intent);
    }

    @Override
    protected void initData() {
        // initView reads oldUserName, so it depends on this having run first.
        oldUserName = getIntent().getStringExtra("oldUserName");
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void initView() {

        // Prefills the field with the old name, puts the cursor at its end and shows its length.
        // For "Tom" the counter reads "3/20" and the cursor sits at index 3. An empty or missing
        // name leaves the field and counter as the layout sets them.
        if (!StringUtils.isEmpty(oldUserName)) {
            binding.idEtIntroduce.setText(oldUserName);
            int currentNum = oldUserName.length();
            binding.idEtIntroduce.setSelection(currentNum);
            binding.tvNum.setText(String.format("%d/%d",currentNum,num));
        }

        binding.idEtIntroduce.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can compare the new text's length against num.
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvNum.setText(String.format("%d/%d",s.length(),num));

                selectionStart = binding.idEtIntroduce.getSelectionStart();
                selectionEnd = binding.idEtIntroduce.getSelectionEnd();
                // over the limit: drop the character just before the cursor
                if (text.length() > num) {
                    // Only one character is removed per pass. Calling setText reruns this watcher
                    // on the shortened text, which rewrites the counter. Typing a 21st character
                    // first shows "21/20", and the rerun then shows "20/20".
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.idEtIntroduce.setText(s);
                    binding.idEtIntroduce.setSelection(tempSelection);
                }
            }
        });

        binding.tvSave.setOnClickListener(v -> {
            saveNickNameData();
        });

        binding.ivBack.setOnClickListener(v-> {
            finish();
        });

    }

    private void saveNickNameData() {
        // Spaces at either end are dropped before both the empty check and the request, so a name
        // made only of spaces counts as empty.
        String trim = binding.idEtIntroduce.getText().toString().trim();

        if(TextUtils.isEmpty(trim)){
            ToastHelper.showToastCenterLong(ReviseInfoActivity.this, "请输入昵称");
            return;
        }
        // Both callbacks dismiss this dialog, so either outcome clears it.
        DialogMaker.showProgressDialog(ReviseInfoActivity.this, "正在加载...");

        UpdateMemberReq updateMemberReq = new UpdateMemberReq();
        updateMemberReq.setMemberName(trim);

        UserCenterPresenter userCenterPresenter = new UserCenterPresenter();
        userCenterPresenter.updateMember(updateMemberReq, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(ReviseInfoActivity.this, "修改成功");
                Intent intent = new Intent();
                intent.putExtra("newUserName",trim);
                // The result is set before finish so the launcher receives the new name.
                setResult(RESULT_OK,intent);

                // The chat profile is updated only after the member update succeeds, so a failed
                // save changes neither.
                ModifyMyInfoEntry entry = new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, trim);
                userViewModel.modifyMyInfo(Collections.singletonList(entry));

                finish();
            }

            @Override
            public void onFailed(String error) {
                DialogMaker.dismissProgressDialog();
                // On failure the activity stays open with the typed name, ready for another try.
                ToastHelper.showToastCenterLong(ReviseInfoActivity.this, "修改失败");
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_revise_info;
    }

}
