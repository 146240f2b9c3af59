/*
 * Bottom-sheet dialog that lists coupons, preselects the entry whose id matches the id passed in,
 * and lets the user pick or claim coupons. The constructor stores the id and list, then initData
 * marks the match and hands the list to the adapter built in getContentView. Item taps from the
 * adapter update curSelectedCoupon, and claim taps go through receiveCoupon to PersonPresenter.
 * The confirm button passes curSelectedCoupon to the callback registered with setClickCallback.
 */
package com.galtelor.onlinecourse.module_me.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;
import com.galtelor.onlinecourse.module_me.coupon.ChooseCouponAdapter;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

public class CouponListDialog extends BaseBottomDialog {

    private String defaultCouponId;
    private List<CouponEntity> dataList;
    private OnClickCallback onClickCallback;
    private ChooseCouponAdapter couponListAdapter;
    /**
     * Coupon reported on confirm; it stays null until a preselected id matches or the user taps an
     * item.
     */
    private CouponEntity curSelectedCoupon;

    public CouponListDialog(Context context, String id, List<CouponEntity> list) {
        super(context);
        defaultCouponId = id;
        dataList = list;
        initData();
    }

    private void initData() {
        // With an empty id nothing is checked. Every entry whose id matches is checked, and the
        // last match becomes curSelectedCoupon; for ids ["a","b"] and id "b", index 1 is checked
        // and selected.
        if (!TextUtils.isEmpty(defaultCouponId)) {
            for (int i = 0; i < dataList.size(); i++) {
                // id 相等 则默认选中该条记录
                String couponId = dataList.get(i).getCouponId();
                if (defaultCouponId.equals(couponId)) {
                    dataList.get(i).setChecked(true);
                    curSelectedCoupon = dataList.get(i);
                }
            }
        }
        // Needs couponListAdapter to exist already, so getContentView must have run before
        // initData; the adapter receives the same list object that receiveCoupon later edits by
        // position.
        couponListAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_list, null);

        TextView cancelView = view.findViewById(R.id.id_tv_cancel);
        TextView confirmView = view.findViewById(R.id.id_tv_confirm);
        RecyclerView mRecyclerView = view.findViewById(R.id.id_recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponListAdapter = new ChooseCouponAdapter(context);

        couponListAdapter.setClickListener(new ChooseCouponAdapter.ItemClickListener() {
            @Override
            public void onSelectedItem(CouponEntity entity) {
                curSelectedCoupon = entity;
            }
            @Override
            public void onReceiveCoupon(CouponEntity entity, int position) {
                receiveCoupon(entity.getCouponId(), position);
            }
        });

        mRecyclerView.setAdapter(couponListAdapter);
        cancelView.setOnClickListener(v -> dismiss());

        confirmView.setOnClickListener(v -> {
            // The dialog closes before the callback runs, and the callback receives null when
            // nothing was selected.
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onConfirmClick(curSelectedCoupon);
            }
        });
        return view;
    }

    // 领取优惠券
    private void receiveCoupon(String couponId, int position) {
        new PersonPresenter().receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                ToastHelper.showToastCenterLong(context, "领取成功");
                // The position comes from the adapter and indexes dataList directly, which lines
                // up because the adapter was given this same list; only that row is then redrawn
                // with status 1.
                dataList.get(position).setCouponReceiveStatus(1);
                couponListAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(context, message);
            }
        });
    }

    public void setClickCallback(OnClickCallback cb) {
        onClickCallback = cb;
    }

    public interface OnClickCallback {
        void onConfirmClick(CouponEntity entity);
    }


}
