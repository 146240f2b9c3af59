/*
 * Lists the follows returned by CompanionTearchPresenter and lets the user unfollow one. initData
 * loads them into mFollowList, and FollowUserAdapter shares that same list by reference, so every
 * change to it is followed by onShowFollowData to refresh the adapter and switch between the list
 * and the empty view. A tap on a row's follow-state view stores its position in
 * mCurrentClickPosition and opens TeacherServiceAttentionDialog. The dialog's click callback sends
 * the unfollow request, and a successful request removes that position from the list.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.dialog.TeacherServiceAttentionDialog;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityFollowUserBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.FollowUserBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：关注的用户页面
 */
public class FollowUserActivity extends RxBaseActivity<ActivityFollowUserBinding> {

    private CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    private FollowUserAdapter mFollowAdapter;
    /**
     * Same instance handed to FollowUserAdapter, so it is changed in place with clear, addAll and
     * remove and never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<FollowUserBean> mFollowList = new ArrayList<>();
    private TeacherServiceAttentionDialog mTeacherServiceAttentionDialog;
    /**
     * Adapter position of the last tapped row, read later by onTeacherUnFollow when the dialog is
     * confirmed, so it has to stay valid until then.
     */
    private int mCurrentClickPosition = 0;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FollowUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_follow_user;
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFollowAdapter = new FollowUserAdapter(mFollowList);
        binding.recyclerView.setAdapter(mFollowAdapter);

        // The adapter fires this only from a row's follow-state view, not from the whole row.
        mFollowAdapter.setOnItemClickListener(position -> {
            mCurrentClickPosition = position;
            showTeacherAttentionDialog();
        });
    }

    @Override
    protected void initData() {
        presenter.onGetFollowList(new DataRequestCallBack<List<FollowUserBean>>() {
            @Override
            public void onSuccessful(List<FollowUserBean> result) {
                // Clearing and refilling rather than assigning a new list keeps the adapter's
                // reference pointing at the loaded data.
                mFollowList.clear();
                mFollowList.addAll(result);
                onShowFollowData();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(FollowUserActivity.this, msg);
            }
        });
    }

    private void onShowFollowData() {
        // Runs after each change to mFollowList; an empty list hides the RecyclerView and shows
        // llNoData instead.
        mFollowAdapter.notifyDataSetChanged();
        if (mFollowList.isEmpty()) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.llNoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    private void showTeacherAttentionDialog() {
        //弹出关注老师弹窗
        mTeacherServiceAttentionDialog = new TeacherServiceAttentionDialog(this, "1");
        mTeacherServiceAttentionDialog.show();
        mTeacherServiceAttentionDialog.setOnClickListener(() -> {
            onTeacherUnFollow();
        });
    }

    private void onTeacherUnFollow() {
        // The teacher id is read at mCurrentClickPosition when the request is sent, and the same
        // index is removed on success; on failure the list is unchanged and only a toast is shown.
        presenter.onTeacherUnFollow(mFollowList.get(mCurrentClickPosition).getTeacherMemberId(), new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                mFollowList.remove(mCurrentClickPosition);
                onShowFollowData();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToast(FollowUserActivity.this, msg);
            }
        });
    }
}
