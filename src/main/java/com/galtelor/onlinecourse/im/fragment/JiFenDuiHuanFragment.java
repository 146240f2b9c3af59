/*
 * Lists point-shop courses filtered by label, product type, order type and province, 20 per page,
 * with pull-to-refresh and load-more. setLabelId replaces the filters and restarts at page 1,
 * while loadData runs the first fetch and installs the listeners. getDateFromNet requests the
 * current page. When the response succeeds with code 200, setData appends the items to both the
 * fragment's list and the adapter, keeping them in the same order for item clicks. An empty later
 * page ends load-more on the refresh layout.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.JiFenDuiHuanAdapter;
import com.galtelor.onlinecourse.beans.PointShopListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class JiFenDuiHuanFragment extends BaseFragment {

    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    /**
     * Mirrors the adapter's rows; the click listener uses it to look up the tapped course by
     * position.
     */
    private List<PointShopListBean.DataBean> list = new ArrayList<>();
    private JiFenDuiHuanAdapter adapter;
    private RelativeLayout RL_noCacheCourse;
    /**
     * Starts true so that the first fetch from loadData replaces the adapter data instead of
     * appending to it.
     */
    public boolean isRefresh = true;
    public int page = 1;
    private BaseActivity mActivity;
    /**
     * Filter values sent with every request; they stay null until setLabelId is called.
     */
    private String labelId, productType, orderType, province;

    public void setLabelId(String labelId, String productType, String orderType, String province) {
        this.labelId = labelId;
        this.productType = productType;
        this.orderType = orderType;
        this.province = province;
        // Empties both the list and the adapter so the previous filters' items are gone and
        // positions restart at 0. When nothing has been loaded, the check skips this step, so the
        // adapter is not touched before onCreateView.
        if (list != null && !list.isEmpty()) {
            list.clear();
            adapter.setNewData(new ArrayList<>());
        }
        isRefresh = true;
        page = 1;
        getDateFromNet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity.
        mActivity = (BaseActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_jifen_duihuan, container, false);
        initView();
        return view;
    }

    protected void initView() {
        mSmartrefresh = (SmartRefreshLayout) view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = (RelativeLayout) view.findViewById(R.id.RL_noCacheCourse);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new JiFenDuiHuanAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The first load fetches with whatever filters are set at that moment, then attaches the
        // refresh and load-more listeners.
        refresh();
    }

    private void refresh() {
        getDateFromNet();

        // A refresh clears both the list and the adapter before fetching, because setData replaces
        // the adapter data on a refresh but only appends to the list.
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                adapter.setNewData(new ArrayList<>());
                isRefresh = true;
                page = 1;
                getDateFromNet();
                refreshLayout.finishRefresh();
            }
        });

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The next page number is set before the request; nothing is cleared, so the
                // results are appended.
                page = page + 1;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void getDateFromNet() {
        // Requests the current page, with a size of 20, for the stored filters; the result comes
        // back on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetPointCourseList(labelId, orderType, province, productType, page + "", "20", "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PointShopListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PointShopListBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            PointShopListBean bean = httpResult.getData();
                            // The wrapper's success flag and the bean's own code of 200 must both
                            // hold; otherwise the response is dropped and the views stay as they
                            // were.
                            if (bean != null && bean.getCode() == 200) {
                                List<PointShopListBean.DataBean> mlist = bean.getData();
                                if (mlist != null && !mlist.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    setData(mlist);
                                } else if (isRefresh) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    mSmartrefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setData(List<PointShopListBean.DataBean> mlist) {
        // The items are copied into the list before the adapter is updated, so the click
        // listener's position lookups line up.
        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i));
        }
        // A refresh replaces the adapter data and a load-more appends to it. After two pages of
        // 20, position 25 maps to list index 25, which is the sixth item of page 2.
        if (isRefresh) {
            adapter.setNewData(mlist);
        } else {
            if (mlist.size() > 0) {
                adapter.addData(mlist);
            }
        }

        // The listener is set again for each page. It reads the fragment's list rather than mlist,
        // so taps on items from earlier pages still resolve.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewCourseGuideActivity.newStart(mContext, list.get(position).getCourseId(), list.get(position).getCourseType(), "1");
            }
        });
    }

}
