/*
 * Lists the courses the user has bought, with pull-to-refresh. onCreateView inflates the layout,
 * and initView sets an initial MyStudyLvAdapter and wires the listeners; initData2 then fetches
 * the first page, and a swipe calls initData2 again. On success the response's dataList is parsed
 * with Gson into LessonInfo objects, and a new adapter replaces the old one on the UI thread. A
 * scroll listener keeps swipe-refresh enabled only while the list sits at its very top.
 */
package com.galtelor.onlinecourse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyStudyLvAdapter;
import com.galtelor.onlinecourse.beans.LessonInfo;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ConstantUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyStudyFragment extends Fragment {
    private View view;
    private ListView mMyCourselv;
    private MyStudyLvAdapter mAdapter;
    private SwipeRefreshLayout refresh_LL;
    private List<OrderInfoBean> list = new ArrayList<OrderInfoBean>();
    /**
     * Taken from the constructor if one was given, otherwise set in onAttach. It serves as the
     * adapter's context and, cast to Activity, as the target of runOnUiThread.
     */
    private Context mContext;

    /**
     * With the no-arg constructor mContext is taken from the host in onAttach.
     */
    public MyStudyFragment() {
    }

    public MyStudyFragment(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both exist, the constructor's context wins over the attached one.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_study, container, false);
        initView();
        // Called from onCreateView and not from onResume, so the list is fetched once each time
        // the view is created, not on every resume.
        initData2();
        return view;
    }

    private void initData2() {
        Map<String,Object> params = new HashMap<>();
        // Only page 1 is requested, with pageSize taken from ConstantUtil.MAX_PAGE_SIZE and sent
        // as a string; no later page is asked for.
        params.put("page","1");
        params.put("pageSize",ConstantUtil.MAX_PAGE_SIZE+"");
        params.put("productType","1");
        params.put("orderStatus","3");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_COURSE, new IRequestListener() {
            @Override
            public void onSuccess(final Object response) {
                // Without a context the result is dropped, because there is no activity to post it
                // to.
                if(response != null && mContext != null){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Gson gson = new Gson();
                            // response.toString() is parsed again with Gson, so this works for any
                            // response whose string form is a JSON object.
                            JsonObject jsonObject = gson.fromJson(response.toString(),JsonObject.class);
                            // The TypeToken keeps the element type, so Gson builds LessonInfo
                            // objects and not generic maps.
                            List<LessonInfo> lessonInfoList = gson.fromJson(jsonObject.get("dataList"),
                                    new TypeToken<List<LessonInfo>>(){}.getType());
                            mMyCourselv.setAdapter(new MyStudyLvAdapter(lessonInfoList, mContext));
                            refresh_LL.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object response) {
                // The spinner is stopped here only when the failure carries a response and a
                // context is set.
                if(response != null && mContext != null){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh_LL.setRefreshing(false);
                        }
                    });
                }
            }
        });
    }

    private void initView() {
        mMyCourselv = (ListView) view.findViewById(R.id.my_course_lv);
        // Placeholder adapter, so the list has one before the first response arrives. initData2
        // later replaces it instead of updating it.
        mAdapter = new MyStudyLvAdapter(mContext);
        mMyCourselv.setAdapter(mAdapter);
        refresh_LL = (SwipeRefreshLayout) view.findViewById(R.id.refresh_LL);
        mMyCourselv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                boolean enable = false;
                // With no child views, enable stays false, so an empty list cannot be pulled to
                // refresh. For example, if firstVisiblePosition is 0 but the first child's top is
                // -12 pixels, the list is partly scrolled and refresh stays disabled.
                if (mMyCourselv != null && mMyCourselv.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = mMyCourselv.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = mMyCourselv.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Set on every scroll callback, so a downward swipe starts a refresh only when the
                // list is fully at the top. Otherwise the gesture scrolls the list.
                refresh_LL.setEnabled(enable);
            }
        });

        refresh_LL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetches page 1 again and replaces the adapter; setRefreshing(false) in the
                // callbacks ends the spinner.
                initData2();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
