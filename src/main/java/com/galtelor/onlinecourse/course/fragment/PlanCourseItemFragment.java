/*
 * Shows one tab's pages of recommended courses, lets the user tick up to maxSelectCount of them,
 * and hands the choice to the hosting PlanRecommendActivity. init reads the CourseSonLabelDTO from
 * the "tabParam" argument, registers with EventBus, requests the first page, and wires the adapter
 * callbacks and the load-more listener. initData restarts paging at page 1, while getMoreData
 * continues from the pageNo left by the previous success. selectedList is shared by the adapter
 * callback and the send button and mirrors which rows are ticked. An EventBus message of type 8
 * switches selection mode on or off.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.course.activity.PlanRecommendActivity;
import com.galtelor.onlinecourse.course.adapter.CourseListAdapter;
import com.galtelor.onlinecourse.course.bean.CourseSonLabelDTO;
import com.galtelor.onlinecourse.course.bean.RecommendCourseDTO;
import com.galtelor.onlinecourse.course.bean.RecommendCourseEntity;
import com.galtelor.onlinecourse.course.presenter.CoursePresenter;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.HtmlFromUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanCourseItemFragment extends CommonBaseFragment {
    public static final int DEFAULT_MAX_SELECT_COUNT = 6;
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;
    @BindView(R.id.id_rl_no_data)
    RelativeLayout id_rl_no_data;
    @BindView(R.id.rl_choose_goods)
    RelativeLayout rl_choose_goods;
    @BindView(R.id.id_tv_count)
    TextView id_tv_count;
    @BindView(R.id.id_tv_send)
    TextView id_tv_send;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private CourseListAdapter listAdapter;

    private CourseSonLabelDTO tabDTO;
    /**
     * Upper bound checked before each new selection is added to selectedList.
     */
    private int maxSelectCount = DEFAULT_MAX_SELECT_COUNT;
    private List<RecommendCourseDTO> selectedList = new ArrayList<>();
    private CoursePresenter coursePresenter = new CoursePresenter();//http请求通用
    /**
     * pageNo is always the next page to request, hasMore is true only when the last page came back
     * full, and both are updated only on a non-empty success.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean hasMore = false;

    @Override
    public void init() {

        // The caller must put a CourseSonLabelDTO under "tabParam"; a missing bundle or value
        // fails here or in the first request.
        tabDTO = (CourseSonLabelDTO) getArguments().getSerializable("tabParam");
        // Registration pairs with the unregister in onDestroyView, so handEventBus receives events
        // only while the view exists.
        EventBus.getDefault().register(this);

        initData();

        listAdapter = new CourseListAdapter(getActivity());
        listAdapter.setClickListener(new CourseListAdapter.ItemClickListener() {
            @Override
            public void onSelected(boolean selected, RecommendCourseDTO goods) {
                if (selected) {
                    // With 6 items already chosen, a seventh tick is undone: the row is unticked,
                    // redrawn through updateData, and never added.
                    if (selectedList.size() >= maxSelectCount) {
                        ToastHelper.showToastCenterLong(getActivity(), "最多选择6个商品");
                        goods.setSelected(false);
                        listAdapter.updateData(goods);
                    } else {
                        selectedList.add(goods);
                    }
                } else {
                    // List.remove drops the first element equal to goods, so unticking relies on
                    // how RecommendCourseDTO defines equality.
                    selectedList.remove(goods);
                }
                //显示已选了多少件商品
                String tip = "<font color='#333333'>已选</font><font color='#2D8FF0'>"
                        + selectedList.size()
                        + "</font><font color='#333333'>件商品</font>";
                // Rebuilt after every tick or untick, so the count shown always matches
                // selectedList.size(); the number is drawn in blue between grey text.
                HtmlFromUtils.setTextFromHtml(getActivity(), id_tv_count, tip);

                // The send button gets the coloured background only while at least one item is
                // selected, and the grey one otherwise.
                if (selectedList.size() > 0) {
                    id_tv_send.setBackground(getResources().getDrawable(R.drawable.shape_bg_15radius));
                } else {
                    id_tv_send.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_15radius));
                }
            }

            @Override
            public void onSend(RecommendCourseDTO goods) {

                // Sends just this one item straight to the activity, ignoring selectedList.
                List<RecommendCourseEntity> sendList = new ArrayList<>();
                // Appending "" turns the course id into the String the entity expects.
                sendList.add(new RecommendCourseEntity(goods.getCourseImage(), goods.getCourseId() + "", goods.getGoodsName(), goods.getNickName(), goods.getProductType()));
                ((PlanRecommendActivity) getActivity()).onResultToSend(sendList);

            }

            @Override
            public void onItemClick(RecommendCourseDTO dto) {
                //单击Item，跳转到商品详情
                MaterialGuideActivity.start(getActivity(), dto.getCourseId() + "", false);

            }
        });
        id_recycler_view.setAdapter(listAdapter);
        id_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is off; only loading more at the bottom is enabled.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            // With hasMore false no request is made and the footer is told there is no more data.
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
    }

    private void initData() {
        // Restarts paging, so the next successful load sets pageNo to 2.
        pageNo = 1;
        DialogMaker.showProgressDialog(getActivity(), "加载中");
        // The parent id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException before any request is sent.
        coursePresenter.getCourseListByTab(Integer.valueOf(tabDTO.getParentId()), tabDTO.getLabelId(), pageNo,
                pageSize, new DataRequestCallBack<List<RecommendCourseDTO>>() {
                    @Override
                    public void onSuccessful(List<RecommendCourseDTO> result) {
                        DialogMaker.dismissProgressDialog();
                        // A null or empty first page shows the empty view and leaves hasMore
                        // false, so load-more never requests anything.
                        if (result != null && result.size() > 0) {
                            //数据加载到界面
                            listAdapter.setData(result);
                            // Example with pageSize 10: 10 rows gives hasMore true and pageNo 2; 7
                            // rows gives hasMore false.
                            hasMore = result.size() == pageSize;
                            pageNo++;

                            id_recycler_view.setVisibility(View.VISIBLE);
                            id_rl_no_data.setVisibility(View.GONE);
                        } else {
                            //空视图显示
                            id_recycler_view.setVisibility(View.GONE);
                            id_rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed first load is shown the same way as an empty result.
                        DialogMaker.dismissProgressDialog();
                        //空视图显示
                        id_recycler_view.setVisibility(View.GONE);
                        id_rl_no_data.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void getMoreData(RefreshLayout refreshLayout) {
        coursePresenter.getCourseListByTab(Integer.valueOf(tabDTO.getParentId()), tabDTO.getLabelId(), pageNo,
                pageSize, new DataRequestCallBack<List<RecommendCourseDTO>>() {
                    @Override
                    public void onSuccessful(List<RecommendCourseDTO> s) {
                        // Rows are appended, not replaced; an empty page marks the footer as
                        // having no more data without touching hasMore or pageNo.
                        if (s != null && s.size() > 0) {
                            listAdapter.addData(s);
                            hasMore = s.size() == pageSize;
                            pageNo++;
                        } else {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                        // The load-more state is finished on every success, whether or not rows
                        // arrived.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(String error) {
                        // finishLoadMore(false) reports a failed load; pageNo is unchanged, so the
                        // next attempt asks for the same page again.
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_course_item;
    }

    public CourseSonLabelDTO getTabDTO() {
        return tabDTO;
    }

    @OnClick({R.id.id_tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_send:
                // Clicks with nothing selected are ignored; otherwise every ticked item is
                // converted and handed to the activity in selection order.
                if (selectedList.size() > 0) {
                    ((PlanRecommendActivity) getActivity()).onResultToSend(transform(selectedList));
                }
                break;
        }
    }

    /**
     * Maps each DTO to a RecommendCourseEntity with the same fields as onSend, keeping list order;
     * an empty input gives an empty list.
     */
    private List<RecommendCourseEntity> transform(List<RecommendCourseDTO> selectedList) {
        List<RecommendCourseEntity> list = new ArrayList<>();
        for (RecommendCourseDTO dto : selectedList) {
            list.add(new RecommendCourseEntity(dto.getCourseImage(), dto.getCourseId() + "", dto.getGoodsName(), dto.getNickName(), dto.getProductType()));
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent event) {

        // Only event type 8 is handled; every other type is ignored.
        switch (event.getEventType()) {
            case 8:
                // Boolean.valueOf yields true only for "true" in any letter case, so any other
                // message, including null, turns selection mode and the choose-goods bar off.
                listAdapter.refreshDataStatus(Boolean.valueOf(event.getMessage()));
                rl_choose_goods.setVisibility(Boolean.valueOf(event.getMessage()) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
