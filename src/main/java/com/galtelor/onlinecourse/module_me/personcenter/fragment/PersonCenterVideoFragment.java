/*
 * Shows one member's videos in a two-column grid with pull-to-refresh, and opens the album detail
 * screen when a tile is tapped. onCreateView inflates the shared list layout and runs initView,
 * then initRecView; both must run before loadData, because the response handler uses view,
 * swipelayout and mAdapter. loadData sends one request keyed by memberId. A non-empty result
 * replaces the adapter's data and rebinds the item click handler to that result, while an empty
 * one shows the no_data_ll placeholder. Every outcome stops the refresh spinner.
 */
package com.galtelor.onlinecourse.module_me.personcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.PersonVideoAdapter;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberVideoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetMemberVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PersonCenterVideoFragment extends BaseHomeTabFragment implements View.OnClickListener {
    /**
     * Member whose videos are requested; it is saved and restored under the key "memberId", so it
     * survives recreation.
     */
    public String memberId;
    public PersonVideoAdapter mAdapter;
    public MaxRecyclerView recyclerView;
    private SwipeRefreshLayout swipelayout;
    /**
     * Starting list handed to the adapter; this field is never filled, because each load replaces
     * the adapter's data through setNewData.
     */
    private List<MemberVideoBean> list = new ArrayList<>();
    /**
     * 传入MemberId
     * @param memberId
     */
    public PersonCenterVideoFragment(String memberId) {
        this.memberId = memberId;
    }


    /**
     * The system recreates the fragment through this constructor; memberId then comes back from
     * the saved instance state in onCreate.
     */
    public PersonCenterVideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first creation, so the constructor's value stays; after recreation the saved
        // value replaces it.
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getString("memberId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putString("memberId", memberId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initRecView();
        // Re-applies the current visibility hint now that view has been set.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        initDate();//根据初始化参数去加载网络数据
    }


    private void initView() {
        swipelayout = view.findViewById(R.id.swipelayout);
        swipelayout.setEnabled(true);
        // Pull-to-refresh runs the same load as the first one.
        swipelayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        loadData();
                    }
                }
        );
    }


    /**
     * Goes through the Activity's runOnUiThread, so any callback can stop the spinner.
     */
    private void showSwipeLayout(boolean ishow) {
        ((Activity) mContext.get()).runOnUiThread(() -> swipelayout.setRefreshing(ishow));
    }

    private void initRecView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        // Two columns, so the videos are laid out in pairs per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext.get(), 2));
        mAdapter = new PersonVideoAdapter(getContext(), list);
        recyclerView.setAdapter(mAdapter);
    }

    private void initDate() {

        // Fetches the member's videos with the fixed arguments 1 and 999.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMemberVideo(memberId,1,999)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberVideoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so onNext handles a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberVideoBean> result) {
                        if (result.isSuccess()) {
                            List<MemberVideoBean> beanList = result.getData().getMemberVideoList();
                            System.out.println(123123);
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (beanList != null && beanList.size() != 0) {
                                        view.findViewById(R.id.no_data_ll).setVisibility(View.GONE);
                                        mAdapter.setNewData(beanList);
                                        // The handler is set again on every non-empty load and
                                        // captures that load's list, so position indexes the list
                                        // now shown; tapping position 2, for instance, opens the
                                        // album of the third video returned.
                                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                AlbumDetailActivity.start(getContext(),beanList.get(position).getCourseId());
                                            }
                                        });
                                    } else {
                                        // A null or empty result keeps the adapter's earlier tiles
                                        // and click handler and only shows the placeholder.
                                        view.findViewById(R.id.no_data_ll).setVisibility(View.VISIBLE);
                                    }
                                    // The success path stops the spinner here. A request error or
                                    // an unsuccessful result stops it below.
                                    showSwipeLayout(false);
                                }
                            });
                        } else {
                            // An unsuccessful result only stops the spinner; no message is shown
                            // and the grid stays as it was.
                            showSwipeLayout(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        showSwipeLayout(false);
                    }

                    @Override

                    public void onComplete() {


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
        return R.layout.person_list_fragment_layout;
    }
}
