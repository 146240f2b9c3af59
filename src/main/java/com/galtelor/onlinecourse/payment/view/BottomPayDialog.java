/*
 * Builds a bottom-sheet payment picker that shows a price, lets the user choose between two
 * mutually exclusive options, and reports the chosen code through a callback when the confirm card
 * is tapped. The constructor does all the wiring. The selection lives in a local AtomicInteger
 * that the click and checked-change listeners share, so callers only set the callback and then
 * call show. Confirming always closes the sheet, whether or not a callback is set.
 */
package com.galtelor.onlinecourse.payment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;

import java.util.concurrent.atomic.AtomicInteger;

public class BottomPayDialog {

    private OnItemClickCallback itemClickCallback;

    private Context context;

    private BottomSheetDialog dialog;

    /**
     * The price is shown as given after a "¥" prefix, with no formatting; for example, "99.00"
     * displays as ¥99.00.
     */
    public BottomPayDialog(Context context, String price) {
        this.context = context;
        dialog = new BottomSheetDialog(context, R.style.theme_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_way, null);
        dialog.setContentView(dialogView);

        // Clearing the container's background lets the layout's own shape show through, and
        // forcing STATE_EXPANDED opens the sheet at full height instead of peeking. The null check
        // skips both if the container is not found.
        FrameLayout design_bottom_sheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (design_bottom_sheet != null) {
            design_bottom_sheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(design_bottom_sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        TextView btnPayByAlipay = (TextView) dialogView.findViewById(R.id.id_tv_alipay);
        TextView btnPayByWechat = (TextView) dialogView.findViewById(R.id.id_tv_wechat);
        TextView tvTotalPrice = (TextView) dialogView.findViewById(R.id.id_tv_total_price);
        CheckBox aliCheckBox = (CheckBox) dialogView.findViewById(R.id.id_cb_alipay);
        CheckBox wechatCheckBox = (CheckBox) dialogView.findViewById(R.id.id_cb_wechat);

        CardView confirmPayView = (CardView) dialogView.findViewById(R.id.id_view_confirm_pay);

        // Starts with the alipay box checked and code 0, so confirming without touching anything
        // still reports a valid choice.
        aliCheckBox.setChecked(true);
        // The AtomicInteger acts as a mutable holder that the lambdas can write to. Code 0 belongs
        // to the alipay controls and 2 to the wechat controls.
        final AtomicInteger payWay = new AtomicInteger(0);
        tvTotalPrice.setText("¥" + price);

        btnPayByAlipay.setOnClickListener(v -> {
            aliCheckBox.setChecked(true);
            wechatCheckBox.setChecked(false);
            payWay.set(0);
        });

        btnPayByWechat.setOnClickListener(v -> {
            aliCheckBox.setChecked(false);
            wechatCheckBox.setChecked(true);
            payWay.set(2);
        });

        // The callback runs before dismiss and receives whatever code was stored at the moment of
        // the tap.
        confirmPayView.setOnClickListener(v -> {
            if (itemClickCallback != null) {
                itemClickCallback.onConfirmPayClick(payWay.get());
            }
            dismiss();
        });

        // Tapping a checkbox directly keeps the pair exclusive, because checking one unchecks the
        // other. Unchecking does nothing, so payWay keeps the last checked option.
        aliCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wechatCheckBox.setChecked(false);
                payWay.set(0);
            }
        });

        wechatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                aliCheckBox.setChecked(false);
                payWay.set(2);
            }
        });
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback){
        this.itemClickCallback = itemClickCallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnItemClickCallback {
        void onConfirmPayClick(int payWay);
    }
}
