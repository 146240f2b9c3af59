/*
 * Underlined clickable text span. A tap opens SeatCardListActivity only when the span's context is
 * a ConfirmBookingActivity. In any other context, LoginActivity included, a tap does nothing.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galtelor.onlinecourse.activity.SeatCardListActivity;
import com.galtelor.onlinecourse.im.login.LoginActivity;
import com.galtelor.onlinecourse.module_study.studyroom.ConfirmBookingActivity;

public class MyClickableSpan extends ClickableSpan {
    private Context context;
    int type;

    public MyClickableSpan(Context context,int type) {
        this.context = context;
        this.type=type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only the underline is applied and the platform's default link
        // colour is not.
        ds.setUnderlineText(true); // 添加下划线
    }

    @Override
    public void onClick(View widget) {
        // 处理点击事件
        if(!(context instanceof LoginActivity)){
            if(context instanceof ConfirmBookingActivity){
                context.startActivity(new Intent(context, SeatCardListActivity.class));
            }
        }
    }
}
