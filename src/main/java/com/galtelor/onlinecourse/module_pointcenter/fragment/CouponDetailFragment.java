/*
 * Shows a list of coupons in a RecyclerView and reports a tapped coupon to an optional listener.
 * The host sets pagePosition through setCode before loadData runs, because getCouponList turns it
 * into the status filter sent with the request. onCreateView inflates the layout and binds the
 * adapter to the data field. loadData then fetches the list on a new thread, and each successful
 * response replaces data, refreshes the adapter and updates the count label. The click handler
 * reads from the same data field, so row positions match the most recently loaded list.
 */
package com.galtelor.onlinecourse.module_pointcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_pointcenter.adapter.CouponDetailsFragmentAdapter;
import com.galtelor.onlinecourse.module_pointcenter.model.couponDetailListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.result.GetCouponListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CouponDetailFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView mTvCount;
    /**
     * Tab index chosen by the host. It is read only when the request is built, so changing it
     * later has no effect until the next load.
     */
    private int pagePosition;
    private CouponDetailsFragmentAdapter adapter;
    /**
     * Backing list for both the adapter and the click lookup. Each successful response replaces it
     * whole rather than changing it in place.
     */
    private List<couponDetailListBean> data = new ArrayList<>();
    private BaseActivity mActivity;
    /**
     * Optional; while it is null, item taps are not reported.
     */
    itemClickListener listener;
    boolean buyStatus = false;

    /**
     * Must be called before loadData for the value to reach the request; it does not trigger a
     * reload by itself.
     */
    public void setCode(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public boolean isBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(boolean buyStatus) {
        this.buyStatus = buyStatus;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity or this cast throws ClassCastException; the
        // stored reference is used later to post list updates.
        mActivity = (BaseActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_jifen_details, container, false);
        initView();
        return view;
    }

    protected void initView() {
        mTvCount = view.findViewById(R.id.tv_count);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the current data list, which is empty at first, so no rows show
        // until a load succeeds.
        adapter = new CouponDetailsFragmentAdapter(mContext, data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println(123123);
                if (listener!=null){
                    // position indexes data, which is the same list last passed to setNewData, so
                    // the reported bean is the one on the tapped row.
                    listener.onClick(data.get(position));
                }
            }
        });



    }

    /**
     * Callback for a tapped coupon; it receives the bean at the tapped position.
     */
    public interface itemClickListener {
        void onClick(couponDetailListBean couponDetailListBean);
    }

    public void setListener(itemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the base class's loading first, then requests the coupon list; each call sends a new
     * request.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getCouponList();
    }

    private void getCouponList() {
        // Maps the tab to the status string: 0 gives "1", 1 gives "0", and any other value, for
        // example 2 or -1, falls back to "1", so tabs 0 and 2 request the same status.
        String status = pagePosition == 0 ? "1" : pagePosition == 1 ? "0" : "1";
        // The request runs on a new thread and its result is delivered on the main thread; the
        // first two arguments are the same for every tab.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.ACTIVITY_HTTP)
                .onGetCouponList(9999, 1, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCouponListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, so at most one onNext is delivered, which fits a
                        // call that yields one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCouponListBean> getCouponListBeanBaseHttpResult) {
                        // The dialog is dismissed before success is checked, so an unsuccessful
                        // result also closes it but leaves the list and count untouched.
                        DialogMaker.dismissProgressDialog();
                        if (getCouponListBeanBaseHttpResult.isSuccess()) {
                            // The field is reassigned to the response's list object, so the
                            // adapter and click handler both switch to it; it may be null, which
                            // the runnable handles.
                            data = getCouponListBeanBaseHttpResult.getData().getCouponList();
                            System.out.println(123123);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or empty list resets the count text and clears
                                    // the previous rows from the adapter.
                                    if (data != null && !data.isEmpty()) {
                                        // Example: a list of 3 coupons sets the label to 共3条.
                                        mTvCount.setText("共" + data.size() + "条");
                                        adapter.setNewData(data);
                                    } else {
                                        data = new ArrayList<>();
                                        adapter.setNewData(data);
                                        mTvCount.setText("共0条");
                                    }
                                }
                            });
                        }

                    }

                    // On an error the progress dialog is dismissed and the list stays as it
                    // was.
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
