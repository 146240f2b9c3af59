/*
 * Bottom dialog showing one service's name, description and first cycle entry. It has a consult
 * button and a buy button whose look and action depend on a buy status string. The constructor
 * stores the arguments and then fills in the bound views. Both buttons report to an optional
 * listener, and the close icon only dismisses the dialog.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

import java.util.List;

/**
 * 查看详情的弹窗
 */
public class TeacherServiceDetailDialog extends BaseBottomDialog {

    private TextView tvServiceTitle;
    private TextView tvServicePrice;
    private TextView tvServiceDesc;
    private LinearLayout llTeacherConsult;
    private LinearLayout llBuy;
    private TextView tvBuyLimit;
    private TextView tvBuy;
    private ImageView ivDialogClose;

    private final String courseServiceName;
    private final String courseServiceDescription;
    private final List<String> serviceCycle;
    private final String buyStatus;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onConsultClick();

        void onBuyClick();
    }

    public TeacherServiceDetailDialog(Context context, String courseServiceName, String courseServiceDescription, List<String> serviceCycle, String buyStatus) {
        super(context);
        this.courseServiceName = courseServiceName;
        this.courseServiceDescription = courseServiceDescription;
        this.serviceCycle = serviceCycle;
        this.buyStatus = buyStatus;

        // initView writes to the views bound in getContentView, so those fields must be set before
        // this call.
        initView();
    }

    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tearch_service_detail, null);
        tvServiceTitle = inflate.findViewById(R.id.tv_service_title);
        tvServicePrice = inflate.findViewById(R.id.tv_service_price);
        tvServiceDesc = inflate.findViewById(R.id.tv_service_desc);
        llTeacherConsult = inflate.findViewById(R.id.ll_teacher_consult);
        llBuy = inflate.findViewById(R.id.ll_buy);
        tvBuyLimit = inflate.findViewById(R.id.tv_buy_limit);
        tvBuy = inflate.findViewById(R.id.tv_buy);
        ivDialogClose = inflate.findViewById(R.id.iv_dialog_close);

        return inflate;
    }

    private void initView() {
        tvServiceTitle.setText(courseServiceName);
        tvServiceDesc.setText(courseServiceDescription);
        // Only the first cycle entry is shown; a null or empty list leaves the price text blank.
        if (serviceCycle != null && serviceCycle.size() > 0) {
            tvServicePrice.setText(serviceCycle.get(0));
        } else {
            tvServicePrice.setText("");
        }

//        buyStatus    0可购买 1已购买  2人数已满

        switch (buyStatus) {
            case "0": {
                llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
                tvBuy.setTextColor(Color.parseColor("#ffffff"));
                tvBuy.setText("立即购买");
                tvBuyLimit.setVisibility(View.GONE);
                break;
            }
            // An already bought service still looks buyable and keeps the same label, but also
            // reveals the buy limit notice.
            case "1": {
                llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
                tvBuy.setTextColor(Color.parseColor("#ffffff"));
                tvBuy.setText("立即购买");
                tvBuyLimit.setVisibility(View.VISIBLE);
                break;
            }
            // Full: greyed style, and the label says there are no places left.
            case "2": {
                llBuy.setBackgroundResource(R.drawable.shape_teacher_can_not_buy);
                tvBuy.setTextColor(Color.parseColor("#666666"));
                tvBuy.setText("人数已满");
                tvBuyLimit.setVisibility(View.GONE);
                break;
            }
        }


        llTeacherConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即咨询
                if (mOnItemClickListener != null) {
                    // Consult always closes the dialog, with or without a listener.
                    mOnItemClickListener.onConsultClick();
                }
                dismiss();
            }
        });


        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                buyStatus    0可购买 1已购买  2人数已满
                if (buyStatus.equals("0") || buyStatus.equals("1")) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onBuyClick();
                    }
                    dismiss();
                }
            }
        });


        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                dismiss();
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
