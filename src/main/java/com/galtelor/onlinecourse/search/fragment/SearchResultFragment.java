/*
 * Shows search results of one category, chosen by the type string given at construction, in a
 * RecyclerView inside a layout that supports loading more pages but not pull-to-refresh.
 * setSearchContent starts a page-1 request, and dataManage parses the returned JSON into a new
 * adapter for that category. The load-more gesture advances pageNo, and loadMore hands the next
 * page to moreDataManage, which appends it to the adapter dataManage built. pageNo and isBottom
 * are the paging state that all of these share. Mock-exam rows can enroll, open exam, rank or
 * report screens, or show a calendar panel that writeCalendar fills; handout rows download a PDF
 * on a worker thread and then open it.
 */
package com.galtelor.onlinecourse.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.adapter.HomeSearchCourseAdapter;
import com.galtelor.onlinecourse.adapter.HomeSearchZiLiaoAdapter;
import com.galtelor.onlinecourse.adapter.JiFenDuiHuanAdapter;
import com.galtelor.onlinecourse.adapter.JiangYiAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.beans.JiangYiDataBean;
import com.galtelor.onlinecourse.beans.PointShopListBean;
import com.galtelor.onlinecourse.common.RxBaseFragment;
import com.galtelor.onlinecourse.companion_tearcher.activity.teacher_detail.CompanionTeacherDetailActivity;
import com.galtelor.onlinecourse.course.X5TbsFileServicePage;
import com.galtelor.onlinecourse.databinding.FragmentSearchRecBinding;
import com.galtelor.onlinecourse.exam_match.Bean.ExamPaperBean;
import com.galtelor.onlinecourse.exam_match.EnterExamRoomActivity;
import com.galtelor.onlinecourse.exam_match.ExamRankActivity;
import com.galtelor.onlinecourse.exam_match.adapter.ExamMatchAdapter;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.search.Adapter.SearchExamAdapter;
import com.galtelor.onlinecourse.search.Adapter.SearchOrgAdapter;
import com.galtelor.onlinecourse.search.bean.SearchExamBean;
import com.galtelor.onlinecourse.search.bean.SearchOrgBean;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.ThreadManager;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * describe：搜索结果
 */

public class SearchResultFragment extends RxBaseFragment<FragmentSearchRecBinding> {

    /**
     * Category code sent as the label type and switched on by dataManage and moreDataManage; the
     * values "1" to "9" each select one list key and adapter, and "6" and "7" share one branch.
     * With the no-argument constructor it stays empty, so neither switch matches and no list is
     * shown.
     */
    private String resultType = "";
    /**
     * Last search text sent to the server; setSearchContent compares against it so that repeating
     * the same text does not reload page 1.
     */
    private String searchContent = "";
    /**
     * One-based page index sent with every request. It moves forward through the load-more
     * listener and goes back to 1 when the search text changes.
     */
    private int pageNo = 1;
    /**
     * Number of rows asked for per page; both the first request and every load-more request send
     * this same value.
     */
    private int pageSize = 10;
    /**
     * Set once the server reports failure or a page comes back empty. While true, the load-more
     * gesture stops without a request. A new search text clears it again.
     */
    private boolean isBottom = false;

    /**
     * Adapter and backing list for category "1"; dataManage recreates the adapter on each new
     * search, and moreDataManage appends to both the list and the adapter.
     */
    private HomeSearchCourseAdapter courseAdapter;
    private List<HomeSearchContentBean.CourseInfoSBean> courseList = new ArrayList<>();

    /**
     * Adapter and list for category "2", filled from the materialCourse part of the response.
     */
    private HomeSearchZiLiaoAdapter materialAdapter;
    private List<HomeSearchContentBean.MaterialCourseBean> materialList = new ArrayList<>();

    /**
     * Adapter and list for category "3"; dataManage replaces the list with the parsed teacherList
     * array, and a row click opens the organisation page by orgId.
     */
    private SearchOrgAdapter teacherAdapter;
    private List<SearchOrgBean> teacherList = new ArrayList<>();

