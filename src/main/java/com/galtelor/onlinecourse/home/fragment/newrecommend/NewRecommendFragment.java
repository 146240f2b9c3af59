/*
 * Builds the home recommend screen from three lists: a 5-column route button grid, a 3-column
 * banner grid with mixed span widths, and a 2-column staggered course feed backed by
 * `HomeWaterfallAdapter`. `onCreateView` inflates the layout, `initView` wires the lists and
 * listeners, and `initData` starts the banner request and the first course-page request. `page`
 * and `isBottom` are shared paging state. `getCourseList` (also used by pull-to-refresh) resets
 * them and replaces the feed. Reaching the bottom of the scroll view bumps `page`, and
 * `getMoreCourseList` appends the result. All responses are observed on the main thread, where
 * they update the adapters.
 */
package com.galtelor.onlinecourse.home.fragment.newrecommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.HomeGridAdapter;
import com.galtelor.onlinecourse.home.model.HomeBannerBean;
import com.galtelor.onlinecourse.home.model.HomeBannerList;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.CombCourseDetailActivity;
import com.galtelor.onlinecourse.module_course.MultipleCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetIndexBannerBean;
import com.galtelor.onlinecourse.result.GetIndexCourseTempBean;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NewRecommendFragment extends BaseFragment implements View.OnClickListener {

    private ScrollViewExt scrollViewExt;
    private TextView tv_noData;

    /**
     * Set when a course response has no courses. From then on, reaching the bottom only shows the
     * end message until `getCourseList` clears it.
     */
    private boolean isBottom = false;

    private HomeGridAdapter homeGridAdapter;

    private HomeBannerAdapter bannerAdapter;

    private HomeWaterfallAdapter waterfallAdapter;

    private SmartRefreshLayout mSmartrefresh;

    /**
     * 1-based page number sent with each course request, with `pageSize` items per page.
     */
    private int page = 1;
    private int pageSize = 20;

    private MaxRecyclerView buttonRv;
    private RecyclerView courseRv;
    private RecyclerView recyclerView;

    /**
     * Compared with `bannerAdapter` view types in the span lookup: type 0 spans all 3 columns,
     * type 2 spans 2, and type 1 spans 1.
     */
    public static final int THREE_ITEM_TYPE = 0;
    public static final int ONE_ITEM_TYPE = 1;
    public static final int TWO_ITEM_TYPE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `view` is the inherited field that `initView` uses for every `findViewById`, so it must
        // be set first.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initData();
        return view;
    }

    private void initView() {
        tv_noData = view.findViewById(R.id.tv_noData);
        tv_noData.setText("正在加载...");

        scrollViewExt = view.findViewById(R.id.scrollerView);
        scrollViewExt.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // The page is incremented before the request. A failed or unsuccessful response
                // rolls it back, so the next scroll asks for the same page again.
                if (isBottom) {
                    // Once paging has ended, this only changes the footer text and sends no
                    // request.
                    tv_noData.setText("已经到底了，看看其他内容吧");
                } else {
                    page = page + 1;
                    getMoreCourseList();
                }

            }

            @Override
            public void onScrolledToTop() {

            }
        });


        buttonRv = view.findViewById(R.id.button_recyclerView);
        // Five route buttons per row.
        buttonRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        buttonRv.addItemDecoration(new GridSpaceItemDecoration(5, dp2Pix(mContext,12), dp2Pix(mContext,0)));
        homeGridAdapter = new HomeGridAdapter(mContext);
        homeGridAdapter.setListener(new HomeGridAdapter.onClickListener() {
            @Override
            public void onClick(HomeRouteBean bean) {
                MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getWebUrl());
            }
        });
        buttonRv.setAdapter(homeGridAdapter);


        courseRv = view.findViewById(R.id.courseRv);
        // Two vertical staggered columns, so cards of different heights pack into whichever column
        // is shorter.
        courseRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        courseRv.addItemDecoration(new GridSpaceItemDecoration(2,dp2Pix(mContext,9), dp2Pix(mContext,9)));

        waterfallAdapter = new HomeWaterfallAdapter(mContext);
        waterfallAdapter.setClickListener(new HomeWaterfallAdapter.ClickListener() {

            @Override
            public void BannerClick(String linkUrl) {
                // Banner pages without a link are ignored.
                if (linkUrl != null && linkUrl.length() > 0) {
                    MainRouteUtil.getInstance().enterRoute(getActivity(), linkUrl);
                }
            }

            @Override
            public void onClick(HomeWaterFallBean bean) {
                // The course type string picks the detail screen: "16" material, "20"
                // multiple-course, "12" or "13" new-course, "40" combined. Any other type does
                // nothing on tap.
                if ("16".equals(bean.getCourseType())) {
                    MaterialGuideActivity.start(mContext, bean.getCourseId(), false);
                } else if ("20".equals(bean.getCourseType())) {
                    MultipleCourseGuideActivity.start(mContext, bean.getCourseId(), bean.getCourseType());
                } else if ("12".equals(bean.getCourseType())
                        || "13".equals(bean.getCourseType())) {
                    NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getCourseType());
                } else if ("40".equals(bean.getCourseType())) {
                    CombCourseDetailActivity.start(mContext, bean.getCourseId(),bean.getCourseType());
                }
            }
        });
        courseRv.setAdapter(waterfallAdapter);


        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        // The refresh layout's own load-more is off because paging is driven by the scroll view's
        // bottom callback.
        mSmartrefresh.setEnableLoadMore(false);
        mSmartrefresh.setOnRefreshListener(refreshLayout -> {
            // Only starts the request. `finishRefresh` runs right away, before the response
            // arrives.
            getCourseList();
            refreshLayout.finishRefresh();
        });


        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        bannerAdapter = new HomeBannerAdapter(mContext);
        recyclerView.setAdapter(bannerAdapter);
        bannerAdapter.setClickListener(bean -> {
            if (bean.getH5Url() == null || bean.getH5Url().isEmpty()) {
                return;
            }
            MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getH5Url());
        });
        // Looks up the item's view type in `bannerAdapter`. For example, a `TWO_ITEM_TYPE` item
        // takes 2 of the 3 columns, leaving room for one `ONE_ITEM_TYPE` beside it. Unknown types
        // take a single column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = bannerAdapter.getItemViewType(position);
                switch (viewType) {
                    case THREE_ITEM_TYPE:
                        return 3;
                    case TWO_ITEM_TYPE:
                        return 2;
                    case ONE_ITEM_TYPE:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
    }

    /**
     * Multiplies by screen density and adds 0.5 so the cast rounds to the nearest pixel. For
     * example, 12dp at density 2.75 gives 33.5, which becomes 33. If the density lookup throws,
     * the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dpValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception ex) {
            return (int) (dpValue);
        }
        return (int) (dpValue * scale + 0.5f);
    }




    /**
     * The two requests run independently, and either may finish first.
     */
    private void initData() {
        getBannerList();
        getCourseList();
    }


    /**
     * Resets paging before the request so that a refresh re-enables loading more, even after the
     * end was reached.
     */
    private void getCourseList() {
        page = 1;
        isBottom = false;
        // Runs the call on a new thread and delivers results on the Android main thread so
        // `onNext` can update views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetIndexCourseTemp(page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetIndexCourseTempBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, the one response this call produces.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetIndexCourseTempBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (!result.isSuccess()) {
                            return;
                        }
                        List<HomeWaterFallBean> fallBeanList = new ArrayList<>();
                        List<HomeWaterFallBean.bannerBean> bannerBeanList = new ArrayList<>();
                        // If `getData()` is null, the exception is swallowed and both lists keep
                        // their empty initial values. The feed is then cleared by `setData` with
                        // an empty list.
                        try {
                            fallBeanList = result.getData().getIndexCourseTemp();
                            bannerBeanList = result.getData().getIndexPosterImage();

                        } catch (Exception e) {

                        }
                        // The banner row is added only when posters are present. A missing course
                        // list leaves the old content in place and marks paging as finished.
                        if (fallBeanList != null) {
                            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                                HomeWaterFallBean bannerBean = new HomeWaterFallBean();
                                bannerBean.setIndexPosterImage(bannerBeanList);
                                // Inserted at index 0, so the poster banner is always the first
                                // row above the courses.
                                fallBeanList.add(0, bannerBean);
                            }
                            waterfallAdapter.setData(fallBeanList);
                        } else {
                            isBottom = true;
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the page that `onScrolledToBottom` has already incremented, and appends the result
     * rather than replacing the feed.
     */
    private void getMoreCourseList() {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetIndexCourseTemp(page, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetIndexCourseTempBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetIndexCourseTempBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (!result.isSuccess()) {
                            page = page - 1;
                            return;
                        }
                        List<HomeWaterFallBean> fallBeanList = new ArrayList<>();
                        List<HomeWaterFallBean.bannerBean> bannerBeanList = new ArrayList<>();

                        try {
                            fallBeanList = result.getData().getIndexCourseTemp();
                            bannerBeanList = result.getData().getIndexPosterImage();

                        } catch (Exception e) {

                        }
                        // A null or empty page ends paging. Here `page` is not rolled back,
                        // because `getCourseList` resets it anyway.
                        if (fallBeanList != null && fallBeanList.size() > 0) {
                            waterfallAdapter.addData(fallBeanList);
                        } else {
                            isBottom = true;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        page = page - 1;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Fills the banner grid and the route button grid from one response. Each adapter is updated
     * only when its list is non-empty, so an empty part keeps what was shown before.
     */
    private void getBannerList() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetIndexBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetIndexBannerBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetIndexBannerBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (!result.isSuccess()) {
                            return;
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        List<HomeBannerList> bannerList = result.getData().getIndexImage();
                        if (bannerList != null && bannerList.size() > 0) {
                            List<HomeBannerBean> bannerBeanList = new ArrayList<>();
                            // Flattens the `maps` of every group into one list. For example,
                            // groups holding 3 and 0 maps produce 3 banner beans.
                            for (HomeBannerList item : bannerList) {
                                if (item.getMaps() != null && item.getMaps().size() > 0) {
                                    bannerBeanList.addAll(item.getMaps());
                                }
                            }
                            if (bannerBeanList.size() > 0) {
                                bannerAdapter.setData(bannerBeanList);
                            }

                        }

                        List<HomeRouteBean> routeBeanList = result.getData().getRouteList();
                        if (routeBeanList != null && routeBeanList.size() > 0) {
                            homeGridAdapter.setData(routeBeanList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_recommend;
    }

    /**
     * Required by `View.OnClickListener`, but it handles no clicks.
     */
    @Override
    public void onClick(View view) {
    }
}
