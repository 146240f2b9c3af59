/*
 * Builds a home screen with several sections: an ad grid, a paged module grid with dot indicators,
 * an unread-message preview, an image banner, rotating search hints, a two-column waterfall of
 * courses, and a chain of activity notice dialogs. initData starts independent requests through
 * the presenters and NetRequestHelper. Each callback fills its own section and hides it when its
 * data is empty. The waterfall first fetches the full ordered list of course ids, then loads
 * course details for slices of that list: thirty ids at first, then ten per scroll to the bottom.
 * isLoading, isBottom, page and bannerRowCount are shared between the scroll listener and both
 * loaders. Pull-to-refresh reloads only the home sections and the id list.
 */
package com.galtelor.onlinecourse.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.common.RxRouter;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.data.utils.bean.ActivityNoticeEntity;
import com.galtelor.onlinecourse.home.adapter.Home35GGAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeMsgListAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeTopGGAdapter;
import com.galtelor.onlinecourse.home.fragment.newrecommend.HomeWaterFallBean;
import com.galtelor.onlinecourse.home.fragment.newrecommend.HomeWaterfallAdapter;
import com.galtelor.onlinecourse.home.message.MessageActivity;
import com.galtelor.onlinecourse.home.message.presenter.NoticePresenter;
import com.galtelor.onlinecourse.home.model.HomeBannerEntity;
import com.galtelor.onlinecourse.home.model.HomeCourseRsp;
import com.galtelor.onlinecourse.home.model.HomeDataRsp;
import com.galtelor.onlinecourse.home.model.HomeGGEntity;
import com.galtelor.onlinecourse.home.model.HomeMsgEntity;
import com.galtelor.onlinecourse.home.model.HomeRecommendSearchRsp;
import com.galtelor.onlinecourse.home.presenter.HomePresenter;
import com.galtelor.onlinecourse.home.util.GridSpaceItemDecoration;
import com.galtelor.onlinecourse.home.view.ActivityNoticeDialog;
import com.galtelor.onlinecourse.integral.SignInActivity;
import com.galtelor.onlinecourse.module_course.WatchHistoryActivity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.personal_center.VIPGiftActivity;
import com.galtelor.onlinecourse.question.widget.CustomPagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.search.SearchDetailActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DeviceUtils;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.MainRouteUtil;
import com.galtelor.onlinecourse.util.ScrollBanner;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.ScrollViewExt;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeV5Activity extends CommonBaseActivity {
    public static String HOME_SCROLL_INTENT = "com.galtelor.onlinecourse.homescroll";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.id_recycler_module)
    RecyclerView id_recycler_module;

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    private Home35GGAdapter moduleGGAdapter;
    PagerGridSnapHelper snapHelper;
    private LinearLayout.LayoutParams lp_tab;
    int[] navigation_tab;

    @BindView(R.id.id_include_navigation)
    RadioGroup id_include_navigation;

    /**
     * Base id for the indicator views created in refreshModuleView: the view for page i gets the
     * id DEFAULT_CHECK_ID_TAB + i, so the first indicator always has this id.
     */
    private static final int DEFAULT_CHECK_ID_TAB = 1938;

    @BindView(R.id.recycler_view_msg)
    RecyclerView recycler_view_msg;
    @BindView(R.id.recycler_view_home)
    MaxRecyclerView recycler_view_home;

    @BindView(R.id.cl_home_msg)
    ConstraintLayout cl_home_msg;
    @BindView(R.id.recycler_view_top_grid)
    RecyclerView recycler_view_top_grid;
    @BindView(R.id.tv_msg_no_data)
    TextView tv_msg_no_data;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.id_view_pager_banner)
    Banner id_view_pager_banner;

    @BindView(R.id.scrollerView)
    ScrollViewExt scrollerView;

    @BindView(R.id.todoBanner)
    ScrollBanner todoBanner;

    @BindView(R.id.iv_newMember)
    ImageView iv_newMember;

    ActivityNoticeDialog noticeDialog;

    private HomeMsgListAdapter msgListAdapter;
    private HomeTopGGAdapter topGGAdapter;
    private HomeWaterfallAdapter waterfallAdapter;

    /**
     * Gives the day key stored under "date_day"; it is compared with the same key in
     * getRecommendSearch. Both use `today`, which is fixed when the activity is created, not when
     * the code runs.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    Date today = new Date(System.currentTimeMillis());


    private HomePresenter homePresenter = new HomePresenter();

    /**
     * Set once the id list or the server runs out of courses; while true, scrolling to the bottom
     * only shows the end text instead of loading.
     */
    private boolean isBottom = false;
    /**
     * Full ordered list of course ids from getIndexIdList; waterfall pages are slices of it by
     * position.
     */
    private List<String> courseIdList;
    private int page = 1;
    private int pageSize = 10;
    private String isNewMember = "";
    /**
     * 1 when a banner row was put at index 0 of the waterfall, else 0. It turns the adapter's item
     * count back into the number of courses loaded.
     */
    private int bannerRowCount = 0;

    @Override
    protected void initData() {
        // The five requests run independently and may finish in any order. Only the first two are
        // repeated on pull-to-refresh.
        getHomeData();
        getIndexIdList();
        getRecommendSearch();
        getActivityNotice();
        cacheCourseLabels();
    }

    /**
     * Loads the course labels and caches them at start, as the older home does (HomeActivity); the
     * VIP code's coupon screen (CollectCouponsActivity) reads them from the cache.
     */
    private void cacheCourseLabels() {
        // The response is cast to JSONObject. A missing "courseLabeList" key throws JSONException,
        // which is only printed, so nothing is cached; a failed request is ignored.
        NetRequestHelper.request(NetRequestHelper.getRequestMap(), NetFunctionIdUtil.GET_MAIN_INFO, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    try {
                        ACacheDataUtil.getInstance().saveStringData("global_courseLabeList", ((JSONObject) response).getJSONArray("courseLabeList").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(Object response) {
            }
        });
    }

    @Override
    protected void initView() {
        tv_no_data.setText("正在加载...");
        // Scroll-to-bottom on the outer scroll view is the only trigger for loading more courses,
        // because the refresh layout's own load-more is switched off below.
        scrollerView.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                if (isBottom) {//来到底部
                    tv_no_data.setText("已经到底了，看看其他内容吧");
                } else {
                    // page is advanced before the call and is passed to the presenter with the
                    // next id slice.
                    page = page + 1;
                    getMoreIndexCourseCache();
                }
            }

            @Override
            public void onScrolledToTop() {

            }
        });

        // Four-column grid for the top ads. Each click routes by the entity's jump URL.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        recycler_view_top_grid.setLayoutManager(mGridLayoutManager);
        recycler_view_top_grid.addItemDecoration(new GridSpaceItemDecoration(4, 0, 0));
        topGGAdapter = new HomeTopGGAdapter(this);
        topGGAdapter.setOnClickCallback(new HomeTopGGAdapter.OnClickCallback() {
            @Override
            public void onItemClick(HomeGGEntity homeGGEntity) {
                MainRouteUtil.getInstance().enterRoute(HomeV5Activity.this, homeGGEntity.getJumpUrl());
            }
        });
        recycler_view_top_grid.setAdapter(topGGAdapter);

        // Two-column staggered waterfall. Course clicks open the detail screen by course id and
        // type; banner clicks route only when the URL is non-empty.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view_home.setLayoutManager(gridLayoutManager);
        waterfallAdapter = new HomeWaterfallAdapter(this);
        waterfallAdapter.setClickListener(new HomeWaterfallAdapter.ClickListener() {
            @Override
            public void onClick(HomeWaterFallBean bean) {
                RxRouter.getInstance(HomeV5Activity.this).routerToDetail(bean.getCourseId(), bean.getCourseType());
            }

            @Override
            public void BannerClick(String url) {
                if (url != null && url.length() > 0) {
                    MainRouteUtil.getInstance().enterRoute(HomeV5Activity.this, url);
                }
            }
        });
        recycler_view_home.setAdapter(waterfallAdapter);

        smart_refresh.setEnableLoadMore(false);
        // Clears the end-of-list state and reloads the home sections and the id list.
        // finishRefresh runs at once, so the spinner closes before the requests return.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            isBottom = false;
            tv_no_data.setText("正在加载...");
            getHomeData();
            getIndexIdList();
            refreshLayout.finishRefresh();
        });
    }

    @OnClick({R.id.cl_home_msg, R.id.remind_ll, R.id.todoBanner, R.id.iv_newMember, R.id.history_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_home_msg:
                MessageActivity.start(this);
                break;
            case R.id.remind_ll:
                SignInActivity.start(this);
                break;
            case R.id.history_ll:
                WatchHistoryActivity.start(this);
                break;
            case R.id.todoBanner:
                // The search screen opens with whichever hint the scrolling banner currently
                // shows.
                String nowString = todoBanner.getNowText();
                SearchDetailActivity.start(this, nowString);
                break;
            case R.id.iv_newMember:
                // Stores today's day key with a lifetime of 1440 * 60 = 86400. getRecommendSearch
                // later sees the same day and hides the new-member image.
                ACacheDataUtil.getInstance().saveStringData("date_day", formatter.format(today), 1440 * 60);
                VIPGiftActivity.start(this, "1");
                break;
        }
    }

    /**
     * Rebuilds the paged module grid each time home data arrives: a new adapter and layout
     * manager, and indicators only when there is more than one page. An empty or null list hides
     * the whole tab area.
     */
    private void refreshModuleView(List<HomeGGEntity> list) {
        if (list == null || list.isEmpty()) {
            ll_tab.setVisibility(View.GONE);
            return;
        }
        ll_tab.setVisibility(View.VISIBLE);
        moduleGGAdapter = new Home35GGAdapter(this, list);
        // Keeps this grid from taking nested scrolls from the outer scroll view.
        id_recycler_module.setNestedScrollingEnabled(false);
        // Five columns and up to three rows, so one page holds at most 15 items. For example, 7
        // items give 2 rows.
        CustomPagerGridLayoutManager mPageGridLayoutManager = new CustomPagerGridLayoutManager(this, calculateRows(list.size()),
                5, 1);
        id_recycler_module.setLayoutManager(mPageGridLayoutManager);
        // The snap helper is created and attached only once, while the layout manager and adapter
        // are replaced on every refresh.
        if (snapHelper == null) {
            snapHelper = new PagerGridSnapHelper();
            snapHelper.attachToRecyclerView(id_recycler_module);
        }
        mPageGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                if (navigation_tab == null) return;
                // Maps the page index onto the indicator array, so paging checks the matching
                // indicator view.
                int positon = pageIndex % navigation_tab.length;
                int tab_id = navigation_tab[positon];
                id_include_navigation.check(tab_id);
            }

            @Override
            public void onPageSizeChanged(int pageSize) {

            }
        });


        moduleGGAdapter.setOnClickCallback(new Home35GGAdapter.OnClickCallback() {
            @Override
            public void onItemClick(HomeGGEntity homeGGEntity) {
                MainRouteUtil.getInstance().enterRoute(HomeV5Activity.this, homeGGEntity.getJumpUrl());
            }
        });
        id_recycler_module.setAdapter(moduleGGAdapter);
        int len = list.size();
        // 15 or fewer items fit on one page, so no indicator is shown. From 16 items on, each page
        // gets one indicator.
        if (len < 16) {
            id_include_navigation.setVisibility(View.GONE);
        } else {
            id_include_navigation.setVisibility(View.VISIBLE);
            if (lp_tab == null) {
                lp_tab = new LinearLayout.LayoutParams(
                        DeviceUtils.dp2Pix(this, 15), DeviceUtils.dp2Pix(this, 6));
            }
            // Ceiling of len / 15. For example, 16 gives 16 / 15 + 1 = 2 indicators, and 30 gives
            // exactly 2.
            navigation_tab = new int[len % 15 == 0 ? len / 15 : len / 15 + 1];
            for (int i = 0; i < navigation_tab.length; i++) {
                navigation_tab[i] = DEFAULT_CHECK_ID_TAB + i;
            }
            // Clears the indicators from an earlier refresh so they don't pile up.
            id_include_navigation.removeAllViews();
            // Restyles every indicator when one is checked: the checked one becomes 15dp wide with
            // the checked drawable, the rest 6dp with the default one.
            id_include_navigation.setOnCheckedChangeListener((group, checkedId) -> {
                for (int i = 0; i < navigation_tab.length; i++) {
                    View child = group.getChildAt(i);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
                            .getLayoutParams();
                    if (child.getId() == checkedId) {
                        lp.width = DeviceUtils.dp2Pix(this, 15);
                        child.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_module_default_radio_checked));
                        child.setLayoutParams(lp);
                    } else {
                        lp.width = DeviceUtils.dp2Pix(this, 6);
                        child.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_module_default_radio));
                        child.setLayoutParams(lp);
                    }
                }
            });

            // lp_tab is built once at 15dp by 6dp; its width is set before each addView, 15dp for
            // the first view and 6dp for the others.
            for (int i = 0; i < navigation_tab.length; i++) {
                View v = new View(this);
                if (i == 0) {
                    lp_tab.width = DeviceUtils.dp2Pix(this, 15);
                    v.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_module_default_radio_checked));
                } else {
                    lp_tab.width = DeviceUtils.dp2Pix(this, 6);
                    v.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_module_default_radio));
                }
                v.setId(navigation_tab[i]);
                id_include_navigation.addView(v, i, lp_tab);
            }
            // Checks the first indicator, which fires the listener above and styles the row for
            // page 0.
            id_include_navigation.check(DEFAULT_CHECK_ID_TAB);
        }
    }

    /**
     * The unread count text is set in both branches. Only the non-empty branch shows the list and
     * makes cl_home_msg visible, and any message click opens the message screen.
     */
    private void refreshMsgView(List<HomeMsgEntity> msgList, int messageCount) {
        if (msgList == null || msgList.size() == 0) {
            tv_msg_no_data.setVisibility(View.VISIBLE);
            recycler_view_msg.setVisibility(View.GONE);
            tv_msg_count.setText("还有" + messageCount + "条未读消息");
        } else {
            tv_msg_no_data.setVisibility(View.GONE);
            recycler_view_msg.setVisibility(View.VISIBLE);
            cl_home_msg.setVisibility(View.VISIBLE);
            tv_msg_count.setText("还有" + messageCount + "条未读消息");
            msgListAdapter = new HomeMsgListAdapter(this, msgList);
            msgListAdapter.setOnClickCallback(new HomeMsgListAdapter.OnClickCallback() {
                @Override
                public void onItemClick(HomeMsgEntity homeMsgEntity) {
                    MessageActivity.start(HomeV5Activity.this);
                }
            });
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeV5Activity.this);
            recycler_view_msg.setLayoutManager(mLayoutManager);
            recycler_view_msg.setAdapter(msgListAdapter);
        }
    }

    private void refreshBannerView(List<HomeBannerEntity> homeBannerEntities) {
        if (homeBannerEntities == null || homeBannerEntities.size() == 0) {
            id_view_pager_banner.setVisibility(View.GONE);
            return;
        }
        id_view_pager_banner.setVisibility(View.VISIBLE);

        if (homeBannerEntities != null && homeBannerEntities.size() > 0) {
            // Each entity is copied into a BannerBean; linkType and courseType become strings by
            // concatenation with "".
            List<BannerBean> bannerBeans = new ArrayList<>();
            for (HomeBannerEntity bannerDTO : homeBannerEntities) {
                BannerBean bannerBean = new BannerBean(bannerDTO.getBannerImageUrl());
                bannerBean.setLinkType("" + bannerDTO.getLinkType());
                bannerBean.setContentUrl(bannerDTO.getContentUrl());
                bannerBean.setLinkUrl(bannerDTO.getLinkUrl());
                bannerBean.setCustomUrl(bannerDTO.getCustomUrl());
                bannerBean.setCourseId(bannerDTO.getCourseId());
                bannerBean.setCourseType("" + bannerDTO.getCourseType());
                bannerBeans.add(bannerBean);
            }
            id_view_pager_banner.setImages(bannerBeans)
                    .setImageLoader(new GlideImageLoader(DeviceUtils.dp2Pix(this, 6)))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void onBannerClick(int position) {
                            // Looks up the clicked bean by position in the banner's own image list
                            // and routes by its linkUrl only.
                            BannerBean bean = BannerBean.class.cast(id_view_pager_banner.getImages().get(position));
                            MainRouteUtil.getInstance().enterRoute(HomeV5Activity.this, bean.getLinkUrl());
                        }
                    })
                    .setViewPagerIsScroll(true)
                    .start();
        }
    }

    /**
     * 获取id列表
     */
    private void getIndexIdList() {
        // A null or empty id list leaves the old ids and waterfall as they were. A failure shows
        // the message as a toast.
        homePresenter.getIndexIdList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> idList) {
                if (idList == null || idList.isEmpty()) {
                    return;
                }
                LogUtil.e("首页课程数：" + idList.size());
                courseIdList = idList;
                initIndexCourseCache();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(HomeV5Activity.this, msg);
            }
        });
    }

    /**
     * 根据课程id获取课程详情数据
     */
    private void initIndexCourseCache() {
        // Resets paging before any check, so the next waterfall load restarts from the first id.
        page = 1;
        if (courseIdList == null || courseIdList.isEmpty()) {
            return;
        }
        //正常请求10，但是考虑到瀑布流有个banner，所以先三倍获取，防止出现最后1条时去过滤banner
        isLoading = true;
        // Takes at most pageSize * 3 = 30 ids; a list of 12 ids gives a 12-id slice.
        List<String> courseIdSubList = courseIdList.subList(0, Math.min(pageSize * 3, courseIdList.size()));
        LogUtil.e("首次获取个数：" + courseIdSubList.size());
        homePresenter.getIndexCourseCache(courseIdSubList, page, courseIdSubList.size(), new DataRequestCallBack<HomeCourseRsp>() {
            @Override
            public void onSuccessful(HomeCourseRsp rsp) {
                // isLoading is cleared on both success and failure so getMoreIndexCourseCache can
                // run again.
                isLoading = false;
                List<HomeWaterFallBean> datum = rsp.getWaterFallBeanList();
                List<HomeWaterFallBean.bannerBean> bannerBeanList = rsp.getBannerBeanList();
                // If no course data comes back, the first load is dropped and paging stops.
                if (datum == null) {
                    isBottom = true;
                    return;
                }
                LogUtil.e("瀑布流数据size=" + datum.size());
                recycler_view_home.setVisibility(View.VISIBLE);
                // When banner data is present, the banner row is placed at index 0 of the
                // waterfall, and the adapter's item count is one more than the courses loaded.
                if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
                    HomeWaterFallBean homeWaterFallBean = new HomeWaterFallBean();
                    homeWaterFallBean.setIndexPosterImage(bannerBeanList);
                    datum.add(0, homeWaterFallBean);
                    bannerRowCount = 1;
                } else {
                    bannerRowCount = 0;
                }
                waterfallAdapter.setData(datum);
                // A full first load is 30 courses plus the banner row. For example, 25 courses and
                // a banner give 26, which is below 31, so paging stops; 30 courses and a banner
                // give 31, and page becomes 3 for the three pages of ten already used.
                if (datum.size() < pageSize * 3 + bannerRowCount) {
                    isBottom = true;
                } else {
                    page = 3;
                }
            }

            @Override
            public void onFailed(String msg) {
                isLoading = false;
            }
        });
    }


    /**
     * Blocks getMoreIndexCourseCache while a detail request is in flight, so repeated
     * scroll-to-bottom events don't start overlapping loads.
     */
    private boolean isLoading = false;

    private void getMoreIndexCourseCache() {
        if (isLoading || courseIdList == null) {
            return;
        }
        // An empty waterfall means the first load never filled it, so the 30-id first load runs
        // instead of a ten-id page.
        if (waterfallAdapter.getItemCount() == 0) {
            initIndexCourseCache();
            return;
        }
        // The next slice starts after the courses already shown. For example, 31 items with a
        // banner give ids 30 to 40, or to the list end if sooner.
        int pageStart = waterfallAdapter.getItemCount() - bannerRowCount;
        int pageEnd = Math.min(pageStart + pageSize, courseIdList.size());
        if (pageStart > pageEnd) {
            return;
        }
        isLoading = true;
        LogUtil.e("获取更多数据=" + "nextPageStart=" + pageStart + ";nextPageEnd=" + pageEnd);
        List<String> courseIdSubList = this.courseIdList.subList(pageStart, pageEnd);
        homePresenter.getIndexCourseCache(courseIdSubList, page, pageSize, new DataRequestCallBack<HomeCourseRsp>() {
            @Override
            public void onSuccessful(HomeCourseRsp rsp) {
                isLoading = false;
                List<HomeWaterFallBean> datum = rsp.getWaterFallBeanList();
                // An empty or missing result, a short page, or a failure all set isBottom, so
                // later scrolls only show the end text until a refresh.
                if (datum == null || datum.isEmpty()) {
                    isBottom = true;
                    return;
                }
                LogUtil.e("获取更多数据个数=" + datum.size());
                waterfallAdapter.addData(datum);
                if (datum.size() < pageSize) {
                    isBottom = true;
                } else {
                    page += 1;
                }
            }

            @Override
            public void onFailed(String msg) {
                isLoading = false;
                isBottom = true;
            }
        });
    }


    /**
     * 获取首页广告
     */
    private void getHomeData() {
        homePresenter.getHomeData(new DataRequestCallBack<HomeDataRsp>() {
            @Override
            public void onSuccessful(HomeDataRsp rsp) {
                // Each section is refreshed from the same response. A failed request leaves all
                // sections as they were.
                List<HomeGGEntity> ts = rsp.getHomeGGList();
                if (ts != null && ts.size() > 0) {
                    recycler_view_top_grid.setVisibility(View.VISIBLE);
                    topGGAdapter.setData(ts);
                } else {
                    recycler_view_top_grid.setVisibility(View.GONE);
                }
                refreshModuleView(rsp.getHomeGG35List());
                refreshMsgView(rsp.getHomeMsgList(), rsp.getMessageCount());
                refreshBannerView(rsp.getHomeBannerList());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void getRecommendSearch() {
        homePresenter.getHomeRecommendSearch(new DataRequestCallBack<HomeRecommendSearchRsp>() {
            @Override
            public void onSuccessful(HomeRecommendSearchRsp rsp) {
                List<String> rlist = rsp.getRecommendSear();
                // The hint banner only starts scrolling when there are hints; the new-member image
                // is then shown only if isNewMember is "1" and was not turned off by today's day
                // key.
                if (rlist != null && rlist.size() > 0) {
                    todoBanner.setList(rlist);
                    todoBanner.startScroll();
                }
                String sData = ACacheDataUtil.getInstance().getStringData("date_day");
                if (sData != null && sData.equals(formatter.format(today))) {
                    isNewMember = "0";
                }
                iv_newMember.setVisibility(isNewMember.equals("1") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_v5;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The image banner starts auto-play each time the screen becomes visible.
        id_view_pager_banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        id_view_pager_banner.startAutoPlay();
    }

    /**
     * Row count for the module grid: ceil(len / 5), capped at 3. For example, 7 gives 2, and 23
     * gives ceil(4.6) = 5, capped to 3.
     */
    public static int calculateRows(int len) {
        int rows = (int) Math.ceil((len * 1.0) / 5);
        return Math.min(rows, 3);
    }

    boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because getActivityNotice's callback shows the first notice
        // once the list arrives. Later resumes show any notices still queued.
        if (isFirst) {
            isFirst = false;
        } else {
            showActivityNoticeDialog();
        }
    }

    /**
     * Queue of notices still to show; the head is shown and removed when the user closes it or
     * follows its link.
     */
    private List<ActivityNoticeEntity> activityNoticeEntityList = new ArrayList<>();

    private void getActivityNotice() {
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.getActivityNotice(new DataRequestCallBack<List<ActivityNoticeEntity>>() {
            @Override
            public void onSuccessful(List<ActivityNoticeEntity> data) {
                // New notices are appended to what is already queued, then the head is shown.
                activityNoticeEntityList.addAll(data);
                showActivityNoticeDialog();
            }

            @Override
            public void onFailed(String msg) {
                LogUtil.e("获取三个月内学员弹窗信息列表-->>" + msg);
            }
        });
    }

    private void showActivityNoticeDialog() {
        // At most one notice dialog shows at a time, and nothing happens when the queue is empty.
        if (noticeDialog != null && noticeDialog.isShowing()) {
            return;
        }
        if (activityNoticeEntityList.isEmpty()) {
            return;
        }
        ActivityNoticeEntity noticeEntity = activityNoticeEntityList.get(0);
        if (noticeEntity == null) {
            return;
        }
        noticeDialog = new ActivityNoticeDialog(this, noticeEntity);
        noticeDialog.setClickCallback(new ActivityNoticeDialog.OnDialogClickCallback() {
            @Override
            public void onCloseClick() {
                // For link type "0", closing marks the notice read. Closing always drops the head
                // and shows the next notice right away.
                if ("0".equals(noticeEntity.getLinkType())) {
                    updateNoticeReadStatus(noticeEntity.getNoticeId());
                }
                activityNoticeEntityList.remove(0);
                noticeDialog.dismiss();
                showActivityNoticeDialog();
            }

            @Override
            public void onLinkClick() {
                // Link type "0" has no link, so the click is ignored. Otherwise the notice is
                // routed, marked read and dropped, and the next one waits for a later resume.
                if ("0".equals(noticeEntity.getLinkType())) {
                    return;
                }
                MainRouteUtil.getInstance().enterRoute(HomeV5Activity.this, noticeEntity.getNoticeUrl());
                updateNoticeReadStatus(noticeEntity.getNoticeId());
                activityNoticeEntityList.remove(0);
                noticeDialog.dismiss();
            }
        });
        noticeDialog.show();
    }

    /**
     * Sends the read status without waiting for it; success and failure are both ignored.
     */
    private void updateNoticeReadStatus(String noticeId) {
        NoticePresenter presenter = new NoticePresenter();
        presenter.changeNoticeStatus(noticeId, new DataRequestCallBack<String>() {
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccessful(String data) {
            }
        });
    }
}
