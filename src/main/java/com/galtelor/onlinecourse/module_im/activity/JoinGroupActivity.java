/*
 * Lists recommended groups for the member's exam label, with pull-to-refresh and paged load-more.
 * initData fetches the member's labels first. Each label of type 1 sets examLabelId and loads the
 * first page. An empty label list opens a picker of exam labels, and choosing one binds it to the
 * member and then loads. pageNo is shared: refresh resets it to 1 and each non-empty page moves it
 * on, so load-more asks for the page after the last one received. Header buttons open group search
 * or group creation, or close the screen.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.RecommendGroupAdapter;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.view.BottomExamLabelDialog;
import com.galtelor.onlinecourse.module_im.view.DividerItemDecoration;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.LabelBindDTO;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入群聊页面
 */

public class JoinGroupActivity extends IMBaseActivity {

    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private RecommendGroupAdapter groupAdapter;
    private SquarePresenter squarePresenter;
    /**
     * Next page to request. It starts at 1, is reset by getRecommendGroupList and goes up only
     * after a non-empty page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Label id that filters the groups. It is null until a label is found or bound, and "0" counts
     * as unset.
     */
    private String examLabelId;

    @Override
    protected void initData() {
        // Every request on this screen goes through this presenter, so it is created before the
        // label lookup that leads to the first page.
        squarePresenter = new SquarePresenter();
        getMyLabel();
    }

    @Override
    protected void initView() {
        groupAdapter = new RecommendGroupAdapter(this);
        id_recycler_view.setAdapter(groupAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        id_recycler_view.addItemDecoration(new DividerItemDecoration(this, 1)
                .setMargins(SizeUtils.dp2px(54), 0, 0, 0));
        // The refresh indicator is finished as soon as the request is sent, not when its result
        // comes back.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            getRecommendGroupList();
            refreshLayout.finishRefresh();
        });
        // Load-more passes the layout to getMoreData, which ends the loading state itself.
        smart_refresh.setOnLoadMoreListener(this::getMoreData);
    }

    private void getMyLabel() {
        squarePresenter.getMyLabel(ACacheDataUtil.getInstance().getMemberId(), new DataRequestCallBack<List<LabelItemEntity>>() {
            @Override
            public void onSuccessful(List<LabelItemEntity> data) {
                // A null or empty list means the member has no labels yet, so the label picker is
                // offered. A non-empty list with no type-1 label loads nothing.
                if (data != null && data.size() != 0) {
                    for (LabelItemEntity labelData : data) {
                        if (labelData.getLabelType() == 1){//1 试卷标签
                            examLabelId = labelData.getId();
                            getRecommendGroupList();
                        }
                    }
                } else {
                    getExamLabelList();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    private void getRecommendGroupList() {
        // No request is sent without a usable label id; for example, examLabelId "0" returns here.
        if (TextUtils.isEmpty(examLabelId) || "0".equals(examLabelId)) {
            return;
        }
        // Each refresh restarts at page 1. pageNo becomes 2 only once that page comes back
        // non-empty.
        pageNo = 1;
        squarePresenter.getRecommendGroupList(pageNo, pageSize, examLabelId, 1, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> data) {
                if (data != null && data.size() > 0) {
                    // setData replaces the list, unlike addData in getMoreData. An empty result
                    // keeps the old rows and leaves pageNo as it was.
                    groupAdapter.setData(data);
                    pageNo++;
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    /**
     * Requests page pageNo with the same label and page size. For example, after a refresh that
     * returned 10 groups, pageNo is 2, so this asks for rows 11 to 20.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        squarePresenter.getRecommendGroupList(pageNo, pageSize, examLabelId, 1, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> data) {
                //处理查询结果
                if (data != null && data.size() > 0) {
                    groupAdapter.addData(data);
                    pageNo++;
                } else {
                    // An empty page marks the end, so the layout stops offering load-more. A
                    // failed request instead finishes the load as failed.
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void getExamLabelList() {
        // Fetches the labels shown in the picker dialog. An empty or failed result shows no
        // dialog.
        squarePresenter.getLabelListByType(1, 999, "", 1, 0,
                new DataRequestCallBack<List<LabelItemEntity>>() {
                    @Override
                    public void onSuccessful(List<LabelItemEntity> data) {
                        if (data != null && data.size() > 0) {
                            BottomExamLabelDialog examLabelDialog = new BottomExamLabelDialog(JoinGroupActivity.this, data);
                            examLabelDialog.setClickListener(detailEntity -> {
                                // Binding sends a one-element list holding the chosen label's id
                                // and type.
                                List<LabelBindDTO> labelList = new ArrayList<>();
                                labelList.add(new LabelBindDTO(detailEntity.getId(), detailEntity.getLabelType()));
                                squarePresenter.bindLabel(ACacheDataUtil.getInstance().getMemberId(), labelList, new DataRequestCallBack<String>() {
                                    @Override
                                    public void onSuccessful(String data) {
                                        // On success the server's message is toasted, the chosen
                                        // id becomes examLabelId and the groups load, and only
                                        // then does the dialog close. On failure the dialog stays
                                        // open and the message is logged.
                                        ToastHelper.showToastCenterLong(JoinGroupActivity.this, data);
                                        examLabelId = detailEntity.getId();
                                        getRecommendGroupList();
                                        examLabelDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailed(String message) {
                                        LogUtil.e(message);
                                    }
                                });
                            });
                            examLabelDialog.show();
                        }
                    }

                    @Override
                    public void onFailed(String message) {

                    }
                });
    }


    @OnClick({R.id.id_view_search, R.id.id_view_create, R.id.back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_view_search:
                Intent intent = new Intent(this, SearchGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.id_view_create:
                startActivity(new Intent(this, CreateHighGroupActivity.class));
                break;
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_join_group;
    }
}
