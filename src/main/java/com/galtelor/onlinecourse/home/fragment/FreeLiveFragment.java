/*
 * Shows a pull-to-refresh list of live course entries and lets the user subscribe to one. The list
 * is fetched at view creation and on each pull, and a single result is delivered on the main
 * thread into FreeLiveAdapter or replaced by an empty-state image. A tap on an item's subscribe
 * action goes through SubscribeCourse, which posts the subscription, then broadcasts, writes a
 * calendar event or shows a toast depending on the course's live status, and finally reloads the
 * list.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.LiveCourseResultEntity;
import com.galtelor.onlinecourse.home.adapter.FreeLiveAdapter;
import com.galtelor.onlinecourse.home.model.FreeLiveBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetRubLiveCourseCalendarBean;
import com.galtelor.onlinecourse.util.CalendarReminderUtils;
import com.galtelor.onlinecourse.util.PhoneRightsUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class FreeLiveFragment extends BaseHomeTabFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private FreeLiveAdapter adapter;
    private String labelId = "";

    public FreeLiveFragment() {

    }

    @SuppressLint("ValidFragment")
    public FreeLiveFragment(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        // Loads here directly rather than through the lazy loadData hook, so the request goes out
        // as soon as the view is built.
        initData();
        return view;
    }

    private void initView() {
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called right after the request starts, so the spinner stops
                // before the response arrives.
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // Paging is off because one request returns the whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get(), RecyclerView.VERTICAL, false));
        adapter = new FreeLiveAdapter(mContext.get());
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new FreeLiveAdapter.ClickListener() {
            @Override
            public void subscribeCourse(FreeLiveBean.LiveCourseInfo liveCourseInfo) {
                SubscribeCourse(liveCourseInfo);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_free_live;
    }

    private void initData() {
        // The request runs on a new thread and its callbacks run on the main thread, so they can
        // touch views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetRubLiveCourseCalendar().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetRubLiveCourseCalendarBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Demands one item only, so onNext runs at most once per call to initData.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetRubLiveCourseCalendarBean> httpresult) {
                        DialogMaker.dismissProgressDialog();
                        // A result not marked successful leaves both the list and the empty-state
                        // image as they were.
                        if (httpresult.isSuccess()) {
                            List<FreeLiveBean> list = httpresult.getData().getHalfMonthLiveCourseInfo();
                            // A null or empty list only shows img_no_live; the adapter keeps
                            // whatever rows it held before.
                            if (list != null && list.size() > 0) {
                                view.findViewById(R.id.img_no_live).setVisibility(View.GONE);
                                adapter.setData(list);
                            } else {
                                view.findViewById(R.id.img_no_live).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Request errors are dropped without any change to the screen.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    /**
     * Posts the subscription for this course and video with the fixed arguments "0" and "", then
     * on success branches on the item's live status string: "3" leads to a broadcast or a calendar
     * entry, "4" shows a toast, and any other status gets no message. Every success ends in
     * initData so the list shows the new status; a failure only shows the error text and does not
     * reload.
     */
    private void SubscribeCourse(FreeLiveBean.LiveCourseInfo bean) {
        new CoursePresenter().insertMemberCountVip(bean.getCourseId(), bean.getVideoId(), "0",
                "", new DataRequestCallBack<LiveCourseResultEntity>() {
                    @Override
                    public void onSuccessful(LiveCourseResultEntity liveCourseResultEntity) {
                        if ("3".equals(bean.getLiveStatus())) {
                            // When isGetCalendarRight returns false, no calendar entry is written;
                            // instead a local broadcast on HomeTabActivity.HOME_BROAD_INTENT with
                            // extra type 2 is sent, followed by a toast.
                            if (!PhoneRightsUtils.isGetCalendarRight(((Activity) mContext.get()))) {
                                Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                                intent.putExtra("type", 2);
                                LocalBroadcastManager.getInstance(mContext.get()).sendBroadcast(intent);
                                showToast("预约成功");
                            } else {
                                // The course name goes into the event title and the prefixed video
                                // name becomes the remark; beginTime is passed on unchanged.
                                String content = "你预约的直播课程《" + bean.getCourseName() + "》即将开课";
                                writeCalendar(content, "直播" + bean.getVideoName(), bean.getBeginTime());
                            }
                        } else if ("4".equals(bean.getLiveStatus())) {
                            ToastHelper.showToast(mContext.get(), "取消预约");
                        }

                        initData();
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastHelper.showToastCenterLong(mContext.get(), error);
                    }
                });
    }

    /**
     * Adds the event on the calling thread, then posts the toast through runOnMainThread, which
     * skips it if the fragment is no longer added.
     */
    private void writeCalendar(String title, String remark, String beginTime) {
        CalendarReminderUtils.addCalendarEvent(mContext.get(), title, remark, beginTime);
        runOnMainThread(new Runnable() {
            public void run() {
                ToastHelper.showToastCenterLong(mContext.get(), "预约成功，已将事项添加至日历中");
            }
        });
    }
}
