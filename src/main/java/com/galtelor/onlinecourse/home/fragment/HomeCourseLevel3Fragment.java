/*
 * Shows a paged list of courses for one home-page label tab, with an optional province filter and
 * a choice of sort orders. initData reads the tab from the fragment arguments and builds the
 * province grid and the sort label panel. initView wires the course adapter, pull-to-refresh,
 * load-more and the filter buttons, and it dereferences tabDTO, so it relies on initData having
 * run first. Every filter change and refresh goes through loadData to getCourseList, which
 * restarts at page 1. Load-more calls getMoreData, which appends the page held in pageNo. The two
 * calls share province, sortType, pageNo and hasMore.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.databinding.FramentHomeCourseLevel3Binding;
import com.galtelor.onlinecourse.home.adapter.HomeCourseAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeProvinceV2Adapter;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.home.model.HomeLabelBean;
import com.galtelor.onlinecourse.home.model.HomeProvinceEntity;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.CombCourseDetailActivity;
import com.galtelor.onlinecourse.module_course.MultipleCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.request_bean.GetHomePageCourseInfoReq;
import com.galtelor.onlinecourse.util.DeviceUtils;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class HomeCourseLevel3Fragment extends RxLazyLoadFragment<FramentHomeCourseLevel3Binding> {

    private HomeLabelBean tabDTO;
    private CoursePresenter coursePresenter = new CoursePresenter();
    private String province = "";
    /**
     * Number of the next page to request. getCourseList resets it to 1, and each non-empty
     * response adds one, so after a first load it is 2.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * True only when the last response filled a whole page. With pageSize 10, a 10-item response
     * sets it true and a 7-item response sets it false, so the next load-more stops at once.
     */
    protected boolean hasMore = false;
    private HomeCourseAdapter courseAdapter;
    private String sortType = "1";    //排序类型：1-综合（默认值） 2-销量 3/4-价格 6-最新
    private List<HomeProvinceEntity> provinceList = new ArrayList<>();
    private List<RecommendSortEntity> recommendSortEntityList = new ArrayList<>();
    /**
     * Direction of the next price sort. It starts true, so the first price tap sends "3", flips
     * it, and the next tap sends "4". Choosing a recommend sort never resets it.
     */
    private boolean isPriceUp = true;

    public HomeLabelBean getTabDTO() {
        return tabDTO;
    }
    public HomeCourseLevel3Fragment(){

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frament_home_course_level_3;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    protected void loadData() {
        getCourseList();
    }

    @Override
    protected void initData() {
        // Assumes the creator put a Serializable HomeLabelBean under "tabParam". With no arguments
        // bundle, getArguments() returns null and this line throws.
        tabDTO = (HomeLabelBean) getArguments().getSerializable("tabParam");
        initProvinceView();
        initRecommendSort();
    }

    /**
     * Created only in initProvinceView, and only when the tab allows province filtering, so it
     * stays null otherwise.
     */
    HomeProvinceV2Adapter provinceAdapter;
    @Override
    protected void initView() {
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new HomeCourseAdapter(mContext);
        courseAdapter.setSpecialType(tabDTO.isSpecialType());
        binding.idRecyclerView.setAdapter(courseAdapter);
        // Routes a tapped course by its type code to the matching detail screen. Any other code
        // falls back to the entity's linkTo route, and the tap does nothing when linkTo is null or
        // empty.
        courseAdapter.setClickListener(entity -> {
            String courseType = entity.getCourseType();
            String courseId = entity.getCourseId();
            if ("16".equals(entity.getCourseType())) {
                MaterialGuideActivity.start(mContext, entity.getCourseId(), false);
            } else if ("12".equals(entity.getCourseType())
                    || "13".equals(entity.getCourseType())) {
                NewCourseGuideActivity.start(mContext, courseId, courseType);
            } else if ("20".equals(entity.getCourseType())) {
                MultipleCourseGuideActivity.start(mContext, courseId, courseType);
            } else if ("40".equals(entity.getCourseType())){
                CombCourseDetailActivity.start(mContext,courseId,courseType);
            } else {
                //跳转到自由路径
                if (null != entity.getLinkTo() && !entity.getLinkTo().isEmpty()) {
                    MainRouteUtil.getInstance().enterRoute(getActivity(),entity.getLinkTo());
                }
            }
        });
        // finishRefresh runs right after the request is sent, so the pull indicator closes before
        // data arrives. The progress dialog from getCourseList covers the wait.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            loadData();
            refreshLayout.finishRefresh();
        });
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreData(refreshLayout);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        binding.tvProvince.setOnClickListener(view -> {
            // Toggles the province panel based on its current visibility. The arrow points up
            // while open and down while closed, and it uses the checked style whenever the button
            // shows a province other than "全国".
            boolean open = binding.rlProvince.getVisibility() != View.VISIBLE;
            Drawable drawable;
            if (open) {
                if ("全国".equals(binding.tvProvince.getText())) {
                    //未被选中
                    drawable = getResources().getDrawable(R.mipmap.triangle_top_common);
                } else {
                    drawable = getResources().getDrawable(R.drawable.triangle_top_checked);
                }
            } else {
                if ("全国".equals(binding.tvProvince.getText())) {
                    //未被选中
                    drawable = getResources().getDrawable(R.drawable.triangle_bottom_common);
                } else {
                    drawable = getResources().getDrawable(R.drawable.triangle_bottom_checked);
                }
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
            // its intrinsic size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvProvince.setCompoundDrawables(null, null, drawable, null);
            binding.rlProvince.setVisibility(open ? View.VISIBLE : View.GONE);
        });
        binding.tvRecommendSort.setOnClickListener(view -> {
            boolean open = binding.rlRecommendSort.getVisibility() != View.VISIBLE;
            binding.rlRecommendSort.setVisibility(open ? View.VISIBLE : View.GONE);
            // Opening or closing the sort panel always hides the province panel, so only one
            // overlay is shown at a time.
            binding.rlProvince.setVisibility(View.GONE);
        });
        binding.tvPriceSort.setOnClickListener(view -> {
            // The current direction is used first and then flipped. The sort panel is closed
            // because price sorting replaces any recommend sort.
            refreshSortView(isPriceUp ? "3" : "4", "价格");
            isPriceUp = !isPriceUp;
            binding.rlRecommendSort.setVisibility(View.GONE);
        });
        binding.rlRecommendSort.setOnClickListener(view -> {
            binding.rlRecommendSort.setVisibility(View.GONE);
        });
        // A tap on the dimmed province overlay closes it and resets the arrow to point down,
        // keeping the checked style when a province is selected.
        binding.rlProvince.setOnClickListener(view -> {
            Drawable drawable;
            if ("全国".equals(binding.tvProvince.getText())) {
                //未被选中
                drawable = getResources().getDrawable(R.drawable.triangle_bottom_common);
            } else {
                drawable = getResources().getDrawable(R.drawable.triangle_bottom_checked);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvProvince.setCompoundDrawables(null, null, drawable, null);
            binding.rlProvince.setVisibility(View.GONE);
        });
    }

    /**
     * Loads page 1 with the current filters and replaces the list. An empty or null result swaps
     * the list for the no-data view. A failure only shows the message and leaves the shown list as
     * it was.
     */
    private void getCourseList() {
        DialogMaker.showProgressDialog(mContext, "正在加载...");
        pageNo = 1;
        GetHomePageCourseInfoReq req = new GetHomePageCourseInfoReq();
        req.setParentLabelId(tabDTO.getParentId());
        req.setSonLabelId(tabDTO.getSonLabelId());
        req.setLabelType(tabDTO.getLabelType());
        // The third-level label id is sent only when the tab has a third level. Otherwise the
        // request field is not set.
        if (!tabDTO.isEmptyThird()) {
            req.setThirdLabelId(tabDTO.getLabelId());
        }
        req.setProvince(province);
        req.setSortType(sortType);
        // The request carries paging values as strings, e.g. "1" and "10".
        req.setPageNo(pageNo + "");
        req.setPageSize(pageSize + "");
        req.setSpecialType("");
        coursePresenter.getHomePageCourseInfo(req, new DataRequestCallBack<List<HomeCourseBean>>() {
            @Override
            public void onSuccessful(List<HomeCourseBean> data) {
                DialogMaker.dismissProgressDialog();
                if (null != data && !data.isEmpty()) {
                    courseAdapter.setData(data);
                    binding.rlNoData.setVisibility(View.GONE);
                    binding.smartRefresh.setVisibility(View.VISIBLE);
                    // A full page implies there may be more. For example, 10 items with pageSize
                    // 10 sets hasMore true and moves pageNo from 1 to 2.
                    hasMore = data.size() == pageSize;
                    pageNo += 1;
                } else {
                    binding.smartRefresh.setVisibility(View.GONE);
                    binding.rlNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(mContext, msg);
            }
        });
    }

    /**
     * Builds the same request as getCourseList, but with the current pageNo, and appends the
     * result. The caller's refresh layout must be finished on every path, or its loading footer
     * stays visible.
     */
    private void getMoreData(RefreshLayout refreshLayout) {
        GetHomePageCourseInfoReq req = new GetHomePageCourseInfoReq();
        req.setParentLabelId(tabDTO.getParentId());
        req.setSonLabelId(tabDTO.getSonLabelId());
        req.setLabelType(tabDTO.getLabelType());
        if (!tabDTO.isEmptyThird()) {
            req.setThirdLabelId(tabDTO.getLabelId());
        }
        req.setProvince(province);
        req.setSortType(sortType);
        req.setPageNo(pageNo + "");
        req.setPageSize(pageSize + "");
        req.setSpecialType("");
        coursePresenter.getHomePageCourseInfo(req, new DataRequestCallBack<List<HomeCourseBean>>() {
            @Override
            public void onSuccessful(List<HomeCourseBean> data) {
                if (null != data && !data.isEmpty()) {
                    courseAdapter.addData(data);
                    hasMore = data.size() == pageSize;
                    pageNo += 1;
                } else {
                    // An empty page marks the end of the list. pageNo is not advanced, and
                    // finishLoadMore below still runs.
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToast(mContext, msg);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Stores the chosen sort, restyles the two sort buttons so only the active kind is
     * highlighted, then reloads from page 1. An empty sortType only resets the recommend button.
     */
    private void refreshSortView(String sortType, String simpleText) {
        this.sortType = sortType;
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_refresh_checked);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if ("".equals(sortType)) {
            clearSortView(true);
        } else if ("1".equals(sortType) || "2".equals(sortType) || "6".equals(sortType)) {
            //综合、销量、最新
            binding.tvRecommendSort.setText(simpleText);
            // The recommend button takes the short name of the chosen option, e.g. "销量" for
            // sortType "2", in the highlight colour.
            binding.tvRecommendSort.setTextColor(Color.parseColor("#2D8FF0"));
            binding.tvRecommendSort.setCompoundDrawables(null, null, drawable, null);
            // A recommend sort is active, so the price button goes back to its neutral two-arrow
            // state.
            clearSortView(false);
        } else if ("3".equals(sortType)) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.triangle_top_checked);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // sortType "3" shows an upward checked triangle and "4" a downward one. This matches
            // isPriceUp being true before the tap that sent "3".
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable1, null);
            binding.tvPriceSort.setTextColor(Color.parseColor("#2D8FF0"));
            // A price sort is active, so the recommend button is reset and its label selection is
            // cleared.
            clearSortView(true);
        } else if ("4".equals(sortType)) {
            Drawable drawable1 = getResources().getDrawable(R.drawable.triangle_bottom_checked);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable1, null);
            binding.tvPriceSort.setTextColor(Color.parseColor("#2D8FF0"));
            clearSortView(true);
        }
        //加载课程列表
        loadData();
    }

    /**
     * true resets the recommend button to "综合" in grey and clears every selected label in the sort
     * panel. false resets the price button to "价格" in grey with the two-arrow icon.
     */
    private void clearSortView(boolean isPriceSort) {
        if (isPriceSort) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_refresh_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvRecommendSort.setText("综合");
            binding.tvRecommendSort.setTextColor(Color.parseColor("#666666"));
            binding.tvRecommendSort.setCompoundDrawables(null, null, drawable, null);
            binding.labelRecommendSort.clearAllSelect();
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_filter_two_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvPriceSort.setText("价格");
            binding.tvPriceSort.setTextColor(Color.parseColor("#666666"));
            binding.tvPriceSort.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Fills the sort panel with three options whose codes match the recommend branch of
     * refreshSortView. Index 0 is preselected to match the default sortType "1".
     */
    private void initRecommendSort() {
        recommendSortEntityList.add(new RecommendSortEntity("1", "综合排序", "综合"));
        recommendSortEntityList.add(new RecommendSortEntity("2", "销量排序", "销量"));
        recommendSortEntityList.add(new RecommendSortEntity("6", "最新排序", "最新"));
        binding.labelRecommendSort.setLabels(recommendSortEntityList, (label, position, data) -> {
            return data.getSortText();
        });
        binding.labelRecommendSort.setSelects(0);
        binding.labelRecommendSort.setOnLabelClickListener((label, data, position) -> {
            // When the tap deselected the only chosen label, the selection list is empty, so the
            // sort falls back to "1" rather than keeping a sort with nothing highlighted.
            List<Integer> selectList = binding.labelRecommendSort.getSelectLabels();
            if (null != selectList && !selectList.isEmpty()) {
                refreshSortView(((RecommendSortEntity) data).getSortType(), ((RecommendSortEntity) data).getSimpleText());
            } else {
                //没有选中
                refreshSortView("1", "综合");
            }
            binding.rlRecommendSort.setVisibility(View.GONE);
        });
    }

    /**
     * Lombok generates the all-arguments constructor in field order (sortType, sortText,
     * simpleText), plus accessors, toString and equals/hashCode. sortText is the label shown in
     * the panel, and simpleText is the shorter text put on the recommend button.
     */
    @AllArgsConstructor
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    static class RecommendSortEntity {
        String sortType;
        String sortText;
        String simpleText;
    }

    /**
     * The province button is hidden unless the tab's hasProvince is "1". In that case the province
     * stays "" and every request is sent with that empty value.
     */
    private void initProvinceView() {
        if (null == tabDTO || !"1".equals(tabDTO.getHasProvince())) {
            //不支持省份筛选
            binding.tvProvince.setVisibility(View.GONE);
            return;
        }
        provinceList = tabDTO.getProvinceList();
        // Three-column grid with 15dp horizontal and vertical spacing between cells.
        binding.recyclerViewProvince.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerViewProvince.addItemDecoration(new GridSpaceItemDecoration(3, DeviceUtils.dp2Pix(mContext, 15.0F), DeviceUtils.dp2Pix(mContext, 15.0F)));
        provinceAdapter  = new HomeProvinceV2Adapter(mContext);
        binding.recyclerViewProvince.setAdapter(provinceAdapter);
        provinceAdapter.setData(tabDTO.getProvinceList());
        provinceAdapter.setClickListener(provinceDTO -> {
            //选择省份
            province = provinceDTO.getProvinceName();
            binding.tvProvince.setText(provinceDTO.getProvinceName());
            binding.tvProvince.setTextColor(Color.parseColor("全国".equals(province) ? "#666666" : "#226CFF"));
            Drawable drawable;
            if ("全国".equals(province)) {
                //未被选中
                drawable = getResources().getDrawable(R.drawable.triangle_bottom_common);
            } else {
                drawable = getResources().getDrawable(R.drawable.triangle_bottom_checked);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvProvince.setCompoundDrawables(null, null, drawable, null);
            // Reloads page 1 with the new province before the panel closes, keeping the current
            // sort.
            loadData();
            binding.rlProvince.setVisibility(View.GONE);
        });
    }

}
