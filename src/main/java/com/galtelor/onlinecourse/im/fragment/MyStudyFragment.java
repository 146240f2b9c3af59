/*
 * Shows the user's course list in a ListView under a SwipeRefreshLayout. initData2 sends a single
 * request (page 1, ConstantUtil.MAX_PAGE_SIZE items, fixed product type and order status), reads
 * the "dataList" array from the JSON response with Gson and installs a fresh adapter. A reload
 * starts from the initial view creation, a swipe-down, or a local broadcast on
 * MYSTUDYFRAGMENT_BROAD_INTENT with int extra "type" equal to 1. The receiver is registered in
 * onCreateView and unregistered in onDestroy, both through mContext.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyStudyLvAdapter;
import com.galtelor.onlinecourse.beans.LessonInfo;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的学习 - 课程
 */
public class MyStudyFragment extends Fragment{

    private View view;

    /**
     * Used for the adapters, the broadcast manager and runOnUiThread, so it must be an Activity by
     * the time a response arrives.
     */
    private Context mContext;

    private ListView mMyCourselv;
    private MyStudyLvAdapter mAdapter;

    private SwipeRefreshLayout refresh_LL;

    private List<OrderInfoBean> list = new ArrayList<>();

    /**
     * Senders must use this action and put int extra "type" = 1, or the receiver ignores the
     * broadcast.
     */
    public static String MYSTUDYFRAGMENT_BROAD_INTENT = "com.galtelor.onlinecourse.MyStudyFragment";

    public MyStudyFragment(){

    }

    /**
     * mContext is set through this constructor; when the no-argument constructor is used it is
     * taken from the host in onAttach.
     */
    @SuppressLint("ValidFragment")
    public MyStudyFragment(Context context){
        this.mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor is kept; the attach context is used only when none
        // was given.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_study,container,false);
        initView();
        initData2();

        LocalBroadcastManager.getInstance(mContext).registerReceiver(RefreshReceiver,new IntentFilter(MYSTUDYFRAGMENT_BROAD_INTENT));
        return view;
    }



    private void initData2() {
        Map<String,Object> params = new HashMap<>();
        // All values are sent as strings, and one page of MAX_PAGE_SIZE items is the whole list,
        // so there is no paging.
        params.put("page","1");
        params.put("pageSize",ConstantUtil.MAX_PAGE_SIZE + "");
        params.put("productType","1");
        params.put("orderStatus","3");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The listener may be called off the main thread, so the UI work is posted through
                // the Activity; a null response or a missing context skips it, and the refresh
                // spinner keeps spinning.
                if(response != null && mContext != null){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // The response text is parsed as a JSON object, and only its
                            // "dataList" array is converted into LessonInfo items.
                            JsonObject jsonObject = gson.fromJson(response.toString(), JsonObject.class);
                            JsonElement dataList = jsonObject.get("dataList");
                            //解析dataList
                            List<LessonInfo> list = gson.fromJson(dataList, new TypeToken<List<LessonInfo>>() {
                            }.getType());

                            // Each load installs a new adapter, replacing the empty one from
                            // initView; mAdapter still refers to the original.
                            mMyCourselv.setAdapter(new MyStudyLvAdapter(list,mContext));
                            refresh_LL.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object object) {
                if(object != null && mContext != null){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failure only stops the spinner and leaves the current list as it is,
                            // and only when the failure object is not null.
                            refresh_LL.setRefreshing(false);
                        }
                    });
                }
            }
        });


    }

    private void initView() {
        mMyCourselv = view.findViewById(R.id.my_course_lv);
        mAdapter = new MyStudyLvAdapter(mContext);
        mMyCourselv.setAdapter(mAdapter);

        refresh_LL = view.findViewById(R.id.refresh_LL);
        mMyCourselv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //判断当前ListView是否在顶部
                boolean enable = false;
                // Swipe-to-refresh is enabled only when item 0 is the first visible item and its
                // top edge is at 0, so pulling down mid-list scrolls the list instead of starting
                // a refresh.
                if(mMyCourselv != null && mMyCourselv.getChildCount() > 0){
                    // 检查ListView的第一个item是否可见
                    boolean firstItemVisible = mMyCourselv.getFirstVisiblePosition() == 0;
                    // 检查第一个item的Top是否为0
                    boolean topOfFirstItemVisible = mMyCourselv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                refresh_LL.setEnabled(enable);

                //当没数据的时候，设置为true
                if(mMyCourselv != null && mMyCourselv.getChildCount() == 0){
                    // With no rows there is nothing to scroll, so refresh stays enabled and the
                    // user can pull to load the list again.
                    refresh_LL.setEnabled(true);
                }
            }
        });

        refresh_LL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData2();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(RefreshReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    BroadcastReceiver RefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, so only an explicit type of 1 triggers a reload.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                initData2();
            }
        }
    };
}
