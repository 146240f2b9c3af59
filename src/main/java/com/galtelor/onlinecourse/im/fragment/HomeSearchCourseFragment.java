/*
 * Shows paged course search results for a keyword passed in by HomeSearchActivity. setKeyWordPos
 * and pull-to-refresh clear the list and reset to page 1, while load-more moves to the next page.
 * Each fetch asks for 10 results for the current keyword and page and appends them to the single
 * list the adapter shows. The empty layout appears only when page 1 has no results. setKeyWordPos
 * must run before any fetch, because getDateFromNet uses the activity it stores.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeSearchActivity;
import com.galtelor.onlinecourse.adapter.HomeSearchCourseAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 首页搜索的课程结果页
 */
public class HomeSearchCourseFragment extends BaseFragment {


    /**
     * Set only by setKeyWordPos; getDateFromNet shows its loading dialog and toasts through it, so
     * it must be set first.
     */
    private HomeSearchActivity activity;

    /**
     * 课程列表
     */
    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    private HomeSearchCourseAdapter adapter;
    /**
     * The same instance is shared with the adapter and is only cleared or appended to, never
     * replaced, so notifyDataSetChanged is enough to redraw it.
     */
    private List<HomeSearchContentBean.CourseInfoSBean> list = new ArrayList<>();

    public String content = "";//关键词

    public boolean isRefresh = false;    //true 下拉刷新  false 加载更多
    /**
     * Current page number; together with the fixed page size of 10 it selects the slice requested
     * from the server.
     */
    public int page = 1;                 //默认查询第1页的数据

    /**
     * 空布局
     */
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;

    /**
     * Starts a new search: old results are cleared at once and page 1 is fetched for the new
     * keyword.
     */
    public void setKeyWordPos(HomeSearchActivity activity, String content) {
        this.content = content;
        this.activity = activity;
        list.clear();
        // The adapter is null if this runs before onCreateView, and the clear still takes effect
        // then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isRefresh = true;
        page = 1;
        getDateFromNet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        mSmartrefresh = (SmartRefreshLayout) view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = (RelativeLayout) view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = (TextView) view.findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("抱歉，没有找到相关课程");
        // The adapter gets the shared list, so later appends show up without creating a new
        // adapter.
        adapter = new HomeSearchCourseAdapter(list, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Sets up the pull-to-refresh and load-more listeners.
     */
    public void initData() {
        //下拉刷新
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The refresh indicator is finished as soon as the request starts, not when it
                // returns; the loading dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // From page 1 this asks for page 2 with size 10; the page is not rolled back if
                // that page comes back empty, so the next load-more asks for page 3.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initListener() {

    }

    public void getDateFromNet() {
        // Posting to the UI thread lets the dialog be shown even when this method is called off
        // the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(activity, "加载中");
            }
        });

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetSearchCourse(content, page, 10)
                .subscribeOn(Schedulers.newThread())//在新线程请求数据
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseHttpResult<HomeSearchContentBean>>() {//订阅者

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeSearchContentBean> entity) {
                        DialogMaker.dismissProgressDialog();
                        if (entity.isSuccess()) {

                            HomeSearchContentBean bean = entity.getData();
                            if (bean != null) {
                                List<HomeSearchContentBean.CourseInfoSBean> beanList = bean.getCourseInfoS();
                                if (beanList != null && !beanList.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    // Results are appended, so each page adds to what earlier
                                    // pages loaded.
                                    list.addAll(beanList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty page after the first keeps the earlier results
                                    // visible instead of showing the empty layout.
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // A reply marked as failed shows a toast and applies the same page-1
                            // empty-layout rule.
                            ToastHelper.showToast(activity, "数据异常");
                            if (page == 1) {
                                RL_noCacheCourse.setVisibility(View.VISIBLE);
                            } else {
                                RL_noCacheCourse.setVisibility(View.GONE);
                            }
                        }

                    }

                    // On a failed request the loading dialog shown above is dismissed and a
                    // message is shown.
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(activity, "数据异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
