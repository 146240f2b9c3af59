/*
 * Builds SpannableStrings that show one or more icons in front of a text. Each method prepends two
 * spaces per icon and lays a MyImageSpan over the first space of each pair, so the icon replaces
 * that character and the second space leaves a gap. Drawable bounds are set before the span is
 * built, because MyImageSpan measures and draws from them.
 */
package com.galtelor.onlinecourse.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class TextViewHelper {
    /*
    * 设置TextView文本左侧显示图标
    * type传入图标对应的drawable id数组
    * */
    public static SpannableString setLeftImage(Context mContext,String val,int...type){
        // For n icons, 2n spaces go in front of the text and icon i covers index 2i. Example:
        // "abc" with two ids gives "    abc", with spans at [0,1) and [2,3), the first id
        // leftmost.
        StringBuilder str=new StringBuilder(val);
        List<Drawable> drawables=new ArrayList<>();
        for (int i = 0; i <type.length ; i++) {
            str.insert(0,"  ");
            Drawable d = mContext.getResources().getDrawable(type[i]);
            // Intrinsic size keeps each icon's own pixel dimensions.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawables.add(d);
        }
        SpannableString spanString = new SpannableString(str);
        // 设置图片填充的跨度
        for (int i = 0; i < drawables.size(); i++) {
            // 创建图片填充
            MyImageSpan imageSpan = new MyImageSpan(drawables.get(i));
            int star=i*2;
            spanString.setSpan(imageSpan, star, star + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }


    public static SpannableString setLeftImage(Context mContext,String str,Drawable d){
        SpannableString spanString = new SpannableString("  "+str);
        try {
            // Fixed 30 by 15 dp; at density 2 this is 60 by 30 px. On any exception, such as a
            // null drawable, the text is returned without the leading spaces or an icon.
            d.setBounds(0, 0, dp2Pix(mContext,30), dp2Pix(mContext,15));
            // 创建图片填充
            MyImageSpan imageSpan = new MyImageSpan(d);
            spanString.setSpan(imageSpan, 0,  1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            spanString = new SpannableString("" + str);
        }
        return spanString;
    }
    public static SpannableString setBigLeftImage(Context mContext,String str,Drawable d){
        SpannableString spanString = new SpannableString("  "+str);
        try {
            // Same layout as the smaller variant but 45 by 20 dp; at density 2, 90 by 40 px.
            d.setBounds(0, 0, dp2Pix(mContext,45), dp2Pix(mContext,20));
            // 创建图片填充
            MyImageSpan imageSpan = new MyImageSpan(d);
            spanString.setSpan(imageSpan, 0,  1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            spanString = new SpannableString("" + str);
        }
        return spanString;
    }

    /**
     * Rounds to the nearest dp: 45 px at density 3 gives 15 + 0.5, which truncates to 15.
     */
    private static int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    //dp转px
    private static int dp2Pix(Context context, float dpValue) {
        try{
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }catch (Exception e){
            return (int)dpValue;
        }
    }

    public static SpannableString setLeftImage(Context mContext,String type, String str) {
        SpannableString spanString = new SpannableString("  "+str);
        Drawable d=null;
        // Type "2" picks the new icon and "1" the top icon; any other value, including null,
        // returns the plain text without the spaces.
        if ("2".equals(type)){
            d=mContext.getResources().getDrawable(R.drawable.icon_new);
        }else if ("1".equals(type)){
            d=mContext.getResources().getDrawable(R.drawable.icon_top);
        }
        if (d == null) {
            return new SpannableString("" + str);
        }
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // 创建图片填充
        MyImageSpan imageSpan = new MyImageSpan(d);
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
