/*
 * Shows one course's details and redeems an exchange card for that course. start() puts courseId
 * and courseType into the Intent, and initData reads them back and requests course info through
 * OrderPresenter. That request's success callback fills the header and price views through
 * setCourseInfo. The confirm button checks the two text fields, shows a progress dialog and sends
 * courseId with the card number and password to CoursePresenter.exchangeCourse. Both callbacks
 * dismiss the dialog, and success closes the screen.
 */
package com.galtelor.onlinecourse.module_course.exchange;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.ExchangeResultEntity;
import com.galtelor.onlinecourse.databinding.ActivityExchangeConfirmBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.CourseInfoEntity;
import com.galtelor.onlinecourse.payment.model.PlannerCourseRsp;
import com.galtelor.onlinecourse.payment.presenter.OrderPresenter;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.text.DecimalFormat;

public class ExchangeConfirmActivity extends RxBaseActivity<ActivityExchangeConfirmBinding> {
    /**
     * Read from the launching Intent in initData and sent with both the info request and the
     * exchange request.
     */
    private String courseId;
    private String courseType;
    /**
     * The extra keys here must match the ones read in initData; a null id is passed on unchanged.
     */
    public static void start(Context context,String courseId,String courseType){
        Intent intent = new Intent(context,ExchangeConfirmActivity.class);
        intent.putExtra("courseId",courseId);
        intent.putExtra("courseType",courseType);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseId");
        courseType = getIntent().getStringExtra("courseType");
        // The info request fires as soon as the ids are known, and the views stay at their layout
        // defaults until its callback arrives.
        getCourseInfo();
    }

    @Override
    protected void initView() {
        // The empty-field checks run inside exchangeRequest, so a tap with a blank field sends no
        // request.
        binding.cvExchange.setOnClickListener(v -> {
            exchangeRequest();
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }
    /**
     * Both branches parse a non-empty getPriceCouse(), so a non-numeric value throws
     * NumberFormatException; only a missing list price changes the layout.
     */
    private void setCourseInfo(PlannerCourseRsp courseRsp){
        CourseInfoEntity courseInfo = courseRsp.getCourseInfo();
        binding.tvName.setText(courseInfo.getCourseName());
        binding.tvOrgName.setText(courseInfo.getOrgName());
        // skipMemoryCache makes Glide load the image again rather than reuse an in-memory bitmap
        // from an earlier load.
        Glide.with(this).load(courseInfo.getCourseImage()).skipMemoryCache(true).into(binding.ivImg);
        binding.ivSelfSupport.setImageResource(courseInfo.getOfficialFlag() == 1 ?
                R.mipmap.ic_smate_self_operated :
                R.mipmap.ic_smate_auth);
        // The pattern keeps at least one integer digit and exactly two decimals, so a sale price
        // of "9.5" shows as 9.50 and ".5" shows as 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String price = "";
        // The struck-through list price appears only when both the sale price and the list price
        // are present. Otherwise only the sale price is shown, or an empty amount if it is missing
        // too.
        if(TextUtils.isEmpty(courseRsp.getPriceCouse()) || TextUtils.isEmpty(courseInfo.getPrice())){
            binding.tvOldPrice.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(courseRsp.getPriceCouse())){
                price = decimalFormat.format(Double.parseDouble(courseRsp.getPriceCouse()));
            }
            // With no sale price, price stays empty and the label shows only the currency sign.
            binding.tvPrice.setText(String.format("￥%s", price));
            binding.tvCoursePrice.setText(price);
        }else{
            price = decimalFormat.format(Double.parseDouble(courseRsp.getPriceCouse()));
            binding.tvPrice.setText(String.format("￥%s", price));
            binding.tvOldPrice.setVisibility(View.VISIBLE);
            // The list price is shown exactly as returned, without the two-decimal formatting
            // applied to the sale price.
            binding.tvOldPrice.setText(String.format("￥%s",courseInfo.getPrice()));
            // OR-ing keeps the view's existing paint flags and adds the strike-through.
            binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvCoursePrice.setText(price);
        }
        binding.tvCourseName.setText(courseInfo.getCourseName());
    }
    private void getCourseInfo() {
        new OrderPresenter().getPlannerCourseInfo(
                courseId, courseType, 1,
                "", "",
                new DataRequestCallBack<PlannerCourseRsp>() {
                    @Override
                    public void onSuccessful(PlannerCourseRsp courseRsp) {
                        // A null response is ignored silently and leaves the layout's default
                        // texts.
                        if (courseRsp != null) {
                            setCourseInfo(courseRsp);
                        }
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        // The server's error text is shown as it is, and the views stay unfilled.
                        ToastHelper.showToastCenterLong(ExchangeConfirmActivity.this, errorMsg);
                    }
                }
        );
    }
    private void exchangeRequest() {
        String exchangeNum = binding.etExchangeCode.getText().toString();
        String exchangePwd = binding.etExchangePwd.getText().toString();
        // The card number is checked first, so when both fields are empty only its prompt appears.
        if(TextUtils.isEmpty(exchangeNum)){
            ToastHelper.showToastCenterLong(ExchangeConfirmActivity.this,"请输入兑换码卡号");
            return;
        }
        if(TextUtils.isEmpty(exchangePwd)){
            ToastHelper.showToastCenterLong(ExchangeConfirmActivity.this,"请输入卡密");
            return;
        }
        // Both callbacks below dismiss this dialog; it stays up until one of them runs.
        DialogMaker.showProgressDialog(this, "正在加载...");
        new CoursePresenter().exchangeCourse(courseId, exchangeNum, exchangePwd,new DataRequestCallBack<ExchangeResultEntity>() {
            @Override
            public void onSuccessful(ExchangeResultEntity data) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(ExchangeConfirmActivity.this, "兑换成功");
                // Success only closes the screen and passes no result back to the caller.
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterShort(ExchangeConfirmActivity.this, errorMsg);
            }
        });
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exchange_confirm;
    }
}
