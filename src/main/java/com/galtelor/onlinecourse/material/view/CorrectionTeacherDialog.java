/*
 * Shows a bottom sheet where the user picks a correction teacher for a material, shows the
 * matching price and hands the choice back through OnItemClickListener. getContentView inflates
 * the layout and builds the two adapters. initData then fills the title, the starting price and
 * both lists, so those views must exist before it runs. Each tap in either list calls
 * refreshSelectedItem to recompute the price. Confirm reads the selection back and passes it, with
 * the displayed total, to the listener.
 */
package com.galtelor.onlinecourse.material.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.adapter.CorrectionTeacherAdapter;
import com.galtelor.onlinecourse.material.bean.CorrectionTeacherBean;
import com.galtelor.onlinecourse.material.bean.MaterialGuideBean;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.text.DecimalFormat;
import java.util.List;

public class CorrectionTeacherDialog extends BaseBottomDialog {


    /**
     * Both adapters are fed the same dataList and differ only in the boolean given at
     * construction.
     */
    private CorrectionTeacherAdapter teacherAdapter,vailDayAdapter;
    private TextView tv_title,tv_price,tv_confirm;

    private List<CorrectionTeacherBean> dataList;
    private CorrectionTeacherBean selectedTeacher;
    private OnItemClickListener itemClickListener;
    private MaterialGuideBean materialGuideBean;
    private MaterialGuideBean.MaterialInfoDTO materialInfoDTO;
    /**
     * initData dereferences tv_title, tv_price and both adapters, so getContentView must already
     * have run by the time super(context) returns.
     */
    public CorrectionTeacherDialog(Context context, MaterialGuideBean guideBean) {
        super(context);
        materialGuideBean = guideBean;
        materialInfoDTO = guideBean.getMaterialInfo();
        dataList = materialInfoDTO.getCorrectionTeacherList();
        initData();
    }

    private void initData() {
        tv_title.setText(materialInfoDTO.getMaterialName());
        // A couponOrDiscount of 1 uses the coupon path, and a receive status of 0 means the price
        // range is still shown. A value of 2 shows the discounted course price. Any other value
        // falls back to the price range.
        if(materialGuideBean.getCouponOrDiscount() == 1){
            if(materialInfoDTO.getCourseCoupon().getCouponReceiveStatus() == 0){
                tv_price.setText(String.format("¥%s",materialInfoDTO.getPriceRange()));
            }else {
                tv_price.setText(String.format("¥%s",materialInfoDTO.getCourseCoupon().getAfterDiscountDynamicPrice()));
            }
        }else if(materialGuideBean.getCouponOrDiscount() == 2){
            //现价
            tv_price.setText(String.format("¥%s",materialInfoDTO.getDiscountDetail().getCourse().getAfterDiscountDynamicPrice() ));
        }else {
            tv_price.setText(String.format("¥%s",materialInfoDTO.getPriceRange()));
        }

        teacherAdapter.setData(dataList);
        vailDayAdapter.setData(dataList);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_correction_teacher, null);
        ImageView close=view.findViewById(R.id.iv_close);
        tv_title=view.findViewById(R.id.tv_title);
        tv_price=view.findViewById(R.id.tv_price);
        tv_confirm=view.findViewById(R.id.tv_confirm);
        RecyclerView recyclerTeacher=view.findViewById(R.id.id_recycler_teacher);
        RecyclerView recyclerVailDay=view.findViewById(R.id.id_recycler_vail_day);

        teacherAdapter=new CorrectionTeacherAdapter(context,true);
        // Both lists share one click handler, so a tap in either list reprices the dialog and
        // refreshes both lists.
        teacherAdapter.setItemClickListener(this::refreshSelectedItem);
        recyclerTeacher.setAdapter(teacherAdapter);
        recyclerTeacher.setLayoutManager(new FlexboxLayoutManager(context,
                FlexDirection.ROW));

        vailDayAdapter=new CorrectionTeacherAdapter(context,false);
        vailDayAdapter.setItemClickListener(this::refreshSelectedItem);
        recyclerVailDay.setAdapter(vailDayAdapter);
        recyclerVailDay.setLayoutManager(new FlexboxLayoutManager(context,
                FlexDirection.ROW));
        close.setOnClickListener((view1)->dismiss());
        tv_confirm.setOnClickListener((v)->{
            // The teacher list's selection wins, and the second list is only consulted when the
            // first has none.
            selectedTeacher = teacherAdapter.getSelectedEntity();
            if(selectedTeacher == null){
                selectedTeacher = vailDayAdapter.getSelectedEntity();
            }
            if(selectedTeacher != null && itemClickListener!=null){
                // Every price text is written as "¥" plus the amount, so substring(1) drops the
                // symbol. For example, "¥129.50" becomes "129.50".
                selectedTeacher.setTotalPrice(tv_price.getText().toString().substring(1));
                itemClickListener.onSelected(selectedTeacher);
                dismiss();
            }else {
                ToastHelper.showToastCenterLong(context,"请选择批改老师");
            }
        });
        return view;
    }

    private void refreshSelectedItem(CorrectionTeacherBean bean){
        if(materialGuideBean.getCouponOrDiscount() == 1){
            // Without a received coupon, and in the fallback case, the total is teacherPrice plus
            // the material price, both parsed as doubles. For example, "30" and "99.5" give 129.5,
            // shown as "¥129.50". Both strings must parse as numbers.
            if(materialInfoDTO.getCourseCoupon().getCouponReceiveStatus() == 0){
                //原价+增加的老师批改费用
                tv_price.setText(String.format("¥%s", getFormatPrice(Double.parseDouble(bean.getTeacherPrice())
                        + Double.parseDouble(materialInfoDTO.getPrice()))));
            }else {
                //现价
                tv_price.setText(String.format("¥%s",bean.getCouponTotalPrice()));
            }
        }else if(materialGuideBean.getCouponOrDiscount() == 2){
            //现价
            tv_price.setText(String.format("¥%s",bean.getDistinctTotalPrice()));
        }else {
            tv_price.setText(String.format("¥%s", getFormatPrice(Double.parseDouble(bean.getTeacherPrice())
                    + Double.parseDouble(materialInfoDTO.getPrice()))));
        }



        // Both lists are redrawn because they share data, so a selection made in one must update
        // the highlight in the other.
        teacherAdapter.notifyDataSetChanged();
        vailDayAdapter.notifyDataSetChanged();
        // The confirm button is enabled and turned white only after the first selection.
        tv_confirm.setEnabled(true);
        tv_confirm.setTextColor(context.getResources().getColor(R.color.white));
    }

    public interface OnItemClickListener {
        void onSelected(CorrectionTeacherBean bean);
    }

    /**
     * The pattern "0.00" always gives two decimals and a leading zero. For example, 0.5 becomes
     * "0.50", and DecimalFormat's default half-even rounding applies.
     */
    private String getFormatPrice(Object body) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(body);
    }

    /**
     * The listener is optional, but confirming without one never dismisses the dialog.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener=listener;
    }
}