    /**
     * Category "4" reuses the course adapter class, filled from the courseList array rather than
     * courseInfoS.
     */
    private HomeSearchCourseAdapter labourAdapter;
    private List<HomeSearchContentBean.CourseInfoSBean> labourList = new ArrayList<>();

    /**
     * Adapter and list for category "5", read from examPaperList as ExamPaperBean.
     */
    private ExamMatchAdapter examMatchAdapter;
    private List<ExamPaperBean> examMatchList = new ArrayList<>();
    /**
     * Row most recently tapped in the category "5" list; the calendar confirm button and
     * enRollExam both read it, so it must be set before either runs.
     */
    private ExamPaperBean selectBean;

    /**
     * Adapter and list for category "9"; the item click handler indexes noteInfo by position, so
     * appended pages must go into this same list.
     */
    private JiangYiAdapter jiangYiAdapter;
    private List<JiangYiDataBean.NoteInfoBean> noteInfo = new ArrayList<>();

    /**
     * Adapter and list shared by categories "6" and "7", parsed from examPaperList as
     * SearchExamBean.
     */
    private SearchExamAdapter examAdapter;
    private List<SearchExamBean> examList = new ArrayList<>();

    /**
     * Adapter and list for category "8", parsed from courseInfos; the click handler looks rows up
     * in pointList by position.
     */
    private JiFenDuiHuanAdapter pointAdapter;
    private List<PointShopListBean.DataBean> pointList = new ArrayList<>();

    /**
     * No-argument constructor; leaves resultType empty and sets no context, so this fragment only
     * works through the two-argument constructor.
     */
    public SearchResultFragment() {

    }

    /**
     * Keeps the category code and the context; mContext is later cast to Activity for
     * runOnUiThread and getParent, so callers must pass an Activity.
     */
    public SearchResultFragment(Context context, String type) {
        resultType = type;
        mContext = context;
    }

    /**
     * 初始化view的各种配置
     */
    @Override
    protected void initView() {
        // Confirm button of the calendar panel; without calendar rights it broadcasts to the home
        // screen instead of writing the event, and the panel stays open.
        binding.buttonYes.setOnClickListener(view -> {
            // The rights check is made against the parent of the hosting Activity, not the hosting
            // Activity itself.
            if (!PhoneRightsUtils.isGetCalendarRight(((Activity) mContext).getParent())) {
                Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent.putExtra("type", 2);
                // Sent through LocalBroadcastManager, so only receivers registered in this app
                // process with the HOME_BROAD_INTENT action receive the type 2 extra.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            } else {
                // Uses selectBean set by clockClick; the event title embeds the paper name and
                // starts at getBeginTime10, and the panel closes after writing.
                writeCalendar("你预约的模拟考试《" + selectBean.getExamPaperName() + "》即将开考", "", selectBean.getBeginTime10());
                setCalendarView(false);
            }
        });
        binding.buttonCancel.setOnClickListener(view -> {
            setCalendarView(false);
        });
        // Tapping the panel's own background closes it as well, so the panel works as a
        // dismissable overlay.
        binding.rlCalendar.setOnClickListener(view -> {
            setCalendarView(false);
        });
        binding.rlPic.setOnClickListener(view -> {
            setGiftView(false);
        });
        // Long press on the gift QR image saves what is drawn in the view as a JPEG named after
        // the current millisecond time, so repeated saves get distinct names.
        binding.imageCode.setOnLongClickListener(view -> {
            Bitmap mBitmap = CaptureViewTools.getViewBp(binding.imageCode);
            //保存到本地相册
            CaptureViewTools.saveBmp2Gallery(mBitmap, System.currentTimeMillis() + ".jpg", mContext);
            ToastHelper.showToast(mContext, "二维码已保存到相册");
            // Returns false, so the long press is reported as not consumed.
            return false;
        });
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Pull-to-refresh is turned off; a new first page only comes from setSearchContent.
        binding.smartRefresh.setEnableRefresh(false);
        // Load-more gesture: once isBottom is set it only ends the gesture with no request;
        // otherwise pageNo moves forward first, so loadMore sends the next page, for example 2
        // after the first search.
        binding.smartRefresh.setOnLoadMoreListener(layout -> {
            if (isBottom) {
                layout.finishRefreshWithNoMoreData();
            } else {
                pageNo++;
                loadMore(layout);
            }
        });
    }

