/*
 * Shows a study-tab home page with a paged list of lesson sets and an exam paper list that can be
 * stepped through three papers at a time. It also holds helpers for a teacher grid with page dots
 * and for a banner. onCreateView wires the views and clicks, then reLoadData resets the paging
 * counters and initData fetches the first lesson page for the label and province. Scrolling to the
 * bottom fetches and appends further pages until an empty page sets isBottom. Swipe-to-refresh
 * runs reLoadData again. Network callbacks hand their UI work to runOnUiThread, guarded by isAdded
 * so a detached fragment is left alone.
 */
package com.galtelor.onlinecourse.module_study.studytab.mystudy.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.byrun.banner.listener.OnBannerListener;
import com.galtelor.byrun.banner.loader.GlideImageLoader;
import com.galtelor.byrun.banner.view.BannerBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.MoreExamPaperActivity;
import com.galtelor.onlinecourse.course.MoreLessonActivity;
import com.galtelor.onlinecourse.course.NewCourseListActivityEmpty;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.activity.HomeEventActivity;
import com.galtelor.onlinecourse.home.adapter.HomeExamPaperAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.adapter.HomeTeacherGridAdapter;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.home.model.TestPaperInfoBean;
import com.galtelor.onlinecourse.home.model.homeTeacherBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.new_comment.TeacherV3Activity;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionInstructorActivity;
import com.galtelor.onlinecourse.question.widget.HorizontalRecyclerView;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.question.widget.PagerGridLayoutManager;
import com.galtelor.onlinecourse.question.widget.PagerGridSnapHelper;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.ScrollViewExt;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeTabSimpleForStudyFragment extends BaseHomeTabFragment implements OnBannerListener, View.OnClickListener {
    /**
     * Sent as labelId in every lesson and paper request and passed to the "more" screens. It stays
     * null when the no-argument constructor is used.
     */
    private String showLabelID;
    private Banner mBannerView;
    private ScrollViewExt ScrollView;
    private HorizontalRecyclerView midFunctionRecview;
    private LinearLayout midIndicator;
    private MaxRecyclerView examPaperRecview;
    private MaxRecyclerView lessonRecview;
    private HomeExamPaperAdapter mExamPaperAdapter;
    private HomeTeacherGridAdapter mTeacherAdapter;
    private HomeLessonAdapter mLessonAdapter;
    private SwipeRefreshLayout swipelayout;
    /**
     * Number of indicator dots for the teacher grid, set in setTeacherData by rounding the teacher
     * count divided by three up to a whole number.
     */
    private int midPageSize = 0;
    /**
     * Incremented before each "next papers" request and reset to 0 on reload, on a lesson reload
     * result, or once it reaches the server's page count.
     */
    private int showExamPaperIndex = 0;//当前显示的试卷页数
    private LinearLayout exchange_next;
    /**
     * Page size and 1-based page number for lesson requests. The page number is advanced by the
     * bottom-scroll handler before loadMoreData reads it.
     */
    private int lessonSetPageSize = 10;
    private int lessonSetPage = 1;
    /**
     * Set once a load-more page comes back empty. It then stops further bottom-scroll loads until
     * reLoadData clears it.
     */
    private boolean isBottom = false;
    /**
     * When true, lesson requests send an empty province instead of the cached selected one. Only
     * the package-private constructor sets it.
     */
    private boolean isGlobal;

    public HomeTabSimpleForStudyFragment() {

    }

    public HomeTabSimpleForStudyFragment(String showLabelID) {
        this.showLabelID = showLabelID;
    }

    HomeTabSimpleForStudyFragment(String showLabelID, boolean isGlobal) {
        this.showLabelID = showLabelID;
        this.isGlobal = isGlobal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the inherited view field because initView, initClick and
        // the other init helpers look up their children through it. So it must be assigned before
        // they run.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initClick();
        // Runs after initView so that swipelayout and the adapters exist before any request
        // callback touches them.
        reLoadData();
        return view;
    }

    /**
     * Shared by first creation and the swipe-refresh listener. Resetting lessonSetPage to 1 means
     * the next bottom scroll asks for page 2.
     */
    private void reLoadData() {
        showExamPaperIndex = 0;
        lessonSetPage = 1;
        isBottom = false;
        initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    private void initView() {
        ScrollView = (ScrollViewExt) view.findViewById(R.id.ScrollView);
        ScrollView.setScrollViewListener(new ScrollViewExt.IScrollChangedListener() {
            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledToBottom() {
                // The 500 ms delay runs through the main-looper handler. isBottom is read when the
                // runnable fires, not when the scroll event arrives.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom) {
                            return;
                        }
                        // This dialog is closed by loadMoreData's callbacks on both success and
                        // failure.
                        DialogMaker.showProgressDialog(mContext.get(), "加载更多...");
                        lessonSetPage++;
                        loadMoreData();
                        Log.i("TESTWXX", "loadMoreData===" + lessonSetPage);
                    }
                }, 500);

            }

        });
        swipelayout = (SwipeRefreshLayout) view.findViewById(R.id.swipelayout);
        // A pull-to-refresh repeats the full reset-and-fetch sequence from onCreateView, minus the
        // view setup.
        swipelayout.setOnRefreshListener(this::reLoadData);
        initLessonRecView();
        initExamPaperRecView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initBanner() {
        // Only the banner view is looked up here. Images and listeners are attached later by
        // refreshBannerView.
        mBannerView = view.findViewById(R.id.banner_view);


    }

    private void initClick() {
        view.findViewById(R.id.get_gift).setOnClickListener(this);
        view.findViewById(R.id.lingquanzhonxing).setOnClickListener(this);
        view.findViewById(R.id.qunzu).setOnClickListener(this);
        view.findViewById(R.id.shangchen).setOnClickListener(this);
        view.findViewById(R.id.more_paper).setOnClickListener(view -> MoreExamPaperActivity.start(mContext.get(), showLabelID, "全国"));
        view.findViewById(R.id.more_lesson).setOnClickListener(view -> MoreLessonActivity.start(mContext.get(), showLabelID, "全国"));
        view.findViewById(R.id.exchange_next).setOnClickListener(view -> {
            getNextExamPaper();
        });
    }

    @Override
    public void onBannerClick(int position) {
        // The clicked position indexes the same list given to setImages. An urlType of "1" treats
        // linkUrl as a course id; any other value opens it as a web page.
        BannerBean mo = (BannerBean) mBannerView.getImages().get(position);
        if ("1".equals(mo.getUrlType())) {
            CourseDetailV3Activity.start(mContext.get(), mo.getLinkUrl());
        } else {
            BaseWebviewActivity.startWebView(mContext.get(), mo.getLinkUrl());
        }

    }

    private void initTeacherGrid() {
        midFunctionRecview = (HorizontalRecyclerView) view.findViewById(R.id.function_grid_view);
        midIndicator = (LinearLayout) view.findViewById(R.id.ll_indicator);
        // one row, three columns, paged horizontally
        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 3, PagerGridLayoutManager.HORIZONTAL);
        midFunctionRecview.setLayoutManager(layoutManager);
        // When a page is selected, the dots are rebuilt from midPageSize and the page index is
        // passed to the horizontal list.
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
                midFunctionRecview.setSize(pageSize);
            }

            @Override
            public void onPageSelect(int pageIndex) {
                setIndicator(midPageSize, pageIndex);
                midFunctionRecview.setPosition(pageIndex);

            }
        });

        // The snap helper makes flings stop on whole pages of the one-row, three-column grid.
        final PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(midFunctionRecview);
        mTeacherAdapter = new HomeTeacherGridAdapter(mContext.get());
        midFunctionRecview.setAdapter(mTeacherAdapter);
        // Tapping a teacher opens that teacher's screen by member id.
        mTeacherAdapter.setListener(functionData -> {
            TeacherV3Activity.start(mContext.get(), functionData.getMemberId());
        });
    }

    /**
     * Rebuilds the dot row from scratch. The selected dot is 8x4 dp and the others are 4x4 dp.
     * Margins are passed to setMargins, which takes raw pixels, not dp. For example, size 3 and
     * position 1 gives a normal dot, then a wide pressed dot, then a normal dot.
     */
    private void setIndicator(int size, int position) {

        int selectiviewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int selectiviewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams selectiviewLayoutParams = new LinearLayout.LayoutParams(selectiviewWidth, selectiviewHeight);
        selectiviewLayoutParams.setMargins(16, 0, 16, 0);


        int norViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int norViewHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams norViewLayoutParams = new LinearLayout.LayoutParams(norViewWidth, norViewHeight);
        norViewLayoutParams.setMargins(16, 0, 16, 0);


        // Clearing first keeps repeated page changes from stacking extra dots.
        midIndicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(mContext.get());
            // Each dot's view id is its index, so ids run from 0 to size minus one.
            view.setId(i);
            if (i == position) {
                view.setBackgroundResource(R.drawable.home_teacher_dot_press_shap);

                view.setLayoutParams(selectiviewLayoutParams);
            } else {
                view.setBackgroundResource(R.drawable.home_teacher_dot_normal_shap);
                view.setLayoutParams(norViewLayoutParams);
            }
            midIndicator.addView(view, i);
        }

    }

    /**
     * Tapping a paper fetches its question list before the paper screen opens.
     */
    private void initExamPaperRecView() {
        exchange_next = (LinearLayout) view.findViewById(R.id.exchange_next);
        examPaperRecview = (MaxRecyclerView) view.findViewById(R.id.exampaper_recview);
        examPaperRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        mExamPaperAdapter = new HomeExamPaperAdapter(mContext.get());
        examPaperRecview.setAdapter(mExamPaperAdapter);
        mExamPaperAdapter.setListener(functionData -> {
            getExamDetailById(functionData.getExampaperId(), functionData.getExampaperName());
        });
    }

    /**
     * Creates the main-looper handler lazily. Because the field is static, every instance of this
     * fragment shares one handler.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private static Handler handler = null;

    private void initLessonRecView() {
        lessonRecview = (MaxRecyclerView) view.findViewById(R.id.goodlesson_recview);
        lessonRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        mLessonAdapter = new HomeLessonAdapter(mContext.get());
        lessonRecview.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(functionData -> {
            // A hierarchyId of "0" opens the course detail screen with lessonId as the course id.
            // A null or any other value opens the lesson set list instead.
            if (functionData.getHierarchyId() != null && functionData.getHierarchyId().equals("0")) {
                startActivity(new Intent(mContext.get(),
                        CourseDetailV3Activity.class).putExtra("courseId", functionData.getLessonId()));
            } else {
                LessonSetListActivity.start(mContext.get(), functionData.getLessonName(), functionData.getLessonId(), functionData.getProductType());
            }
        });


    }

    /**
     * Fetches the lesson page given by lessonSetPage, which is 1 after reLoadData, and replaces
     * the adapter's contents. The province comes from the cached selection unless isGlobal is set.
     */
    private void initData() {
        Map<String, Object> data = new HashMap<>();
        data.put("labelId", showLabelID);
        data.put("province", isGlobal ? "" : ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE));
        data.put("lessonSetPageSize", lessonSetPageSize);
        data.put("lessonSetPage", lessonSetPage);

        NetRequestHelper.request(data, NetFunctionIdUtil.GET_NEW_GOOD_LESSON, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null result or a detached fragment returns here. On that path the refresh
                // spinner is not switched off.
                if (object == null || !isAdded()) {
                    return;
                }
                // The response is parsed on the UI thread. If lessonSetList is missing, allData is
                // null and is handed to setLessonData as is.
                requireActivity().runOnUiThread(() -> {
                    Gson gson = new Gson();
                    JsonObject jsonInfo = gson.fromJson(object.toString(), JsonObject.class);
                    JsonElement tempList = jsonInfo.get("lessonSetList");
                    List<LessonSetListBean> allData = gson.fromJson(tempList, new TypeToken<List<LessonSetListBean>>() {
                    }.getType());
                    showExamPaperIndex = 0;

                    setLessonData(allData);
                    showSwipeLayout(false);
                });

            }

            @Override
            public void onFailed(Object object) {
                showSwipeLayout(false);
            }
        });
    }

    /**
     * Uses the same parameters as initData, but lessonSetPage has already been advanced. A missing
     * or empty lessonSetList marks the end of the list instead of appending.
     */
    private void loadMoreData() {
        Map<String, Object> data = new HashMap<>();
        data.put("labelId", showLabelID);
        data.put("province", isGlobal ? "" : ACacheDataUtil.getInstance().getStringData(ConstantUtil.ACACHE_GLOBAL_SELECTED_PROVINCE));
        data.put("lessonSetPageSize", lessonSetPageSize);
        data.put("lessonSetPage", lessonSetPage);
        NetRequestHelper.request(data, NetFunctionIdUtil.GET_NEW_GOOD_LESSON, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null && isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        Gson gson = new Gson();
                        JsonObject jsonInfo = gson.fromJson(object.toString(), JsonObject.class);
                        JsonElement tempList = jsonInfo.get("lessonSetList");
                        List<LessonSetListBean> allData = gson.fromJson(tempList, new TypeToken<List<LessonSetListBean>>() {
                        }.getType());

                        if (allData != null && allData.size() > 0) {
                            addLessonData(allData);
                        } else {
                            isBottom = true;
                        }
                    });
                }
                // The progress dialog is dismissed even when the result is null or the fragment
                // has been detached.
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(Object object) {
                DialogMaker.dismissProgressDialog();
                showSwipeLayout(false);
            }
        });
    }

    /**
     * Returns without doing anything once the fragment is detached, so callbacks that arrive late
     * cannot reach requireActivity.
     */
    private void showSwipeLayout(boolean show) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> swipelayout.setRefreshing(show));
    }


    /**
     * A null list leaves the banner unchanged. Otherwise the banner is reset with the new images
     * and this fragment as its click listener.
     */
    private void refreshBannerView(List<BannerBean> imagesUrl) {
        if (imagesUrl == null) {
            return;
        }
        mBannerView.setImages(imagesUrl).setImageLoader(new GlideImageLoader(30)).setOnBannerListener(this).setViewPagerIsScroll(true).start();
    }

    //获取试卷内容
    private void getExamDetailById(String paperID, String title) {
        // The paper id is the only parameter, and LinkedHashMap keeps insertion order.
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("exampaperid", paperID);
        DialogMaker.showProgressDialog(mContext.get(), "正在加载试卷...", false);

        NetRequestHelper.questionGet(hashMap, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                Gson gson = new Gson();
                JsonObject jsonInfo = gson.fromJson(object.toString(), JsonObject.class);
                JsonElement tempList = jsonInfo.get("examPaperDetailList");
                List<ExamListBean> allData = gson.fromJson(tempList, new TypeToken<List<ExamListBean>>() {
                }.getType());

                // Builds a list of subject ids in which every id is followed by a comma. Subjects
                // 5 and 9 give "5,9,", and no subjects give an empty string.
                String infoString = "";

                for (ExamListBean exam : allData) {
                    infoString += exam.getSubjectId() + ",";
                }

                // Each row holds the paper id, subject id and sort id, each quoted by
                // sqlEscapeString. Paper "p1", subject 5 and sort 2 give 'p1','5','2'.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < allData.size(); i++) {
                    String itemInfo = DatabaseUtils.sqlEscapeString(String.valueOf(paperID)) + ","
                            + DatabaseUtils.sqlEscapeString(String.valueOf(allData.get(i).getSubjectId())) + ","
                            + DatabaseUtils.sqlEscapeString(String.valueOf(allData.get(i).getSortId()));
                    list.add(itemInfo);
                }

                // A failed insert is only logged, and the paper screen still opens afterwards.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogMaker.dismissProgressDialog();
                // The comma-separated subject id string is passed on as sortStr.
                enterPaperDetail(paperID, title, infoString);
            }

            @Override
            public void onFailed(Object object) {
                ToastHelper.showToast(mContext.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });

    }

    /**
     * The start is posted to the UI thread because this is called from a network callback. It is
     * skipped if the fragment has been detached.
     */
    private void enterPaperDetail(String paperID, String title, String sortStr) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(
                () -> QuestionDetailActivity.startFromHome(mContext.get(), title, paperID, sortStr));
    }


    /**
     * Sets the teacher adapter data and computes the page count by ceiling division. Seven
     * teachers give 7 / 3 + 1 = 3 pages, and six give 2. The dots are then drawn with the first
     * page selected.
     */
    private void setTeacherData(List<homeTeacherBean> allInstructor) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            mTeacherAdapter.setData(allInstructor);
            if (allInstructor.size() % 3 != 0) {
                midPageSize = allInstructor.size() / 3 + 1;
            } else {
                midPageSize = allInstructor.size() / 3;
            }
            setIndicator(midPageSize, 0);
        });

    }

    /**
     * Replaces the shown papers with the fetched page. The "next" button is hidden only when the
     * index is 0 and fewer than three papers came back.
     */
    private void setExamPaperData(TestPaperInfoBean listInfo) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {

            mExamPaperAdapter.setData(listInfo.getTestPaper());
            if (showExamPaperIndex == 0 && listInfo.getTestPaper().size() < 3) {
                exchange_next.setVisibility(View.GONE);
            } else {
                exchange_next.setVisibility(View.VISIBLE);
            }
        });
        // This runs on the callback thread, outside the posted block. When the current page equals
        // paperAllPage, the index wraps to 0 so the next tap asks for page 1. With three pages,
        // taps request pages 1, 2 and 3, then 1 again.
        if (listInfo.getPaperAllPage() == showExamPaperIndex) {
            showExamPaperIndex = 0;
        }
    }

    private void setLessonData(List<LessonSetListBean> listInfo) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> mLessonAdapter.setData(listInfo));
    }

    private void addLessonData(List<LessonSetListBean> listInfo) {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> mLessonAdapter.addData(listInfo));
    }

    /**
     * The index is incremented before the request, so the first tap after a reload asks for page
     * 1. On failure nothing happens, but the index stays advanced.
     */
    private void getNextExamPaper() {
        showExamPaperIndex++;
        Map<String, Object> data = new HashMap<>();
        data.put("mark", 0);
        data.put("labelId", showLabelID);
        data.put("paperPageSize", "3");
        data.put("paperPage", showExamPaperIndex);
        // Unlike the lesson requests, the paper request always uses this fixed province value,
        // whatever isGlobal and the cached selection are.
        data.put("province", "全国");
        NetRequestHelper.request(data, NetFunctionIdUtil.HOME_GEIPAPERORLESSON, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {

                Gson gson = new Gson();
                JsonObject jsonInfo = gson.fromJson(object.toString(), JsonObject.class);

                JsonElement papperInfo = jsonInfo.get("testPaperList");
                TestPaperInfoBean listInfo = gson.fromJson(papperInfo, TestPaperInfoBean.class);
                setExamPaperData(listInfo);
            }

            @Override
            public void onFailed(Object object) {

            }
        });

    }

    /**
     * Handles only the four ids registered in initClick. Any other id falls through without
     * action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_gift:
                QuestionInstructorActivity.start(mContext.get());
                break;
            case R.id.lingquanzhonxing:
                HomeEventActivity.start(mContext.get(), "今日直播", R.drawable.home_event_3);
                break;
            case R.id.qunzu:
                HomeEventActivity.start(mContext.get(), "互动群组", R.drawable.home_event_2);
                break;
            case R.id.shangchen:
                NewCourseListActivityEmpty.startCourseList(mContext.get());
                break;
        }

    }


    @Override
    protected int getLayout() {
        // Read by onCreateView when inflating the view.
        return R.layout.home_lab_simple_fragment_layout;
    }
}
