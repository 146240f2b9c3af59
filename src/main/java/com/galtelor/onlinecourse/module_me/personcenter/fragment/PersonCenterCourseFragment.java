/*
 * Shows one member's courses, chosen by memberId, in a pull-to-refresh list with a no-data
 * placeholder. onCreateView inflates the layout and sets up the refresh layout and a
 * HomeMultipleAdapter. loadData, which a pull to refresh also calls, posts memberId with page 1
 * and page size 9999 to GET_MEMBER_COURSE. The reply's memberCourseList is parsed into
 * HomeMultipleBean items. Then, on the main thread, the items go to the adapter or the placeholder
 * is shown, and the spinner stops.
 */
package com.galtelor.onlinecourse.module_me.personcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.HomeMultipleAdapter;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberVideoBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PersonCenterCourseFragment extends BaseHomeTabFragment implements View.OnClickListener {

    private SwipeRefreshLayout swipelayout;
    public MaxRecyclerView recyclerView;
    public HomeMultipleAdapter mAdapter;
    private List<MemberVideoBean> list = new ArrayList<>();

    public String memberId; //用户Id


    /**
     * The system recreates the fragment through this constructor; memberId then comes back from
     * the saved instance state in onCreate.
     */
    public PersonCenterCourseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the memberId stored in onSaveInstanceState. On first creation the bundle is
        // null, so the value set by the one-argument constructor is kept.
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memberId", memberId);
    }

    /**
     * Used when the fragment is created in code. After the system recreates the fragment, memberId
     * comes back only through the saved state.
     */
    public PersonCenterCourseFragment(String memberId) {
        this.memberId = memberId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is inherited state that initView, initRecView and the request callbacks all read,
        // so it must be assigned before those calls.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initRecView();
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        initDate();
    }

    private void initView() {
        swipelayout = view.findViewById(R.id.swipelayout);
        swipelayout.setEnabled(true);
        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Posts the change through the activity's runOnUiThread, so it can be called from onFailed as
     * well as from the main-thread success path; mContext.get() must return the hosting activity.
     */
    private void showSwipeLayout(boolean isShow) {
        ((Activity) mContext.get()).runOnUiThread(() -> swipelayout.setRefreshing(isShow));
    }

    private void initRecView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get()));
        mAdapter = new HomeMultipleAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
    }

    private void initDate() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String getVideoGood = NetFunctionIdUtil.GET_MEMBER_COURSE;
        // Page 1 with a page size of 9999 asks for all of the member's courses in a single
        // request, with no further pages loaded.
        params.put("pageSize", 9999);
        params.put("page", 1);
        params.put("memberIdOthers",memberId);
        NetRequestHelper.request(params, getVideoGood, new IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                Log.e("TAG", "请求成功 GET_MEMBER_COURSE--->" + result.toString());
                Gson gson = new Gson();
                // Parsing runs on the callback's thread before the switch to the main thread. A
                // missing memberCourseList key yields a null element, which Gson turns into a null
                // list, and the no-data view is shown.
                JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                JsonElement jsonElement = jsonObject.get("memberCourseList");
                List<HomeMultipleBean> beanList = gson.fromJson(jsonElement, new TypeToken<List<HomeMultipleBean>>() {}.getType());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result only shows the placeholder; the adapter keeps the
                        // items it showed before.
                        if (beanList != null && beanList.size() != 0) {
                            view.findViewById(R.id.no_data_ll).setVisibility(View.GONE);
                            mAdapter.setData(beanList);
                        }else {
                            view.findViewById(R.id.no_data_ll).setVisibility(View.VISIBLE);
                        }
                        showSwipeLayout(false);
                    }
                });

            }

            @Override
            public void onFailed(Object result) {
                // On failure only the spinner stops; the placeholder and list stay as they were.
                showSwipeLayout(false);
                Log.e("TAG", "请求失败--->" + result.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayout() {
        return R.layout.person_list_fragment_layout_2;
    }
}
