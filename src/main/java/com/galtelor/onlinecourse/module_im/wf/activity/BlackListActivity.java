/*
 * Screen that lists the user's blocked IM contacts and lets them unblock one. initView wires the
 * adapter over dataList and the back button, and initData loads the list through IMPresenter. An
 * unblock tap in the adapter calls deleteBlack, which asks for the block to be removed, clears the
 * local flag in IMHelper and drops the row. Callers start it through an ActivityResultLauncher and
 * receive RESULT_OK once an unblock succeeds.
 */
package com.galtelor.onlinecourse.module_im.wf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.databinding.ActivityBlackListBinding;
import com.galtelor.onlinecourse.module_im.bean.BlackUserEntity;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.module_im.wf.adapter.BlackListAdapter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends RxBaseActivity<ActivityBlackListBinding> {

    /**
     * Launching through the caller's launcher lets that caller's result callback see the RESULT_OK
     * set after an unblock.
     */
    public static void start(ActivityResultLauncher<Intent> launcher, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BlackListActivity.class);
        launcher.launch(intent);
    }

    private BlackListAdapter blackListAdapter;

    @Override
    protected void initData() {
        getBlackList();
    }


    private List<BlackUserEntity> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        blackListAdapter = new BlackListAdapter(this, dataList);
        blackListAdapter.setListener((position, memberId) -> {
            deleteBlack(position, memberId);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(blackListAdapter);
        binding.ivBack.setOnClickListener(view -> finish());
    }


    private void getBlackList() {
        IMPresenter presenter = new IMPresenter();
        presenter.getBlackList(new DataRequestCallBack<List<BlackUserEntity>>() {
            @Override
            public void onSuccessful(List<BlackUserEntity> data) {
                // A null or empty response returns early, so whatever rows the adapter already
                // shows stay on screen.
                if (data == null || data.isEmpty()) {
                    return;
                }
                blackListAdapter.setNewData(data);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void deleteBlack(int position, String memberId) {
        DialogMaker.showProgressDialog(this, "正在加载...");
        IMPresenter presenter = new IMPresenter();
        // Both the id sent here and the one cleared in IMHelper are IM_HEAD prepended to the row's
        // bare memberId.
        presenter.deleteBlackList(NetFunctionIdUtil.IM_HEAD + memberId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                IMHelper.getInstance().setBlackListFlag(NetFunctionIdUtil.IM_HEAD + memberId, false);
                ToastHelper.showToastCenterLong(BlackListActivity.this, "取消拉黑成功");
                setResult(RESULT_OK);
                // The row is removed by the position captured at tap time, so the list must not
                // have shifted while the request was running.
                blackListAdapter.remove(position);
                blackListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                // On failure the returned message is shown, the progress dialog is closed and the
                // list stays unchanged.
                ToastHelper.showToastCenterLong(BlackListActivity.this, msg);
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }
}
