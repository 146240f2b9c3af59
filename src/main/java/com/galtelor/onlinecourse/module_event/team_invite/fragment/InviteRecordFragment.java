/*
 * Shows a paged list of team invite records in a pull-to-refresh list, filtered by the course name
 * held in content. Pull-to-refresh, a keyword change through setKeyWordPos and loadData all lead
 * to getDateFromNet, which asks for one page of ten rows and appends the result to the adapter on
 * the main thread. page, allPage and generation are shared between the listeners and the
 * callbacks: page picks what to ask for, allPage caps it, and generation lets callbacks drop
 * responses that a later refresh has made stale. onCreateView must run before a response arrives,
 * since the callbacks touch the views and adapter it sets up.
 */
package com.galtelor.onlinecourse.module_event.team_invite.fragment;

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
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_event.team_invite.InviteRecordListActivity;
import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.GetTeamListReq;
import com.galtelor.onlinecourse.result.GetTeamListBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class InviteRecordFragment extends BaseFragment {


    /**
     * Course name sent as the search filter; replaced by setKeyWordPos.
     */
    public String content = "";
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartrefresh;
    public boolean isRefresh = false;
    /**
     * 1-based number of the page to request; moved forward by load-more, reset to 1 by refresh and
     * keyword change, and clamped to allPage in getDateFromNet.
     */
    public int page = 1;
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;
    private List<InviteRecordListBean> list = new ArrayList<>();
    private InviteRecordListActivity activity;
    private InviteRecordAdapter adapter;
    /**
     * Total page count from the last successful response; it starts at 1, so a load-more before
     * any reply is clamped back to page 1 and sends nothing.
     */
    int allPage = 1;
    /**
     * Bumped on every refresh or keyword change. Each request captures it, and a response whose
     * captured value differs is ignored, so an old search cannot append rows to a new list: a
     * request made at generation 2 that answers after a refresh moved it to 3 is dropped.
     */
    private int generation = 0;

    public InviteRecordFragment() {
    }

    public InviteRecordFragment(InviteRecordListActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the shown rows, starts a new generation at page 1 and fetches with the new course
     * name at once.
     */
    public void setKeyWordPos(InviteRecordListActivity activity, String content) {
        this.content = content;
        this.activity = activity;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        isRefresh = true;
        page = 1;
        generation++;
        getDateFromNet();
    }

    @Override
    protected void loadData() {
        super.loadData();
        getDateFromNet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData because the listeners are attached to the refresh
        // layout that initView looks up.
        view = inflater.inflate(R.layout.fragment_home_course, container,
                false);
        initView();
        initData();
        initListener();
        return view;
    }


    private void initView() {
        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = view.findViewById(R.id.RL_noCacheCourse);

        noCacheCourse_img = view.findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("抱歉，没有找到相关记录");
        adapter = new InviteRecordAdapter(mContext);
        // The adapter is given the fragment's list here, and later rows reach it through addData.
        adapter.setData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);

    }

    public void initData() {
        // Refresh drops all rows and starts a new generation at page 1, so any request still in
        // flight is ignored when it answers.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                list.clear();
                if (adapter != null) {
                    adapter.clearAll();
                }
                isRefresh = true;
                page = 1;
                generation++;
                getDateFromNet();
                // The spinner is stopped at once rather than when the response arrives, so it does
                // not track the request.
                refreshlayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                page++;
                getDateFromNet();
                refreshlayout.finishLoadMore();
            }
        });

    }


    public void getDateFromNet() {
        // Past the last page nothing is requested and page is pulled back to allPage; with allPage
        // 3, a load-more from page 3 makes page 4, which is reset to 3 with no call sent.
        if (page > allPage) {
            page = allPage;
            return;
        }
        GetTeamListReq req = new GetTeamListReq();//拼团列表申请
        // Captured so the callbacks can tell whether a refresh happened while this request was in
        // flight.
        final int gen = generation;
        req.setCourseName(content);
        req.setTeamStatus("");
        req.setPageNo(page);//页码
        // Ten rows per page; together with allPage from the response this decides when load-more
        // stops sending requests.
        req.setPageSize(10);//多少条一页
        // Network work runs on a new thread and the callbacks on the main thread, where the views
        // and adapter are touched.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetTeamList(req)//发送数据
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetTeamListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so only the first emission of this call
                        // reaches onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetTeamListBean> s) {
                        // The dialog is closed before the generation check so that a stale
                        // response still clears it.
                        DialogMaker.dismissProgressDialog();
                        if (gen != generation) return;
                        if (s.isSuccess()) {
                            List<InviteRecordListBean> data = s.getData().getTeamFreeList();//获取列表
                            // Updated on every successful response, feeding the page clamp in
                            // getDateFromNet.
                            allPage = s.getData().getAllPage();//获取总页数

                            // Rows are appended, never replaced; an empty page shows the empty
                            // view only on page 1, since later pages already have rows on screen.
                            if (data != null && !data.isEmpty()) {//如果数据不为空
                                RL_noCacheCourse.setVisibility(View.GONE);
                                adapter.addData(data);
                            } else {
                                if (page == 1) {//如果是第一页就显示为空
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A failed result on page 1 also shows the empty view, while on later
                            // pages the rows already shown stay visible.
                            ToastHelper.showToast(mContext, "数据异常");
                            if (page == 1) {
                                RL_noCacheCourse.setVisibility(View.VISIBLE);
                            } else {
                                RL_noCacheCourse.setVisibility(View.GONE);
                            }
                        }
                    }

                    // On error the list and empty view stay as they were; the progress dialog is
                    // closed and an advanced page is stepped back.
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        if (gen != generation) return;
                        if (page > 1) page--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
    /**
     * 初始化事件监听
     */

    private void initListener() {


    }


}
