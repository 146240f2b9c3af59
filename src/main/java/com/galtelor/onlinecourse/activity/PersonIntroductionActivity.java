/*
 * Edits the user's profile introduction. It prefills any old text passed as "oldProfile" and keeps
 * a live "length/300" counter. It also trims input past num characters. Save sends the trimmed
 * text through UserCenterPresenter.updateMember. On success it caches the text under
 * "pIntroduction", returns it as "newIntroduction" with RESULT_OK and finishes; on failure it only
 * shows a toast and stays open. onCreate reads the extra before initView and initData, and
 * initView must run before the other two because they use the views it finds.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.StringUtils;

/**
 * 设置个人简介
 */
public class PersonIntroductionActivity extends BaseActivity  {


    /**
     * 文本框最大输入字数
     */
    int num = 300;
    private LinearLayout mBackLl;
    private TextView mTvSave, mTvNum;
    private EditText mEtIntroduction;
    /**
     * content is set when save is tapped and read again by the success callback.
     */
    private String oldProfile, content;

    /**
     * Launches without an old profile or a result channel, so the field starts empty and no result
     * reaches the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonIntroductionActivity.class);

        context.startActivity(intent);
    }
    /**
     * Launches through an ActivityResultLauncher so the caller receives "newIntroduction" when the
     * save succeeds.
     */
    public static void start(ActivityResultLauncher<Intent> resultLauncher,Context context,String oldProfile) {
        Intent intent = new Intent(context, PersonIntroductionActivity.class);
        intent.putExtra("oldProfile",oldProfile);
        resultLauncher.launch(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_introduction);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();

         // Is null when the plain start method was used; initData then skips the prefill.
         oldProfile= getIntent().getStringExtra("oldProfile");


        initView();
        initData();
        initListener();

    }


    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so nothing is sent.
                content = mEtIntroduction.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入要修改的内容");
                } else {
                    //保存数据
                    UserCenterPresenter userCenterPresenter = new UserCenterPresenter();
                    userCenterPresenter.updateMember(content, new DataRequestCallBack<String>() {
                        @Override
                        public void onSuccessful(String bean) {
                            DialogMaker.dismissProgressDialog();
                            showToast("修改成功");
                            ACacheDataUtil.getInstance().saveStringData("pIntroduction",content);
                            Intent intent=new Intent();
                            intent.putExtra("newIntroduction",content);
                            // The result is set before finish so the launcher's callback receives
                            // it.
                            setResult(RESULT_OK,intent);
                            finish();

                        }

                        @Override
                        public void onFailed(String errMsg) {
                            // No result is set and the screen stays open, so the user can retry.
                            showToast("修改失败");
                        }
                    });
                }
            }
        });
    }

    private void initData() {
        if (!StringUtils.isEmpty(oldProfile)) {
            // 其他Activity传入的数据不为空时，显示旧的数据
            mEtIntroduction.setText(oldProfile);
            // An old profile of 120 characters puts the cursor after the last character and shows
            // "120/300".
            int length = oldProfile.length();
            //光标设置在文本末端
            mEtIntroduction.setSelection(length);
            //更新数目
            mTvNum.setText(String.format("%d/%d", length, num));
        }
        //设置文本改变监听
        mEtIntroduction.addTextChangedListener(new TextWatcher() {
            // Holds the text seen in onTextChanged, which afterTextChanged checks against the
            // limit.
            private CharSequence wordNum;
            private int selectionStart; //记录文本框光标的起始点
            private int selectionEnd; //记录文本框光标的结束点

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //(当文本改变的时候执行个方法)s原始文本 start开始点 count改变前字数 after改变后字数
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //(当文本改变的时候执行个方法)s原始文本 start开始点 before改变前字数 count字符串长度
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                //(当文本改变的时候执行个方法)回调文本输入框的输入文本

                //更新数字
                mTvNum.setText(String.format("%d/%d", s.length(), num));

                // Cursor positions at which the extra character is removed.
                selectionStart = mEtIntroduction.getSelectionStart();
                selectionEnd = mEtIntroduction.getSelectionEnd();

                // When typing a 301st character at the end, the text is 301 long with the cursor
                // at 301. Deleting from 300 to 301 removes that character, so the text is back to
                // 300. Changing the text again re-enters this watcher, which then updates the
                // counter to the new length.
                if (wordNum.length() > num) {
                    //删除多余的输入字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEtIntroduction.setText(s);
                    //恢复光标位置
                    mEtIntroduction.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * Must run before initData and initListener, which use these views.
     */
    private void initView() {
        mBackLl = findViewById(R.id.back_ll);
        mTvSave = findViewById(R.id.tv_save);
        mEtIntroduction = findViewById(R.id.et_introduction);
        mTvNum = findViewById(R.id.tv_num);
    }
}
