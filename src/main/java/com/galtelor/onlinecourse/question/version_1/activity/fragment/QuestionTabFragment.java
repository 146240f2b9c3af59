/*
 * Builds a question-practice home tab: it loads banners, hot points and exam papers for a
 * category, lays out shortcut buttons in swipeable pages of four, and opens the matching screen
 * when something is tapped. onCreateView must run first, because every later step reads the
 * inflated view and the adapters and indicator it wires up. loadData then starts two network
 * requests whose callbacks parse the JSON and hand the results to the carousel, the adapters and
 * the list through runOnUiThread. The paged buttons come from cached JSON instead of the network.
 * The question_mode field holds the answering mode, which two pairs of toggles change, the cache
 * stores, and setUserVisibleHint restores.
 */
package com.galtelor.onlinecourse.question.version_1.activity.fragment;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.CollectionActivity;
import com.galtelor.onlinecourse.collect.MyNoteActivity;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.discover.activity.DiscoverArticleActivity;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.model.bean.MainBannerBean;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;
import com.galtelor.onlinecourse.question.model.bean.MainHotBean;
import com.galtelor.onlinecourse.question.version_1.activity.DailyTaskActivity;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.LabListAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainHotPointAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MainLearnPlanAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidBannerAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.MidGridAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.impl.HistoryReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.HotPointMoreActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionInstructorActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionLabRankActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionListActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.ShowContentActivity;
import com.galtelor.onlinecourse.question.version_2.activity.SmartQuestionActivity;
import com.galtelor.onlinecourse.question.widget.ChildViewPager;
import com.galtelor.onlinecourse.question.widget.CustomViewpager;
import com.galtelor.onlinecourse.question.widget.DynamicFragmentAdapter;
import com.galtelor.onlinecourse.question.widget.HorizontalRecyclerView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the top carousel's OnBannerListener and as the click listener for the two tab labels
 * and both pairs of mode toggles, so all of these taps arrive in this fragment.
 */
public class QuestionTabFragment extends BaseHomeTabFragment implements OnBannerListener, View.OnClickListener {


    private TextView todaytaskTv;

    private TextView hotpointTv;

    private MainLearnPlanAdapter learnPlanAdapter;

    private ChildViewPager function_viewpager;

    private DynamicFragmentAdapter mFragmentPager;
    private HorizontalRecyclerView midFunctionRecview;

    private HorizontalRecyclerView midBannerRecview;
    private MidBannerAdapter midBannerAdapter;

    private MaxRecyclerView hotPointRecview;
    private MainHotPointAdapter hotPointAdapter;

    private SwipeRefreshLayout swipelayout;

    private Banner mBannerView;

    /**
     * Number of pages in the shortcut pager, which is the button count divided by four and rounded
     * up; the page-change listener walks this many indicator dots, so setMidButton sets it before
     * rebuilding them.
     */
    private int midPageSize = 0;


    private LabListAdapter labListAdapter;
    private CustomViewpager lViewpager;
    private MaxRecyclerView allLabReview;
    private MidGridAdapter midGridAdapter;
    /**
     * Supplies the father id for dynamic content and daily tasks, and the catalog id for exam
     * lists, smart papers and question lists; only the one-argument constructor sets it.
     */
    private CategoryBean categoryBean;
    /**
     * Current answering mode; both toggles use "0" and "1". It starts empty, so the first toggle
     * call with any non-empty mode passes the same-mode check.
     */
    private String question_mode = "";
    private TextView tvBeiti;
    private TextView tvExam;
    private ImageView imgBeiti;
    private ImageView imgExam;


    @Override
    protected int getLayout() {
        return R.layout.question_main_tab_fragment_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into the base class's view field, which every findViewById in this class reads;
        // initView also sets midIndicator through initMidFunctionView2, and setMidButton needs it
        // later.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initRecView();
        // Re-applies the current visibility hint now that the tab views exist, so a cached
        // question mode is shown on the text tabs straight after creation.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public QuestionTabFragment() {

    }

