/*
 * Shows a bottom-sheet picker for one of four fixed refund reasons and reports the choice through
 * a callback as a 1-based position plus its text. The field curReason holds the selection: the
 * constructor preselects its box, each row click rewrites all four boxes and the field, and the
 * confirm card reads it. Callers set the callback and then call show. The close card only
 * dismisses.
 */
package com.galtelor.onlinecourse.payment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;

public class RefundReasonDialog {

    private Context context;
    private BottomSheetDialog dialog;
    /**
     * The order matches rows 1 to 4, so reason n is reasonList[n - 1].
     */
    private String[] reasonList = {"不想要了", "商品选错了", "地址信息填写错误", "其他原因"};
    /**
     * 0 means nothing is chosen, and 1 to 4 name a row. A constructor value outside 0..4 puts the
     * preselect index outside checkBoxes and throws.
     */
    private int curReason;
    private CheckBox[] checkBoxes;

    private OnItemClickCallback itemClickCallback;

    public RefundReasonDialog(Context context, int curReason) {
        this.context = context;
        this.curReason = curReason;
        dialog = new BottomSheetDialog(context, R.style.theme_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_refund_reason, null);
        dialog.setContentView(dialogView);

        // A transparent container background and forced expansion open the sheet at full height
        // with the layout's own backdrop. Both are skipped if the container is not found.
        FrameLayout design_bottom_sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (design_bottom_sheet != null) {
            design_bottom_sheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(design_bottom_sheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        RelativeLayout rlReason1 = dialogView.findViewById(R.id.rl_reason1);
        RelativeLayout rlReason2 = dialogView.findViewById(R.id.rl_reason2);
        RelativeLayout rlReason3 = dialogView.findViewById(R.id.rl_reason3);
        RelativeLayout rlReason4 = dialogView.findViewById(R.id.rl_reason4);
        CheckBox cbReason1 = dialogView.findViewById(R.id.cb_reason1);
        CheckBox cbReason2 = dialogView.findViewById(R.id.cb_reason2);
        CheckBox cbReason3 = dialogView.findViewById(R.id.cb_reason3);
        CheckBox cbReason4 = dialogView.findViewById(R.id.cb_reason4);

        CardView closeBtn = dialogView.findViewById(R.id.id_card_cancel);
        CardView confirmBtn = dialogView.findViewById(R.id.id_card_confirm);

        checkBoxes = new CheckBox[4];
        checkBoxes[0] = cbReason1;
        checkBoxes[1] = cbReason2;
        checkBoxes[2] = cbReason3;
        checkBoxes[3] = cbReason4;

        // Preselection maps the 1-based reason to the array index; for example, curReason 3 checks
        // checkBoxes[2].
        if(curReason != 0){
            checkBoxes[curReason - 1].setChecked(true);
        }

        // Each row handler sets all four boxes explicitly so exactly one stays checked, then
        // records its 1-based number in the field.
        rlReason1.setOnClickListener(v -> {
            cbReason1.setChecked(true);
            cbReason2.setChecked(false);
            cbReason3.setChecked(false);
            cbReason4.setChecked(false);
            this.curReason = 1;
        });

        rlReason2.setOnClickListener(v -> {
            cbReason1.setChecked(false);
            cbReason2.setChecked(true);
            cbReason3.setChecked(false);
            cbReason4.setChecked(false);
            this.curReason = 2;
        });

        rlReason3.setOnClickListener(v -> {
            cbReason1.setChecked(false);
            cbReason2.setChecked(false);
            cbReason3.setChecked(true);
            cbReason4.setChecked(false);
            this.curReason = 3;
        });

        rlReason4.setOnClickListener(v -> {
            cbReason1.setChecked(false);
            cbReason2.setChecked(false);
            cbReason3.setChecked(false);
            cbReason4.setChecked(true);
            this.curReason = 4;
        });

        closeBtn.setOnClickListener(v -> dismiss());

        // The sheet closes first. The callback fires only when a reason has been chosen; for
        // example, curReason 2 gives onItemClick(2, reasonList[1]). With curReason 0 the confirm
        // card just closes the sheet.
        confirmBtn.setOnClickListener(v -> {
            dismiss();
            if (itemClickCallback != null && this.curReason != 0) {
                itemClickCallback.onItemClick(this.curReason, reasonList[this.curReason - 1]);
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
        void onItemClick(int pos, String reason);
    }
}
