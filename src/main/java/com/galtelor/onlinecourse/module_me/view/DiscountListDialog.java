/*
 * Bottom-sheet dialog listing discounts that preselects one entry and returns the chosen entry on
 * confirm. The constructor stores the id and list and calls initData, which sets checked flags and
 * curSelectedDiscount before handing the list to the adapter created in getContentView. Adapter
 * taps overwrite curSelectedDiscount. The confirm button dismisses the dialog and passes the
 * selection to the callback registered with setClickCallback.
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
import com.galtelor.onlinecourse.module_me.coupon.DiscountListAdapter;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.util.LogUtil;

import java.util.List;

public class DiscountListDialog extends BaseBottomDialog {

    private String selectedId;
    private List<DiscountDetailEntity> dataList;
    private OnClickCallback onClickCallback;
    private DiscountListAdapter discountListAdapter;
    /**
     * Discount passed to the callback on confirm; it stays null when the list is empty or no id
     * matches.
     */
    private DiscountDetailEntity curSelectedDiscount;

    public DiscountListDialog(Context context, String id, List<DiscountDetailEntity> list) {
        super(context);
        selectedId = id;
        dataList = list;
        initData();
    }

    private void initData() {
        LogUtil.e("优惠券 - selectedId" + selectedId);
        // With no selected id, every entry is cleared and only the first is checked. For an empty
        // list nothing is checked. Otherwise the first entry also becomes curSelectedDiscount, so
        // confirm reports it unless the user taps another item.
        if (TextUtils.isEmpty(selectedId)) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setChecked(false);
            }
            // 未指定 id 时默认选中第一条
            if (!dataList.isEmpty()) {
                dataList.get(0).setChecked(true);
                curSelectedDiscount = dataList.get(0);
            }
        } else {
            // Unlike the empty-id branch, flags are not cleared first, so entries already checked
            // stay checked. Each match is checked and the last match becomes curSelectedDiscount;
            // if none matches it stays null.
            for (int i = 0; i < dataList.size(); i++) {
                LogUtil.e("优惠券 - i" + i + " ;selectedId" + selectedId);
                // id 相等 则默认选中该条记录
                String couponId = dataList.get(i).getDiscountId();
                if (selectedId.equals(couponId)) {
                    dataList.get(i).setChecked(true);
                    curSelectedDiscount = dataList.get(i);
                }
            }
        }
        // discountListAdapter must already have been built by getContentView before the
        // constructor reaches initData, or this call has no adapter to use.
        discountListAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_discount_list, null);

        TextView cancelView = view.findViewById(R.id.id_tv_cancel);
        TextView confirmView = view.findViewById(R.id.id_tv_confirm);
        RecyclerView mRecyclerView = view.findViewById(R.id.id_recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        discountListAdapter = new DiscountListAdapter(context);
        // Taps only replace curSelectedDiscount here; nothing in this class changes the entries'
        // checked flags after initData.
        discountListAdapter.setClickListener(entity -> curSelectedDiscount = entity);

        mRecyclerView.setAdapter(discountListAdapter);
        cancelView.setOnClickListener(v -> dismiss());

        confirmView.setOnClickListener(v -> {
            // The dialog closes before notifying, so the callback runs after it is gone and may
            // receive null.
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onConfirmClick(curSelectedDiscount);
            }
        });
        return view;
    }


    public void setClickCallback(OnClickCallback cb) {
        onClickCallback = cb;
    }

    public interface OnClickCallback {
        void onConfirmClick(DiscountDetailEntity entity);
    }
}
