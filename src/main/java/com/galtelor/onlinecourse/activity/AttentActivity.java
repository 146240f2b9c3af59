/*
 * Shows a paged follow list for the member id passed in and lets the user unfollow an entry.
 * start() passes the id as an intent extra, initData reads it, and refresh() sends the first
 * request and wires up pull-to-refresh and load-more. Requests go through the base class's
 * noticeGet with request id 1, and the reply body comes back in getData, which parses it and hands
 * non-empty pages to setData. The page and isRefresh fields are set by the listeners before a
 * request and read when its reply arrives.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.AttentListAdapter;
import com.galtelor.onlinecourse.beans.AttentListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AttentActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private SmartRefreshLayout mSmartrefresh;
    private String memberId;
    /**
     * Launch helper; memberId is later sent unchanged as the memberIdSearch request parameter.
     */
    public static void start(Context context, String memberId) {
        Intent intent = new Intent();
        intent.setClass(context, AttentActivity.class);
        intent.putExtra("memberId",memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attent);

        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))    //状态栏颜色
                .init();
        initView();
        initData();
        initListener();
    }

    private RecyclerView mRecyclerView;
    private AttentListAdapter adapter;

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mSmartrefresh = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        // The adapter gets the list instance before any data arrives; list is declared further
        // down, but field initializers run before onCreate, so it is already an empty ArrayList
        // here.
        adapter = new AttentListAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * isRefresh decides in setData whether a page replaces or is appended to the adapter's data;
     * page is the 1-based page number sent with each request.
     */
    public boolean isRefresh=true;
    public int page=1;

    private void initData() {
        memberId = getIntent().getStringExtra("memberId");
        refresh();
    }

    //上拉刷新和翻页的处理
    private void refresh() {
        getDateFromNet();
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The backing list is cleared and page reset before the request, so the reply
                // starts the list over.
                list.clear();
                isRefresh = true;
                /**
                 * 每次刷新初始化都清空
                 */
                page = 1;
                getDateFromNet();
                // finishRefresh is called right away, not when the reply arrives, so the spinner
                // stops before the new data is shown.
                refreshLayout.finishRefresh();
            }
        });

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override

            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // After the first load page is 1, so the first load-more asks for page 2, the next
                // for page 3, and so on.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getDateFromNet() {
        LinkedHashMap<String, Object> postService = new LinkedHashMap<>();
        LinkedHashMap request = new LinkedHashMap<>();
        // The endpoint is the user-info prefix joined with the follow-list path.
        String GET_ATTENT_LIST = NetFunctionIdUtil.GET_USER_INFO + NetFunctionIdUtil.POST_ATTENT_LIST;
        request.put("page", page+"");
        request.put("pageSize", "20");
        request.put("memberIdSearch", memberId);
        // postService stays empty and the paging parameters travel in request; request id 1 sends
        // the reply to the case 1 branch of getData.
        noticeGet(postService, request, GET_ATTENT_LIST, 1);
    }
    private List<AttentListBean.FollowListBean> list = new ArrayList<>();
    @Override
    public void getData(final String body, int requestId) {
        super.getData(body, requestId);
        switch (requestId) {
            case 1:
                // Gson parsing and the adapter updates both run inside this runnable on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAG", "请求成功--->" + body);
                        AttentListBean listAttentBean = new Gson().fromJson(body, AttentListBean.class);
                        if (listAttentBean != null) {
                            final List<AttentListBean.FollowListBean> followList = listAttentBean.getFollowList();
                            // On refresh, an empty or missing followList also empties the adapter,
                            // so it matches the cleared list.
                            if (followList != null && !followList.isEmpty()) {//有数据
                                setData(followList);
                            } else if (isRefresh) {
                                adapter.setNewData(new ArrayList<AttentListBean.FollowListBean>());
                            }
                        }
                    }
                });
                break;

        }
    }


    private void setData(List<AttentListBean.FollowListBean> followList) {
        // Every received entry is appended to list, on refresh and on load-more alike.
        for (int i = 0; i < followList.size(); i++) {
            list.add(followList.get(i));
        }
        // On refresh the adapter is given just the page received; on load-more that page is
        // appended to what the adapter already shows.
        if (isRefresh) {
            adapter.setNewData(followList);
        } else {
            if (list.size() > 0) {
                adapter.addData(followList);

            }
        }
        // Both listeners are registered again for every page received; the item click handler does
        // nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnCancelAttentListener(new AttentListAdapter.OnCancelAttentListener() {
            @Override
            public void onCancelAttentListener(int position,String attentId) {
                LinkedHashMap<String, Object> postService = new LinkedHashMap<>();
                String MODIFY_AGREE_OPPOSE = NetFunctionIdUtil.GET_USER_INFO + NetFunctionIdUtil.POST_ATTENT;
                postService.put("followId", attentId);
                // The entry's followId is sent with isFollow "-1" to unfollow it.
                postService.put("isFollow", "-1");
                NetRequestHelper.NoticePost(postService, MODIFY_AGREE_OPPOSE, new IRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        AttentActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "取消关注成功--->");
                                // On success the row is removed from the adapter, and the same
                                // index is removed from list only if it is in range.
                                adapter.remove(position);
                                adapter.notifyDataSetChanged();
                                if (position < list.size()) {
                                    list.remove(position);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(Object object) {
                        // A failed unfollow is only logged; the row stays in place.
                        Log.e("TAG", "取消关注失败--->" + object.toString());
                    }

                });
            }
        });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
