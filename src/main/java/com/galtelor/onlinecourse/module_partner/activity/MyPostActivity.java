/*
 * Lists the current user's own posts with pull-to-refresh and paged load-more, and lets the user
 * edit, delete or open a chat from each item. getMyPost loads page 1 and replaces the adapter
 * data, while getMoreData appends later pages. Both share pageNo, pageSize and hasMore to track
 * their place. Editing goes through forwardRefreshLauncher and deleting through a confirm dialog.
 * Each of these paths calls getMyPost again on success, so the list restarts from page 1.
 */
package com.galtelor.onlinecourse.module_partner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonCenterActivity;
import com.galtelor.onlinecourse.module_partner.adapter.PartnerListAdapter;
import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.module_partner.presenter.PartnerPresenter;
import com.galtelor.onlinecourse.module_partner.view.NormalBottomDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends PartnerBaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.id_iv_no_data)
    ImageView id_iv_no_data;

    private PartnerListAdapter listAdapter;
    private PartnerPresenter partnerPresenter = new PartnerPresenter();

    /**
     * Next page to request. getMyPost resets it to 1, and each non-empty page moves it up by one.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * True only when the last page came back full, i.e. exactly pageSize items.
     */
    protected boolean hasMore = false;

    //进入修改页面
    private ActivityResultLauncher<Intent> forwardRefreshLauncher;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initData() {
        getMyPost();
    }

    @Override
    protected void initView() {

        // Registered in initView, which the base class runs from onCreate, so the launcher exists
        // before the activity starts, as AndroidX requires. Only a RESULT_OK return reloads the
        // list; any other result leaves it as it is.
        forwardRefreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK) {
                return;
            }
            getMyPost();
        });

        listAdapter = new PartnerListAdapter(this, true);
        listAdapter.setClickListener(new PartnerListAdapter.OnClickListener() {
            @Override
            public void onComplaint(DzEntity dzEntity) {

            }

            @Override
            public void onDzChat(DzEntity dzEntity) {
                IMHelper.getInstance().goDzChat(MyPostActivity.this, dzEntity.getMemberId());
            }

            @Override
            public void onDelete(int pos, DzEntity dzEntity) {
                // The item menu is a bottom dialog with two actions. Edit opens
                // PublishPostActivity through the launcher, so a saved edit refreshes this list.
                // Delete asks for confirmation first.
                NormalBottomDialog dialog = new NormalBottomDialog(MyPostActivity.this, 1);
                dialog.setItemClickCallback(new NormalBottomDialog.OnItemClickCallback() {
                    @Override
                    public void onItemClick() {
                        //编辑
                        PublishPostActivity.start(forwardRefreshLauncher, MyPostActivity.this, true, dzEntity);
                    }

                    @Override
                    public void onDeleteClick() {
                        //删除
                        showDeleteConfirmDialog(dzEntity.getDzId());
                    }
                });
                dialog.show();
            }

            @Override
            public void onGoPersonalCenter(DzEntity dzEntity) {
                // Posts without a member id do not open a personal center.
                if (!TextUtils.isEmpty(dzEntity.getMemberId())) {
                    PersonCenterActivity.start(MyPostActivity.this, dzEntity.getMemberId());
                }
            }
        });
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh restarts from page 1 through initData. The spinner closes right away,
        // before the request returns.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });
        // Load-more only sends a request when the previous page was full; otherwise no request is
        // made.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    /**
     * Used for both an empty first page and a failed first load: it shows the no-data image and
     * clears the adapter.
     */
    private void setEmptyView() {
        id_iv_no_data.setVisibility(View.VISIBLE);
        listAdapter.setData(new ArrayList<>());
    }

    /**
     * 获取我的动态列表
     */
    public void getMyPost() {
        pageNo = 1;
        // Example with pageSize 10: 10 items replace the list, set hasMore to true and leave
        // pageNo at 2, while 7 items set hasMore to false. A null or empty list shows the empty
        // view instead.
        partnerPresenter.getMyDzInfoList(1, pageSize, new DataRequestCallBack<List<DzEntity>>() {
            @Override
            public void onSuccessful(List<DzEntity> dzEntityList) {
                if (dzEntityList == null || dzEntityList.size() == 0) {
                    setEmptyView();
                    return;
                }
                listAdapter.setData(dzEntityList);
                hasMore = dzEntityList.size() == pageSize;
                pageNo++;
                id_iv_no_data.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(String errStr) {
                setEmptyView();
            }
        });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        // Requests the current pageNo and appends the result. An empty page marks the layout as
        // having no more data and leaves pageNo as it is.
        partnerPresenter.getMyDzInfoList(pageNo, pageSize, new DataRequestCallBack<List<DzEntity>>() {
            @Override
            public void onSuccessful(List<DzEntity> dzEntityList) {
                if (dzEntityList == null || dzEntityList.size() == 0) {
                    smart_refresh.finishLoadMoreWithNoMoreData();
                } else {
                    listAdapter.addData(dzEntityList);
                    hasMore = dzEntityList.size() == pageSize;
                    pageNo++;
                }
                refreshLayout.finishLoadMore();
            }

            // A failure leaves pageNo unchanged, so the next load-more retries the same page; the
            // load-more spinner is finished as failed here.
            @Override
            public void onFailed(String errStr) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void deleteMyDz(String dzId) {
        // A successful delete reloads from page 1 instead of removing the item locally. A failure
        // only shows a toast and keeps the list.
        partnerPresenter.deleteMyDz(dzId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String response) {
                ToastHelper.showToastCenterLong(MyPostActivity.this, "删除成功");
                //删除成功，重新获取列表数据
                getMyPost();
            }

            @Override
            public void onFailed(String errStr) {
                ToastHelper.showToastCenterLong(MyPostActivity.this, "删除失败");
            }
        });
    }

    @OnClick({R.id.back_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_ll) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        // Every back press, including the back_ll button, returns RESULT_OK to the activity that
        // launched this one.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    private void showDeleteConfirmDialog(String dzId) {
        // Confirm dismisses the dialog before starting the delete. Cancel, the back key or a touch
        // outside only closes it.
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_partner_delete);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView id_tv_confirm = dialog.findViewById(R.id.id_tv_confirm);
        TextView id_tv_cancel = dialog.findViewById(R.id.id_tv_cancel);

        id_tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            //删除
            deleteMyDz(dzId);
        });
        id_tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

}
