/*
 * Shows the material-course results of a home search as a paged list with pull-to-refresh and
 * load-more. setKeyWordPos stores the search text and the host activity, then restarts at page 1
 * and fetches. The refresh and load-more listeners installed in initData reset or advance the page
 * in the same way. getDateFromNet shows a progress dialog on the host activity and requests ten
 * results for the stored text; on the main thread it appends them to the shared list or toggles
 * the empty-state view. Because getDateFromNet needs the activity supplied by setKeyWordPos, that
 * method must run before any fetch.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeSearchActivity;
import com.galtelor.onlinecourse.adapter.HomeSearchZiLiaoAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 首页模块部分fragment
 */

public class HomeSearchZiLiaoFragment extends BaseFragment {

    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    /**
     * Filled by fetches and cleared by a new search or a refresh, so it holds pages 1 through page
     * in order.
     */
    private List<HomeSearchContentBean.MaterialCourseBean> list = new ArrayList<>();
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;
    private HomeSearchZiLiaoAdapter adapter;
    private HomeSearchActivity activity;
    /**
     * Set true by a new search or a pull-to-refresh and false by load-more; in this class only
     * onError reads it, to decide whether to roll the page back.
     */
    public boolean isRefresh = false;
    /**
     * 1-based page number sent to the server; load-more increments it before fetching.
     */
    public int page = 1;
    public String content = "";

    /**
     * Starts a new search. The old results are cleared and the adapter notified first, so the
     * previous query's rows disappear before page 1 of the new text is requested. The adapter
     * check covers calls made before onCreateView has built it.
     */
    public void setKeyWordPos(HomeSearchActivity activity1, String content1) {
        content = content1;
        activity = activity1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isRefresh = true;
        page = 1;
        getDateFromNet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because the listeners are attached to the refresh
        // layout that initView looks up.
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = (RelativeLayout) view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = (TextView) view.findViewById(R.id.noCacheCourse_img);
        // The layout's empty-state text is replaced with a message about materials.
        noCacheCourse_img.setText("抱歉，没有找到关资料");

        // The adapter is given the fragment's list; later code fills that list and calls
        // notifyDataSetChanged rather than handing new data to the adapter.
        adapter = new HomeSearchZiLiaoAdapter(list, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // finishRefresh runs as soon as the request starts, not when it returns; the
                // progress dialog from getDateFromNet covers the wait.
                refreshLayout.finishRefresh();
            }
        });

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before the request so that getDateFromNet sends the next
                // page number; onError undoes this if the request fails.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getDateFromNet() {
        // The dialog is posted to the UI thread through the host activity, which setKeyWordPos
        // must already have supplied.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(activity, "加载中");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("searchName", content);
        map.put("page", page + "");
        map.put("pageSize", "10");

        // Requests the page with a fixed size of 10. The work runs on a new thread and the result
        // is delivered on the main thread, so onNext can touch the views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetSearchCourse(content, page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<HomeSearchContentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one item, matching the single response; without a request call,
                        // onNext would never be invoked.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeSearchContentBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            HomeSearchContentBean bean = httpResult.getData();
                            if (bean != null) {
                                List<HomeSearchContentBean.MaterialCourseBean> mmlist = bean.getMaterialCourse();
                                // A non-empty page hides the empty view and appends. An empty page
                                // shows the empty view only for page 1; on later pages the rows
                                // already shown stay and the empty view stays hidden.
                                if (mmlist != null && !mmlist.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    list.addAll(mmlist);
                                    adapter.notifyDataSetChanged();
                                } else if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            } else if (page == 1) {
                                RL_noCacheCourse.setVisibility(View.VISIBLE);
                            } else {
                                RL_noCacheCourse.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Rolls back a failed load-more so the next pull asks for the same page
                        // again. With page at 3 after the increment, a failure sets it to 2, and
                        // the next load-more requests 3 once more. A failed first page or refresh
                        // leaves page at 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        if (mContext != null) {
                            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initListener() {
    }

}