    public QuestionTabFragment(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }


    @Override
    public void loadData() {
        // Dynamic content is requested by the category's father id and the exam list by its
        // catalog id; both requests run asynchronously and update the views from their callbacks.
        requestLastLevelData(categoryBean.getFatherId());
        getExamListByType(categoryBean.getCatelogId());
        // The shortcut buttons come from JSON cached under this key, not from a network request;
        // Gson turns it into MainButtonBean items through the TypeToken below.
        String json = ACacheDataUtil.getInstance().getStringData("question_main_buttonDataList");
        Type type = new TypeToken<List<MainButtonBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<MainButtonBean> list = new ArrayList<>();
        // The parsed list is copied into a mutable ArrayList so one more button can be appended
        // after it.
        list.addAll(gson.fromJson(json, type));
        // This button only has a name; onGridClickAction finds it by that name, so this label and
        // the one compared there must stay identical. The extra button also means there is at
        // least one pager page.
        list.add(new MainButtonBean("备考辅导员"));
        setMidButton(list);
    }

    private void initView() {
        tvBeiti = view.findViewById(R.id.tv_beiti);
        tvExam = view.findViewById(R.id.tv_exam);
        tvBeiti.setOnClickListener(this);
        tvExam.setOnClickListener(this);
        imgBeiti = view.findViewById(R.id.img_beiti);
        imgExam = view.findViewById(R.id.img_exam);
        imgBeiti.setOnClickListener(this);
        imgExam.setOnClickListener(this);

        mBannerView = view.findViewById(R.id.banner_view);


        initMidFunctionView2();
        initMidBannerView();
        initHotPointView();

        hotpointTv = view.findViewById(R.id.hotpoint_tv);
        todaytaskTv = view.findViewById(R.id.todaytask_tv);
        hotpointTv.setOnClickListener(this);
        todaytaskTv.setOnClickListener(this);

        swipelayout = view.findViewById(R.id.swipelayout);
        // Pull-to-refresh starts disabled; when it is enabled, the listener runs loadData again,
        // and the dynamic-content callbacks call showSwipeLayout(false) to stop the spinner.
        swipelayout.setEnabled(false);
        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


    }

    private LinearLayout exchange_next;