    /***
     * 写入系统日历
     */
    private void writeCalendar(String title, String description, String beginTime) {
        // The calendar event is written first, and the toast is then posted to the UI thread so
        // this method can be called from any thread.
        CalendarReminderUtils.addCalendarEvent(mContext, title, description, beginTime);
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showToastCenterLong(mContext, "预约成功，已将事项添加至日历中");
            }
        });
    }

    /**
     * 设置搜索内容，内容变化时重新搜索
     */
    public void setSearchContent(String searchContent) {
        // Only a changed text restarts paging; calling again with the same text neither resets
        // pageNo nor sends a request.
        if (!this.searchContent.equals(searchContent)) {
            this.searchContent = searchContent;
            pageNo = 1;
            isBottom = false;
            // Clears the no-more-data state of the layout, which moreDataManage may have set for
            // the previous search, before page 1 is fetched.
            binding.smartRefresh.setNoMoreData(false);
            getSearchResult();
        }
    }

    private void getSearchResult() {
        // Sends the current pageNo, which setSearchContent sets back to 1 for each new search.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetSearchCourseNew(searchContent, resultType, pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item; the request yields one response, so this is
                        // enough to receive onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseBean) {
                        DialogMaker.dismissProgressDialog();
                        // On success the data object is turned back into a JSON string for
                        // dataManage; on failure paging stops and only the empty-state image is
                        // shown.
                        if (baseBean.isSuccess()) {
                            dataManage(new Gson().toJson(baseBean.getData()));
                        } else {
                            isBottom = true;
                            binding.idRecyclerView.setVisibility(View.GONE);
                            binding.picNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network error only shows its message; the list and empty-state views
                        // keep whatever they showed before.
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    private void loadMore(RefreshLayout refreshLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchName", searchContent);
        map.put("labelType", resultType);
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        // The request goes through the same service call as getSearchResult, with the parameters
        // passed directly rather than through the map.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetSearchCourseNew(searchContent, resultType, pageNo, pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseBean) {
                        DialogMaker.dismissProgressDialog();
                        // Success hands the page to moreDataManage; a failed result marks the end
                        // of data both in the layout and in isBottom.
                        if (baseBean.isSuccess()) {
                            moreDataManage(new Gson().toJson(baseBean.getData()));
                        } else {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            isBottom = true;
                        }
                        // Runs on either branch so the load-more spinner never stays open after a
                        // response.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }

                    // On a network error the load-more spinner is finished as failed and the
                    // message is shown.
                    @Override
                    public void onError(Throwable t) {
                        refreshLayout.finishLoadMore(false);
                        ToastHelper.showToastCenterLong(mContext, t.getMessage());
                    }
                });
    }

    /**
     * Builds the page-1 view for resultType from the JSON string in data. Every branch sets a
     * background colour, creates a new adapter and attaches it, or hides the list and shows the
     * empty-state image when the array is missing or empty. A key absent from jsonObject yields
     * null from get, and Gson then returns null for the list, which takes the empty-state branch.
     */
    private void dataManage(Object data) {
        Gson gson = new Gson();
        // Parsed once as a generic tree so that categories "3" to "9" can pull their own array by
        // key; categories "1" and "2" instead map the whole object onto HomeSearchContentBean.
        JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
        switch (resultType) {
            case "1"://课程
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // The list is cleared before refilling so a new search does not keep rows from the
                // previous text.
                courseList.clear();
                HomeSearchContentBean contentBean = new Gson().fromJson(data.toString(), HomeSearchContentBean.class);
                if (contentBean != null) {
                    List<HomeSearchContentBean.CourseInfoSBean> list = contentBean.getCourseInfoS();
                    if (list != null && !list.isEmpty()) {
                        binding.idRecyclerView.setVisibility(View.VISIBLE);
                        // A fresh adapter is created on every first page, replacing whatever
                        // adapter an earlier search or category left on the RecyclerView.
                        courseAdapter = new HomeSearchCourseAdapter(mContext);
                        binding.idRecyclerView.setAdapter(courseAdapter);
                        binding.picNoData.setVisibility(View.GONE);
                        courseList.addAll(list);
                        courseAdapter.setData(courseList);
                    } else {
                        binding.idRecyclerView.setVisibility(View.GONE);
                        binding.picNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "2"://资料
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // Same bean as category "1", but its materialCourse field is read; the list is
                // handed to the adapter directly.
                HomeSearchContentBean defaultBean = new Gson().fromJson(data.toString(), HomeSearchContentBean.class);
                courseList.clear();
                if (defaultBean != null) {
                    List<HomeSearchContentBean.MaterialCourseBean> list = defaultBean.getMaterialCourse();
                    if (list != null && !list.isEmpty()) {
                        binding.idRecyclerView.setVisibility(View.VISIBLE);
                        materialAdapter = new HomeSearchZiLiaoAdapter(mContext);
                        binding.idRecyclerView.setAdapter(materialAdapter);
                        binding.picNoData.setVisibility(View.GONE);
                        materialList.addAll(list);
                        materialAdapter.setData(list);
                    } else {
                        binding.idRecyclerView.setVisibility(View.GONE);
                        binding.picNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "3"://老师
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // The parsed list replaces teacherList outright, so rows of an earlier search are
                // dropped without a clear.
                teacherList = gson.fromJson(jsonObject.get("teacherList"), new TypeToken<List<SearchOrgBean>>() {
                }.getType());
                if (teacherList != null && teacherList.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    teacherAdapter = new SearchOrgAdapter(mContext);
                    // A row tap opens the organisation detail screen with that row's orgId.
                    teacherAdapter.setClickListener(bean -> CompanionTeacherDetailActivity.startOrg(mContext, bean.getOrgId()));
                    binding.idRecyclerView.setAdapter(teacherAdapter);
                    teacherAdapter.setData(teacherList);
                    binding.picNoData.setVisibility(View.GONE);
                } else {
                    binding.picNoData.setVisibility(View.VISIBLE);
                    binding.idRecyclerView.setVisibility(View.GONE);
                }
                break;
            case "4"://劳动课
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // Category "4" reads the courseList key and displays it with the same adapter
                // class as category "1".
                labourList = gson.fromJson(jsonObject.get("courseList"), new TypeToken<List<HomeSearchContentBean.CourseInfoSBean>>() {
                }.getType());
                if (labourList != null && labourList.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.picNoData.setVisibility(View.GONE);
                    labourAdapter = new HomeSearchCourseAdapter(mContext);
                    binding.idRecyclerView.setAdapter(labourAdapter);
                    labourAdapter.setData(labourList);
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "5"://模考
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                // The gift button and its QR image are set up from imageUrl whether or not any
                // exam papers came back.
                examMatchList = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<ExamPaperBean>>() {
                }.getType());
                String imageUrl = gson.fromJson(jsonObject.get("imageUrl"), String.class);
                binding.getGift.setVisibility(View.VISIBLE);
                // Glide loads the QR image without the memory cache, so each first page fetches
                // the current image instead of reusing an earlier bitmap.
                Glide.with(mContext)
                        .load(imageUrl)
                        .skipMemoryCache(true) //不使用缓存
                        .into(binding.imageCode);
                // Shows the overlay holding the QR image; tapping that overlay hides it again
                // through rlPic.
                binding.getGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setGiftView(true);
                    }
                });
                if (examMatchList != null && examMatchList.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.picNoData.setVisibility(View.GONE);
                    examMatchAdapter = new ExamMatchAdapter(mContext);
                    binding.idRecyclerView.setAdapter(examMatchAdapter);
                    examMatchAdapter.setData(examMatchList);
                    examMatchAdapter.setClickListener(new ExamMatchAdapter.ClickListener() {
                        @Override
                        public void buttonClick(ExamPaperBean bean, int position) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    selectBean = bean;
                                    // Dispatch on the paper's status code: "1" enrolls, "4" opens
                                    // the exam room, "5" shows a wait message, "6" opens the rank
                                    // list, and any other code does nothing.
                                    switch (bean.getExamStatus()) {
                                        case "1":
                                            enRollExam(bean.getExamPaperId(), position, bean.getCateLog1());
                                            break;
                                        case "4":
                                            // getCateLog1 is passed in both of the last two
                                            // argument positions of start.
                                            EnterExamRoomActivity.start(mContext, bean.getExamPaperId(), bean.getCateLog1(), bean.getCateLog1());
                                            break;
                                        case "5":
                                            ToastHelper.showToastCenterLong(mContext, "排行榜正在努力统计中，请5-10分钟后查看！");
                                            break;
                                        case "6":
                                            ExamRankActivity.start(mContext, bean.getExamPaperId(), bean.getSeRelationId(), bean.getCateLog1());
                                            break;

                                        default:
                                            break;
                                    }

                                }
                            });

                        }

                        @Override
                        public void clockClick(ExamPaperBean bean, int position) {
                            setCalendarView(true);
                            selectBean = bean;
                        }

                        @Override
                        public void reportClick(ExamPaperBean bean) {
                            ExamReportActivity.start(mContext, bean.getExamPaperId(), bean.getSeRelationId(), bean.getCateLog1());
                        }
                    });
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "6"://考试
            // Categories "6" and "7" share one branch, one key and one adapter; the true flag
            // passed to the adapter is the same for both.
            case "7":
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                examList = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<SearchExamBean>>() {
                }.getType());
                if (examList != null && examList.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.picNoData.setVisibility(View.GONE);
                    examAdapter = new SearchExamAdapter(mContext, true);
                    binding.idRecyclerView.setAdapter(examAdapter);
                    examAdapter.setData(examList);
                    examAdapter.setClickListener((bean, position) -> {
                        // A row tap opens the exam detail screen for that paper and its
                        // first-level catalogue.
                        ExamDetailActivity.startNormal(mContext, bean.getExamPaperId(), bean.getCateLog1());
                    });
                } else {
                    binding.picNoData.setVisibility(View.VISIBLE);
                    binding.idRecyclerView.setVisibility(View.GONE);
                }
                break;
            case "8"://积分商城
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                pointList = gson.fromJson(jsonObject.get("courseInfos"), new TypeToken<List<PointShopListBean.DataBean>>() {
                }.getType());
                if (pointList != null && pointList.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.picNoData.setVisibility(View.GONE);
                    // Unlike the other adapters, this one receives pointList in its constructor
                    // instead of through setData.
                    pointAdapter = new JiFenDuiHuanAdapter(mContext, pointList, true);
                    pointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Looks the row up in pointList by adapter position and opens the
                            // course guide with its id and course type.
                            NewCourseGuideActivity.newStart(mContext, pointList.get(position).getCourseId(), pointList.get(position).getCourseType(), "1");
                        }
                    });
                    binding.idRecyclerView.setAdapter(pointAdapter);
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
            case "9"://讲义
                binding.smartRefresh.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                noteInfo = gson.fromJson(jsonObject.get("notePDF"), new TypeToken<List<JiangYiDataBean.NoteInfoBean>>() {
                }.getType());
                if (noteInfo != null && noteInfo.size() > 0) {
                    binding.idRecyclerView.setVisibility(View.VISIBLE);
                    binding.picNoData.setVisibility(View.GONE);
                    // The adapter is built on noteInfo, which the click handler below indexes by
                    // position.
                    jiangYiAdapter = new JiangYiAdapter(mContext, noteInfo);
                    jiangYiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Marks the row's download flag and redraws the list before the
                            // download starts.
                            noteInfo.get(position).setDownloadFlag("0");
                            adapter.notifyDataSetChanged();
                            // Records the download on the server; its result is only used to close
                            // the progress dialog, and the file download below does not wait for
                            // it.
                            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onAddDownloadNoteById(noteInfo.get(position).getNoteId())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<BaseHttpResult>() {
                                        @Override
                                        public void onSubscribe(Subscription s) {
                                            s.request(1);
                                        }

                                        @Override
                                        public void onNext(BaseHttpResult baseBean) {
                                            DialogMaker.dismissProgressDialog();
                                        }

                                        @Override
                                        public void onComplete() {
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            DialogMaker.dismissProgressDialog();
                                        }
                                    });
                            ToastHelper.showToast(mContext, "开始下载");
                            com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.showProgressDialog(mContext, "下载中");
                            // File name is the note id and note name joined by an underscore; for
                            // id 12 and name a.pdf it is 12_a.pdf.
                            String prePDFName = noteInfo.get(position).getNoteId() + "_" + noteInfo.get(position).getNoteName();
                            ThreadManager.executeOnNetWorkThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Downloads on a network thread into the JiangYi folder under
                                    // the app's external downloads directory, under the temporary
                                    // name with _downloading appended, so a partial file never has
                                    // the final name.
                                    DownloadUtil.get().download(noteInfo.get(position).getNoteUrl(), mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi", prePDFName + "_downloading", new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            //修改文件名字
                                            FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName + "_downloading", mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                                            Log.e("TAG", "下载本地地址--->" + mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                                            //发送广播通知
                                            Intent intent = new Intent();
                                            // A global broadcast with action pdf_downloaded is
                                            // sent through the context, not through
                                            // LocalBroadcastManager.
                                            intent.setAction("pdf_downloaded");
                                            mContext.sendBroadcast(intent);
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                    ToastHelper.showToast(mContext, "下载成功，可至“我的”-“我的下载”查看");
                                                    // Opens the renamed file in X5TbsFileServicePage
                                                    // straight after the download.
                                                    X5TbsFileServicePage.start(mContext, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/JiangYi/" + prePDFName);
                                                    jiangYiAdapter.notifyItemChanged(position);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDownloading(long downloadedBytes, long totalBytes, int progress) {
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker.dismissProgressDialog();
                                                    ToastHelper.showToast(mContext, "下载失败，请重试");
                                                }
                                            });
                                            Log.e("TAG", "下载失败--->" + e.toString());
                                        }
                                    });
                                }
                            });
                        }
                    });
                    binding.idRecyclerView.setAdapter(jiangYiAdapter);
                } else {
                    binding.idRecyclerView.setVisibility(View.GONE);
                    binding.picNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Appends one later page for resultType. Each branch adds the parsed array to its list and to
     * the adapter that dataManage created, so this must only run after a successful first page of
     * the same category. A missing key, null list or empty list sets isBottom and tells the layout
     * there is no more data, so the next gesture sends no request.
     */
    private void moreDataManage(Object data) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(data.toString(), JsonObject.class);
        switch (resultType) {
            case "1"://课程
                HomeSearchContentBean contentBean = new Gson().fromJson(data.toString(), HomeSearchContentBean.class);
                if (contentBean != null) {
                    List<HomeSearchContentBean.CourseInfoSBean> list = contentBean.getCourseInfoS();
                    if (list != null && !list.isEmpty()) {
                        // The page goes into the adapter that dataManage attached.
                        courseList.addAll(list);
                        courseAdapter.addData(list);
                    } else {
                        isBottom = true;
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "2"://资料
                // Here the material list and its adapter both get the new page, matching the
                // first-page branch that attached materialAdapter.
                HomeSearchContentBean defaultBean = new Gson().fromJson(data.toString(), HomeSearchContentBean.class);
                if (defaultBean != null) {
                    List<HomeSearchContentBean.MaterialCourseBean> list = defaultBean.getMaterialCourse();
                    if (list != null && !list.isEmpty()) {
                        materialList.addAll(list);
                        materialAdapter.addData(list);
                    } else {
                        isBottom = true;
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "3"://老师
                List<SearchOrgBean> list = gson.fromJson(jsonObject.get("teacherList"), new TypeToken<List<SearchOrgBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    // teacherList is the list dataManage parsed for page 1, so this extends it
                    // with the new page.
                    teacherList.addAll(list);
                    teacherAdapter.addData(list);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "4"://劳动课
                List<HomeSearchContentBean.CourseInfoSBean> list1 = gson.fromJson(jsonObject.get("courseList"), new TypeToken<List<HomeSearchContentBean.CourseInfoSBean>>() {
                }.getType());
                if (list1 != null && list1.size() > 0) {
                    labourList.addAll(list1);
                    labourAdapter.addData(list1);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "5"://模考
                List<ExamPaperBean> list2 = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<ExamPaperBean>>() {
                }.getType());
                if (list2 != null && list2.size() > 0) {
                    // Appends to the same list the click handlers of category "5" are bound to.
                    examMatchList.addAll(list2);
                    examMatchAdapter.addData(list2);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "6"://考试
            case "7":
                List<SearchExamBean> list3 = gson.fromJson(jsonObject.get("examPaperList"), new TypeToken<List<SearchExamBean>>() {
                }.getType());
                if (list3 != null && list3.size() > 0) {
                    // Categories "6" and "7" append into the shared examList and examAdapter.
                    examList.addAll(list3);
                    examAdapter.addData(list3);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "8"://积分商城
                List<PointShopListBean.DataBean> list4 = gson.fromJson(jsonObject.get("courseInfos"), new TypeToken<List<PointShopListBean.DataBean>>() {
                }.getType());
                if (list4 != null && list4.size() > 0) {
                    // Rows are added to pointList and passed to the adapter; the click handler
                    // reads pointList by position.
                    pointList.addAll(list4);
                    pointAdapter.addData(list4);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
            case "9"://讲义
                List<JiangYiDataBean.NoteInfoBean> list5 = gson.fromJson(jsonObject.get("notePDF"), new TypeToken<List<JiangYiDataBean.NoteInfoBean>>() {
                }.getType());
                if (list5 != null && list5.size() > 0) {
                    // noteInfo gets the new rows so that positions in the click handler still
                    // match the adapter rows.
                    noteInfo.addAll(list5);
                    jiangYiAdapter.addData(list5);
                } else {
                    isBottom = true;
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    /**
     * 点击报名模拟考试
     *
     * @param examPaperId
     * @param position
     * @param type
     */
    private void enRollExam(String examPaperId, int position, String type) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onMegagameEnroll(type, examPaperId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseBean) {
                        DialogMaker.dismissProgressDialog();
                        if (baseBean.isSuccess()) {
                            // Status "2" plus the clock flag update the row without reloading the
                            // list, and the enrollment count goes up by one.
                            selectBean.setExamStatus("2");
                            selectBean.setShowClock(true);
                            selectBean.setEnrollCount(addOne(selectBean.getEnrollCount()));
                            // Redraws the row at the position passed from buttonClick, which must
                            // still point at selectBean.
                            examMatchAdapter.notifyItemChanged(position);

                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Adds one to a numeric string; "9" gives "10". A value parseInt rejects, including null, is
     * returned unchanged because the exception is caught.
     */
    private String addOne(String str) {
        int i;
        try {
            i = Integer.parseInt(str) + 1;
            str = "" + i;
        } catch (Exception exception) {
        }
        return str;
    }

    /**
     * 设置生成日历时的view
     */
    private void setCalendarView(boolean flag) {
        // Shows or hides the calendar overlay; the clock click opens it and confirm, cancel or a
        // tap on the overlay closes it.
        binding.rlCalendar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void setGiftView(boolean flag) {
        // Shows or hides the gift overlay that holds the QR image.
        binding.rlPic.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout supplies the list, the empty-state image, the load-more container and both
        // overlays that initView wires up.
        return R.layout.fragment_search_rec;
    }
}
