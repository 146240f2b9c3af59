/*
 * Shows a paged list of followed community items, fetched 20 at a time from the follow-list
 * endpoint and appended as the user scrolls to the end. onResume calls loadData, which resets
 * paging and requests page 1. loadDataList uses isLoading to avoid overlapping requests and uses
 * allPage to stop after an empty page. An empty first page hides the list and shows the no_follow
 * view instead.
 */
package com.galtelor.onlinecourse.discover.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.MainCommunityListAdapter;
import com.galtelor.onlinecourse.discover.bean.CommunityListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoverAttendFragment extends BaseDiscoverTabFragment implements View.OnClickListener{
    private RecyclerView recyclerview;
    private MainCommunityListAdapter mAdapter;

    /**
     * One main-looper Handler, created on the first getHandler call and shared by all instances of
     * this class because the field is static; it only delays load-more requests.
     */
    private static Handler handler;
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
    @Override
    protected int getLayout() {
        return R.layout.tab_fragment_discoverattend_layout;
    }

    @Override
    public void onClick(View v) {
        // No view is given this listener, since initClick is empty, so the switch has no cases.
        switch (v.getId()){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before any load, because loadDataList's callbacks use recyclerview and
        // mAdapter.
        view = inflater.inflate(getLayout(),container,false);
        initView();
        initClick();
        return view;
    }

    @Override
    public void loadData() {
        // Like DiscoverAdmitFragment, this resets pageIndex and allPage so each resume
        // reloads page 1.
        pageIndex = 1;
        allPage = -1;
        loadDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void initView() {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MainCommunityListAdapter(mContext);
        recyclerview.setAdapter(mAdapter);
        // 加载
        recyclerview.addOnScrollListener(new onLoadMoreListener(){
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 500 ms after the scroll reaches the end. Repeated triggers are
                        // ignored while a request is in flight.
                        loadDataList();
                    }
                },500);

            }
        });
    }

    private void initClick() {
    }

    /**
     * 列表查询
     */
    protected int pageIndex = 1;
    private int allPage = -1;
    private boolean isLoading = false;
    private void loadDataList() {
        // allPage is -1 until an empty page arrives. After that, requests stop until the next
        // reload from page 1.
        if (isLoading || (allPage > 0 && pageIndex > allPage)) {
            return;
        }
        isLoading = true;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("page",pageIndex);
        bodyMap.put("pageSize",20);
        // Same page and pageSize body as the admit list, but sent to the follow-list endpoint.
        NetRequestHelper.NoticeGet(map,bodyMap, NetFunctionIdUtil.CONDITION_PAPER_FOLLOWLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.toString(),JsonObject.class);
                List<CommunityListBean> att =  gson.fromJson(jsonObject.get("communityList"),new TypeToken<List<CommunityListBean>>(){}.getType());
                // A missing communityList yields null, and the empty list that replaces it marks
                // the last page below.
                if (att == null) {
                    att = new ArrayList<>();
                }
                // Only page 1 goes through setCommunityListData, so the empty view can appear only
                // when the first page has no items.
                if (pageIndex == 1) {
                    setCommunityListData(att);
                } else {
                    addCommunityListData(att);
                }
                if (att.size() == 0 ) {
                    allPage = pageIndex;
                }
                pageIndex++;
                isLoading = false;
            }

            @Override
            public void onFailed(Object response) {
                // pageIndex is left unchanged, so the next scroll trigger retries the same page
                // once isLoading is cleared.
                System.out.println(123123);
                isLoading = false;
            }
        });
    }
    /**
     * 追加列表数据
     *  @param bannerTopLists
     */
    private void addCommunityListData(List<CommunityListBean> bannerTopLists) {
        ((Activity) mContext).runOnUiThread(() -> {
            // Appends even an empty later page; the empty-view check applies only to page 1.
            mAdapter.addData(bannerTopLists);
        });
    }

    /**
     * 设置列表数据
     *
     * @param bannerTopLists
     */
    private void setCommunityListData(List<CommunityListBean> bannerTopLists) {
        ((Activity) mContext).runOnUiThread(() -> {
            // 简单处理，防止为空时，不现实了。
            if (bannerTopLists != null && bannerTopLists.size() > 0) {

                // Data is set and the list shown only when page 1 has items.
                mAdapter.setData(bannerTopLists);
                view.findViewById(R.id.no_follow).setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                // The adapter keeps its earlier items here; only visibility changes, until a later
                // non-empty page 1 replaces them.
                view.findViewById(R.id.no_follow).setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        });
    }
}