    private void initRecView() {
        exchange_next = view.findViewById(R.id.exchange_next);
        labListAdapter = new LabListAdapter(mContext.get());
        allLabReview = view.findViewById(R.id.all_lab_review);
        LinearLayoutManager manager = new LinearLayoutManager(mContext.get());
        allLabReview.setLayoutManager(manager);
        allLabReview.setNestedScrollingEnabled(false);
        labListAdapter.showType2();
        labListAdapter.setNeedShowNext(false);
        labListAdapter.setListener(new LabListAdapter.IExamClickListener() {
            @Override
            public void onClick(ExamPaperBean bean) {
                // Tapping a paper fetches its detail and then opens it through getExamDetailById;
                // the buy callback has no action.
                getExamDetailById(bean.getExamPaperId(), bean.getExamPaperName());
            }

            @Override
            public void onBuyAction(ExamPaperBean bean) {


            }
        });
        allLabReview.setAdapter(labListAdapter);

        //点击更多跳转到题目列表
        exchange_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list with the same fixed exam type "998" that getExamListByType
                // uses, so this list and the preview on this tab show the same type.
                QuestionListActivity.start(mContext.get(), categoryBean.getCatelogId(), "998", "章节训练");
            }
        });
    }

    private void initMidFunctionView2() {
        function_viewpager = view.findViewById(R.id.function_viewpager);
        // 设置缓存页面，当前页面的相邻N各页面都会被缓存
        function_viewpager.setOffscreenPageLimit(4);

        // Uses the child fragment manager because each pager page is a fragment nested inside this
        // one.
        mFragmentPager = new DynamicFragmentAdapter(getChildFragmentManager());
        function_viewpager.setAdapter(mFragmentPager);

        midIndicator = view.findViewById(R.id.ll_indicator);
        if (mFragmentPager != null) {
            function_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Gives the dot at the selected position the pressed drawable and all other
                    // dots the normal one; the null check skips positions that have no dot.
                    for (int i = 0; i < midPageSize; i++) {
                        if (midIndicator.getChildAt(i) != null) {
                            midIndicator.getChildAt(i).setBackgroundResource((position == i) ? R.drawable.dot_press_shap1 : R.drawable.dot_normal_shap1);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }
            });
        }

    }

    /**
     * Routes by the button's display name; any name not listed here goes to QuestionListActivity
     * with the button's own exam type id and name.
     */
    private void onGridClickAction(MainButtonBean bean) {
        if ("错题集".equals(bean.getExamTypeName())) {
            MyNoteActivity.start(mContext.get(), "3", OnlineCourseApplication.getInstance().getMainSelectId());
        } else if ("我的收藏".equals(bean.getExamTypeName())) {
            CollectionActivity.start(mContext.get());
        } else if ("数据报告".equals(bean.getExamTypeName())) {
            HistoryReportActivity.start(mContext.get());
        } else if ("智能组卷".equals(bean.getExamTypeName())) {
            SmartQuestionActivity.start(mContext.get(), categoryBean.getCatelogId());
            //智能组卷
        } else if ("排行榜".equals(bean.getExamTypeName())) {
            QuestionLabRankActivity.start(mContext.get());
        } else if ("今日任务".equals(bean.getExamTypeName())) {
            DailyTaskActivity.start(mContext.get(), categoryBean.getFatherId());

        } else if ("备考辅导员".equals(bean.getExamTypeName())) {
            QuestionInstructorActivity.start(mContext.get());
        } else {
            QuestionListActivity.start(mContext.get(), categoryBean.getCatelogId(), bean.getExamTypeId(), bean.getExamTypeName());
        }
    }

    private void initMidBannerView() {
        midBannerRecview = view.findViewById(R.id.mid_banner_recyclerview);
        // Horizontal manager, so the middle banners lie in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.get(), LinearLayoutManager.HORIZONTAL, false);
        midBannerRecview.setLayoutManager(layoutManager);
        midBannerAdapter = new MidBannerAdapter(mContext.get());
        midBannerRecview.setAdapter(midBannerAdapter);
    }

    private void initHotPointView() {

        hotPointRecview = view.findViewById(R.id.hotpoint_rev);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false);
        hotPointRecview.setLayoutManager(layoutManager);
        hotPointAdapter = new MainHotPointAdapter(mContext.get());
        hotPointAdapter.setListener(new MainHotPointAdapter.IClickListener() {
            @Override
            public void onClick(MainHotBean bean) {
                //type 2 更多 0 文章
                if (bean.getType() == 2) {
                    HotPointMoreActivity.start(mContext.get());
                } else if (bean.getType() == 0) {
                    ShowContentActivity.start(mContext.get(), bean.getTitle(), bean.getContent());
                    // Only article taps (type 0) report a view through uploadAddOne, after the
                    // content screen opens; types other than 0 and 2 do nothing.
                    uploadAddOne(bean.getHotId());
                }
            }
        });
        hotPointRecview.setAdapter(hotPointAdapter);
    }

    private void setTopBanner(List<BannerBean> beans) {
        // An empty or null list leaves the carousel as it was, keeping the images it showed
        // before.
        if (beans != null && beans.size() != 0) {
            ((Activity) mContext.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Registers this fragment as the banner listener, so onBannerClick gets
                    // positions into this same beans list, which it reads back through getImages.
                    mBannerView.setImages(beans)
                            .setImageLoader(new GlideImageLoader())
                            .setOnBannerListener(QuestionTabFragment.this)
                            .setViewPagerIsScroll(true)
                            .start();
                }
            });
        }
    }

    private void setMidButton(List<MainButtonBean> data) {
        ((Activity) mContext.get()).runOnUiThread(() -> {

            //小圆点
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            // The dot is 10dp wide and 4.5dp high, converted to pixels for the screen density;
            // setMargins takes raw pixel values.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5f, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, height);
            params.setMargins(16, 0, 16, 0);
            // Rounds up: 9 buttons gives 9 % 4 = 1, so 9 / 4 + 1 = 3 pages; 8 buttons gives
            // exactly 2.
            if (data.size() % 4 != 0) {
                midPageSize = data.size() / 4 + 1;
            } else {
                midPageSize = data.size() / 4;
            }
            // The dots are rebuilt from scratch on each call so their count matches midPageSize;
            // dot 0 starts pressed, matching setCurrentItem(0) below.
            midIndicator.removeAllViews();
            for (int i = 0; i < midPageSize; i++) {
                View view = new View(mContext.get());
                view.setId(i);
                view.setBackgroundResource(i == 0 ? R.drawable.dot_press_shap1 : R.drawable.dot_normal_shap1);
                view.setLayoutParams(params);
                midIndicator.addView(view, i);
            }

            // The page list is a field that is used again on each call, so it is cleared first;
            // without this, a second loadData would add its pages after the old ones.
            showFragmentList.clear();
            // k counts the buttons gathered for the current page; it goes back to zero when a page
            // closes, and subList is cleared when the next button starts a new one.
            int k = 0;
            List<MainButtonBean> subList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                MainButtonBean bean = data.get(i);
                if (k == 0) {
                    subList.clear();
                }
                subList.add(bean);
                k += 1;
                if (k == 4) {
                    // A page closes after four buttons. With 6 buttons, i = 3 closes the first
                    // page; i = 4 and 5 gather two more, and the last-index branch closes the
                    // second page, giving 2 pages, as midPageSize computed.
                    showFragmentList.add(new LearnPlanFragment111(mContext.get(), subList, new LearnPlanFragment111.ItemClickListenr() {
                        @Override
                        public void onClick(MainButtonBean bean) {
                            onGridClickAction(bean);
                        }
                    }));
                    k = 0;
                } else if (i == data.size() - 1 && k < 4) {
                    // Closes a final page of fewer than four buttons when the last index is
                    // reached; a count that is a multiple of four has already closed at k == 4.
                    showFragmentList.add(new LearnPlanFragment111(mContext.get(), subList, new LearnPlanFragment111.ItemClickListenr() {
                        @Override
                        public void onClick(MainButtonBean bean) {
                            onGridClickAction(bean);
                        }
                    }));
                    k = 0;
                }
            }
            // Hands the new pages to the adapter and then jumps to the first page without
            // animation, matching the pressed first dot.
            mFragmentPager.setmFragments(showFragmentList);
            function_viewpager.setCurrentItem(0, false);
        });

    }


    private void setMidBanner(List<MainBannerBean> data) {
        if (data != null && data.size() != 0) {
            ((Activity) mContext.get()).runOnUiThread(() -> {
                // As with the top carousel, an empty or null list keeps the middle row's previous
                // data.
                midBannerAdapter.setData(data);
            });
        }
    }

    /**
     * Unlike the banners, the hot point list goes to the adapter even when it is null or empty.
     */
    private void setHotPointData(List<MainHotBean> list) {
        ((Activity) mContext.get()).runOnUiThread(() -> hotPointAdapter.setData(list, true));
    }


    @Override
    public void onBannerClick(int position) {
        // The position indexes the list given to setImages, which is the top-banner list built in
        // requestLastLevelData.
        BannerBean bannerBean = (BannerBean) mBannerView.getImages().get(position);
        // A banner with no link URL ignores the tap.
        if (StringUtil.isEmpty(bannerBean.getLinkUrl())) {
            return;
        }
        // Dispatches on link type: "3" and any type not listed both open the URL in a web view,
        // and "5", "6" and "7" open the same guide screen, differing only in the third argument.
        if ("1".equals(bannerBean.getLinkType())) {
            CourseDetailV3Activity.start(mContext.get(), bannerBean.getLinkUrl());
        } else if ("3".equals(bannerBean.getLinkType())) {
            BaseWebviewActivity.startWebView(mContext.get(), bannerBean.getLinkUrl());
        } else if ("4".equals(bannerBean.getLinkType())) {
            DiscoverArticleActivity.start(mContext.get(), bannerBean.getLinkUrl());
        } else if ("5".equals(bannerBean.getLinkType())) {
            NewCourseGuideActivity.start(mContext.get(), bannerBean.getLinkUrl(), "12");
        } else if ("6".equals(bannerBean.getLinkType())) {
            NewCourseGuideActivity.start(mContext.get(), bannerBean.getLinkUrl(), "13");
        } else if ("7".equals(bannerBean.getLinkType())){
            NewCourseGuideActivity.start(mContext.get(),bannerBean.getLinkUrl(),"20");
        } else {
            BaseWebviewActivity.startWebView(mContext.get(), bannerBean.getLinkUrl());
        }
    }


    private void requestLastLevelData(String catelogId) {
        LinkedHashMap<String, Object> paramList = new LinkedHashMap<>();
        // The request key is "catelogid", although loadData passes the category's father id here.
        paramList.put("catelogid", catelogId);

        NetRequestHelper.questionGet(paramList, new HashMap(), NetFunctionIdUtil.QUESTION_MAIN_DYNAMICS, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                // The response is parsed into a JsonObject; "hotList" and "bannerList" are then
                // read as typed lists.
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                List<MainHotBean> hotBeans = gson.fromJson(jsonObject.get("hotList"), new TypeToken<List<MainHotBean>>() {
                }.getType());
                List<MainBannerBean> mainBannerBean = gson.fromJson(jsonObject.get("bannerList"), new TypeToken<List<MainBannerBean>>() {
                }.getType());

                List<BannerBean> topBannerList = new ArrayList<>();
                List<MainBannerBean> midBannerList = new ArrayList<>();
                for (MainBannerBean bean : mainBannerBean) {
                    // Display type "1" becomes a BannerBean for the top carousel that keeps the
                    // image, link URL and link type; "2" is kept as it is for the middle row; any
                    // other value is dropped.
                    switch (bean.getDisplayType()) {
                        case "1": {//top banner
                            BannerBean banner = new BannerBean(bean.getImageUrl());
                            banner.setLinkUrl(bean.getLinkUrl());
                            banner.setLinkType(bean.getLinkType());
                            topBannerList.add(banner);
                            break;
                        }
                        case "2"://mid banner
                            midBannerList.add(bean);
                            break;
                    }
                }
                setTopBanner(topBannerList);
                setMidBanner(midBannerList);
                setHotPointData(hotBeans);
                // The refresh spinner is stopped both here and on failure, so a pull refresh
                // always ends.
                showSwipeLayout(false);
            }

            @Override
            public void onFailed(Object responseInfo) {
                showSwipeLayout(false);
            }
        });

    }

    private void getExamListByType(String catelogId) {
        LinkedHashMap<String, Object> paramList = new LinkedHashMap<>();
        paramList.put("catelog", catelogId);
        // Fixed exam type "998" with page 1 and pageSize "99999" (a string, while page is an int)
        // asks for every paper in one page.
        paramList.put("examtype", "998");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", 1);
        paramMap.put("pageSize", "99999");
        // The progress dialog cannot be cancelled by the user; both callbacks dismiss it.
        DialogMaker.showProgressDialog(mContext.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet(paramList, paramMap, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                List<ExamPaperBean> dataList = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<ExamPaperBean>>() {
                }.getType());
                setExamListData(dataList);
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(Object responseInfo) {
                // Failure passes null, so setExamListData shows the empty-state text in place of
                // the list, and a toast reports the error.
                setExamListData(null);
                ToastHelper.showToast(mContext.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void setExamListData(List<ExamPaperBean> dataList) {
        ((Activity) mContext.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty list fills the adapter and hides no_data_tv; null or empty hides the
                // list and shows that text instead.
                if (dataList != null && dataList.size() > 0) {
                    labListAdapter.setData(dataList);
                    view.findViewById(R.id.no_data_tv).setVisibility(View.GONE);
                    allLabReview.setVisibility(View.VISIBLE);
                    // Asks the list to lay out again after it becomes visible, so it is measured
                    // with the new data.
                    allLabReview.requestLayout();
                    labListAdapter.showType2();
                } else {
                    view.findViewById(R.id.no_data_tv).setVisibility(View.VISIBLE);
                    allLabReview.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posted through runOnUiThread, like the other view setters that request callbacks call.
     */
    private void showSwipeLayout(boolean isShow) {
        ((Activity) mContext.get()).runOnUiThread(() -> {
            swipelayout.setRefreshing(isShow);
        });
    }


    /**
     * Reports one view of a hot point; the id goes both into the parameters and onto the request
     * path, and both callbacks ignore the result.
     */
    private void uploadAddOne(String hotid) {
        //增加一条浏览记录
        Map<String, Object> paramList = new HashMap<>();
        paramList.put("hotid", hotid);

        NetRequestHelper.questionPost(paramList, NetFunctionIdUtil.QUESTION_MAIN_HOTPOINTADD + "/" + hotid, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(Object responseInfo) {

            }
        });
    }

    private LinearLayout midIndicator;
    private LinearLayout daliyIndicator;

    private int dailyPageSize = 0;
    /**
     * Pages of the shortcut pager; setMidButton refills it, and the adapter receives it through
     * setmFragments.
     */
    private ArrayList<Fragment> showFragmentList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // The text tabs call exChangeModeTv and the image buttons call exChangeMode, both with the
        // toast turned on; the two pairs restyle different views.
        switch (v.getId()) {
            // The today-task and hot-point tabs each show their own list and hide the other.
            case R.id.hotpoint_tv:
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_333333));
                hotpointTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                hotPointRecview.setVisibility(View.VISIBLE);
                view.findViewById(R.id.lesson_LL).setVisibility(View.GONE);
                break;
            case R.id.todaytask_tv:
                hotpointTv.setTextColor(getResources().getColor(R.color.color_333333));
                todaytaskTv.setTextColor(getResources().getColor(R.color.color_62a1fe));
                hotPointRecview.setVisibility(View.GONE);
                view.findViewById(R.id.lesson_LL).setVisibility(View.VISIBLE);
                break;
            case R.id.tv_beiti:
                exChangeModeTv("0", true);
                break;
            case R.id.tv_exam:
                exChangeModeTv("1", true);
                break;
            case R.id.img_beiti:
                exChangeMode("0", true);
                break;
            case R.id.img_exam:
                exChangeMode("1", true);
                break;
        }
    }

    private void getExamDetailById(String exampaperid, String exampaperName) {
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        paramMap.put("exampaperid", exampaperid);
        // Uses the same function id as the exam list request, but through the overload with a
        // single parameter map that carries only exampaperid.
        String funcationId = NetFunctionIdUtil.QUESTION_GET_EXAMLIST;

        DialogMaker.showProgressDialog(mContext.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet(paramMap, funcationId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                List<ExamListBean> dataList = gson.fromJson(jsonObject.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>() {
                }.getType());
                // Collects the subject ids with a trailing comma: subjects 11 and 12 give
                // "11,12,", which goes unchanged to the detail screen.
                String subjectids = "";
                List<String> infos = new ArrayList<>();
                for (ExamListBean bean : dataList) {
                    subjectids += bean.getSubjectId() + ",";
                    // sqlEscapeString wraps each value in single quotes and doubles any inner
                    // quotes; paper p1, subject 11 and sort 3 give "'p1','11','3'", one string for
                    // each subject.
                    String str1 = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid));
                    String str2 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSubjectId()));
                    String str3 = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSortId()));
                    infos.add(str1 + str2 + str3);
                }
                // A database failure is only printed; the dialog is still dismissed and the detail
                // screen still opens.
                try {

                    DataBaseService.getInstance().insertMyAnswerInfos(infos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogMaker.dismissProgressDialog();
                QuestionDetailActivity.start_2(mContext.get(), exampaperName, exampaperid, subjectids);
            }

            @Override
            public void onFailed(Object responseInfo) {
                ToastHelper.showToast(mContext.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    /**
     * Text-tab variant of the mode switch; its work runs through runOnMainThread.
     */
    public void exChangeModeTv(String mode, boolean isShowTost) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //需要转过去的mode和当前的mode作对比
                if (mode.equals(question_mode)) {
                    // Asking for the current mode returns here without restyling, showing a toast
                    // or saving.
                    return;
                }
                // "0" gives the first tab the checked background and dark text and clears the
                // other; "1" does the opposite. Any other string changes nothing visible, but it
                // is still stored below.
                if (mode.equals("0")) {//背题
                    tvBeiti.setBackgroundResource(R.drawable.bg_queston_checked);
                    tvBeiti.setTextColor(Color.parseColor("#333333"));
                    tvExam.setBackground(null);
                    tvExam.setTextColor(Color.parseColor("#999999"));
                    if (isShowTost)
                        ToastHelper.showToastCenterLong((Activity) mContext.get(), "进入背题模式\n上次完成的题组不受此影响");
                } else if (mode.equals("1")) {//考试
                    tvExam.setBackgroundResource(R.drawable.bg_queston_checked);
                    tvExam.setTextColor(Color.parseColor("#333333"));
                    tvBeiti.setTextColor(Color.parseColor("#999999"));
                    tvBeiti.setBackground(null);
                    if (isShowTost)
                        ToastHelper.showToastCenterLong((Activity) mContext.get(), "进入考试模式\n上次完成的题组不受此影响");
                }
                question_mode = mode;
                // Saved under "question_mode" so setUserVisibleHint can restore it the next time
                // visibility changes.
                ACacheDataUtil.getInstance().saveStringData("question_mode", question_mode);
            }
        });
    }

    /**
     * Image-button variant that shares question_mode with exChangeModeTv: after a mode is set
     * through the text tabs, the same mode here returns early without restyling the images, and
     * the reverse also holds.
     */
    public void exChangeMode(String mode, boolean isShowTost) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //需要转过去的mode和当前的mode作对比
                if (mode.equals(question_mode)) {
                    return;

                }
                if (mode.equals("0")) {//背题
                    imgBeiti.setBackgroundResource(R.drawable.checked_beiti);
                    imgExam.setBackgroundResource(R.drawable.common_exam);
                    if (isShowTost)
                        ToastHelper.showToastCenterLong((Activity) mContext.get(), "进入背题模式\n上次完成的题组不受此影响");
                } else if (mode.equals("1")) {//考试
                    imgBeiti.setBackgroundResource(R.drawable.common_beiti);
                    imgExam.setBackgroundResource(R.drawable.checked_exam);
                    if (isShowTost)
                        ToastHelper.showToastCenterLong((Activity) mContext.get(), "进入考试模式\n上次完成的题组不受此影响");
                }
                question_mode = mode;
                ACacheDataUtil.getInstance().saveStringData("question_mode", question_mode);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the cached mode again on each visibility change and applies it to the text tabs
        // without a toast; because exChangeModeTv skips a mode equal to the current one, only a
        // different mode changes anything.
        final String mode = ACacheDataUtil.getInstance().getStringData("question_mode");
        // A null or empty cached mode skips the update, so the tabs keep their layout defaults.
        if (mode != null && mode.length() > 0) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("TestWxx", "questMode==" + question_mode + "mode ====" + mode);
                    exChangeModeTv(mode, false);
                }
            });
        }
    }
}
