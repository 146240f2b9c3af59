/*
 * Shows a list of order seat cards fetched from the store web service each time the fragment
 * resumes. onCreateView inflates the layout and finds the ListView. onResume then calls initData,
 * which shows a progress dialog, sends the list request on a new thread and handles the reply on
 * the main thread. A successful reply replaces the ListView's adapter with a new one over the
 * returned orders, and an error only closes the dialog.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.OrderSeatCardLvAdapter;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetShoppingManageListBean;
import com.galtelor.onlinecourse.util.ConstantUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 *    Description : 订单界面座位卡
 **/
public class OrderSeatCardFragment extends Fragment {

    private View view;
    private Context context;
    private ListView mSeatLv;

    public OrderSeatCardFragment(){}

    /**
     * The context passed here is used for the dialog and adapter; with the no-argument
     * constructor initData uses the host activity.
     */
    public OrderSeatCardFragment(Context context ){
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_seat_card, container,false);
        initView();
        return view;
    }

    private void initData() {
        // A fragment recreated by the framework goes through the no-argument constructor, so
        // context stays null until this fallback fills it.
        if (context == null) {
            context = getActivity();
        }
        DialogMaker.showProgressDialog(context, "加载中...");
        // Passes "2", ConstantUtil.MAX_PAGE_SIZE as a string and two empty strings. subscribeOn
        // runs the request on a new thread, and observeOn delivers the reply on the main thread,
        // which the dialog and ListView calls below need.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetShoppingManageList("" + 2, ConstantUtil.MAX_PAGE_SIZE + "", "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetShoppingManageListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item. Without a request a Reactive Streams
                        // publisher delivers nothing, so onNext would never run and the dialog
                        // would stay open.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetShoppingManageListBean> bean) {
                        // Dismissed before the success check, so an unsuccessful result also
                        // closes the dialog.
                        DialogMaker.dismissProgressDialog();
                        if (bean.isSuccess()){
                            List<OrderInfoBean> orderInfoBeans = bean.getData().getDataList();
                            // A new adapter is built on every successful load and replaces the
                            // previous one.
                            mSeatLv.setAdapter(new OrderSeatCardLvAdapter(orderInfoBeans, context));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mSeatLv = view.findViewById(R.id.seat_lv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen shows the dialog and reloads the
        // list.
        initData();
    }
}
