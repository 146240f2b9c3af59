/*
 * Builds a bottom sheet with one main action, complaint when the type is 0 and modify for any
 * other type, plus a delete action shown only in modify mode. All views and listeners are set up
 * in the constructor, and show and dismiss just forward to the wrapped BottomSheetDialog. Either
 * action reports to the OnItemClickCallback, if one is set, and then closes the sheet.
 */
package com.galtelor.onlinecourse.module_partner.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;

public class NormalBottomDialog {
    private Context context;
    private String account;
    private BottomSheetDialog dialog;

    /**
     * 0投诉
     * 其他修改
     *
     * @param type 0 投诉，其他 修改
     */

    public NormalBottomDialog(Context context, int type) {
        this.context = context;
        this.account = account;
        dialog = new BottomSheetDialog(context, R.style.theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_bottom, null);
        dialog.setContentView(view);

        // The Material container around the content; making it transparent lets the inflated
        // layout's own background show, and expanding it shows the whole sheet at once instead of
        // a partly collapsed one.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        ImageView ivModify = (ImageView) view.findViewById(R.id.id_iv_modify);
        TextView tvModify = (TextView) view.findViewById(R.id.id_tv_modify);
        CardView viewDelete = (CardView) view.findViewById(R.id.id_view_delete);
        TextView tvDelete = (TextView) view.findViewById(R.id.id_tv_delete);
        // Type 0 swaps in the complaint icon and text and hides both delete views; any other value
        // uses the modify icon and text and shows delete.
        if (type == 0) {
            ivModify.setImageResource(R.mipmap.ic_dialog_complain);
            tvModify.setText("投诉");
            viewDelete.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else {
            ivModify.setImageResource(R.mipmap.ic_dialog_modify);
            tvModify.setText("修改");
            viewDelete.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The callback runs before the sheet closes; without a callback the tap only closes it.
        view.findViewById(R.id.id_view_modify).setOnClickListener(v -> {
            if (itemClickCallback != null) {
                itemClickCallback.onItemClick();
            }
            dismiss();
        });
        viewDelete.setOnClickListener(v -> {
            if (itemClickCallback != null) {
                itemClickCallback.onDeleteClick();
            }
            dismiss();
        });
    }

    /**
     * Read when a tap happens, so it can be set any time after construction as long as it is
     * before the user taps.
     */
    private OnItemClickCallback itemClickCallback;

    public interface OnItemClickCallback {
        void onItemClick();

        void onDeleteClick();
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
