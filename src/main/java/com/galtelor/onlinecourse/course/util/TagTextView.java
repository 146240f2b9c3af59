/*
 * Draws inline badges in front of a text line. Each setter joins placeholder characters with the
 * content, inflates a layout for each badge and renders it to a bitmap with convertViewToBitmap.
 * It then lays an ImageSpan over the placeholder range, with the start offset taken from
 * getLastLength. MyIm centers a badge vertically, and dp2Pix sizes the fixed-size badges. Each
 * call replaces the whole text and overwrites the shared content_buffer and tv_tag fields.
 */
package com.galtelor.onlinecourse.course.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class TagTextView extends AppCompatTextView {
    /**
     * Badge label from the most recently inflated layout; its laid-out size becomes that badge's
     * drawable bounds.
     */
    private TextView tv_tag;
    private Context mContext;
    private View view;
    /**
     * Rebuilt by every setter, so no text from an earlier call carries over.
     */
    private StringBuffer content_buffer;

    public TagTextView(Context context) {
        super(context);
        mContext=context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext=context;
    }

    /**
     * Shows each tag as a filled rounded badge aligned to the line bottom, followed by s. For tags
     * ["New", "Hot"] and s "Java" the text is "NewHotJava" and the spans cover 0–3 and 3–6, so
     * each tag's own characters are replaced by its bitmap. An empty list shows plain s.
     */
    public void setContentAndTag(String s, List<String> tags){
        content_buffer=new StringBuffer();
        for(String tag:tags){
            content_buffer.append(tag);
        }
        content_buffer.append(s);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i=0;i<tags.size();i++) {
            String tag=tags.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_texttab, null);
            tv_tag=view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag);
            //设置背景
            tv_tag.setBackground(getRoundRectDrawable(8,Color.parseColor("#42A5F3"),true,1));

            // This call also measures and lays out tv_tag, so the setBounds below must come after
            // it; before layout its width and height are 0.
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            // The start is the summed length of the earlier tags, which matches the order they
            // were appended to content_buffer above.
            int start=getLastLength(tags,i);
            int end =tag.length()+start;
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * One-tag variant. c is parsed by Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse, and a null or empty c uses a fixed default color. The span always
     * covers 0 to tags.length().
     */
    public void setContentAndTag(String s, String tags, String c){
        List<String> tagList = new ArrayList<>();
        tagList.add(tags);
        content_buffer=new StringBuffer();
        for(String tag:tagList){
            content_buffer.append(tag);
        }
        content_buffer.append(s);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i=0;i<tagList.size();i++) {
            String tag=tagList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_texttab, null);
            tv_tag=view.findViewById(R.id.tv_tag);
            tv_tag.setText(tag);
            //设置背景
            if(c!=null && c.length() >0){
                tv_tag.setBackground(getRoundRectDrawable(8,Color.parseColor(c),true,1));
            }else {
                tv_tag.setBackground(getRoundRectDrawable(8,Color.parseColor("#2B8EFF"),true,1));
            }

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, tv_tag.getWidth(), tv_tag.getHeight());
            // MyIm centers the badge between the line's top and bottom instead of aligning it to
            // the bottom.
            ImageSpan imageSpan = new MyIm(drawable);
            int start=getLastLength(tagList,i);
            int end =tag.length()+start;
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Draws a fixed layout as the badge. The tags text is never shown; it only reserves
     * tags.length() characters for the span. The badge is always 31 by 14 dp, whatever size the
     * layout measured.
     */
    public void setContentAndVip(String s, String tags){
        List<String> tagList = new ArrayList<>();
        tagList.add(tags);
        content_buffer=new StringBuffer();
        for(String tag:tagList){
            content_buffer.append(tag);
        }
        content_buffer.append(s);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i=0;i<tagList.size();i++) {
            String tag=tagList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_texttab_vip, null);

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, dp2Pix(31), dp2Pix(14));
            ImageSpan imageSpan = new MyIm(drawable);
            int start=getLastLength(tagList,i);
            int end =tag.length()+start;
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Works like setContentAndVip, but with a caller-given layout and a four-space placeholder, so
     * the image covers offsets 0 to 4 and s starts at offset 4.
     */
    public void setContentAndImage(String s, int banner_img_tag_vip){

        List<String> imgList = new ArrayList<>();
        imgList.add("    ");

        content_buffer=new StringBuffer();
        for(String tag:imgList){
            content_buffer.append(tag);
        }
        content_buffer.append(s);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i=0;i<imgList.size();i++) {
            String tag=imgList.get(i);
            View view = LayoutInflater.from(mContext).inflate(banner_img_tag_vip, null);

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, dp2Pix(31), dp2Pix(14));
            ImageSpan imageSpan = new MyIm(drawable);
            int start=getLastLength(imgList,i);
            int end =tag.length()+start;
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Same as the two-argument form, except the image is width dp wide via dp2Pix; the height
     * stays 14 dp.
     */
    public void setContentAndImage(String s, int banner_img_tag_vip, float width){

        List<String> imgList = new ArrayList<>();
        imgList.add("    ");

        content_buffer=new StringBuffer();
        for(String tag:imgList){
            content_buffer.append(tag);
        }
        content_buffer.append(s);
        SpannableString spannableString = new SpannableString(content_buffer);
        for (int i=0;i<imgList.size();i++) {
            String tag=imgList.get(i);
            View view = LayoutInflater.from(mContext).inflate(banner_img_tag_vip, null);

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // 必须设置图片大小，否则不显示
            drawable.setBounds(0, 0, dp2Pix(width), dp2Pix(14));
            ImageSpan imageSpan = new MyIm(drawable);
            int start=getLastLength(imgList,i);
            int end =tag.length()+start;
            Log.e("tag","the start is"+start+"the end is"+end);
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannableString);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * ImageSpan that sizes the line to its drawable and centers the drawable vertically instead of
     * sitting it on the baseline. The drawable's bounds must be set before the span is measured,
     * because both overrides read them.
     */
    public static class MyIm extends ImageSpan {

        public MyIm(Drawable b) {
            super(b);
        }

        public MyIm(Context context, int resourceId) {
            super(context, resourceId);
        }

        /**
         * The width is bounds.right, which equals the drawable width because every call in this
         * file sets bounds from 0. When fm is given, ascent and descent are replaced so the line
         * spans about the drawable's height. Example: a 42 px drawable with a 40 px font gives top
         * = 21 - 10 = 11 and bottom = 21 + 10 = 31, so ascent and top become -31 and descent and
         * bottom become 11.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;


                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;

            }
            return rect.right;
        }

        /**
         * Ignores the baseline y and centers the drawable in the line box. Example: for top 0,
         * bottom 60 and a 42 px tall drawable, transY = (60 - 0 - 42) / 2 + 0 = 9. save and
         * restore keep the translation from shifting later drawing on this canvas.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();

            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();


        }
    }

    /**
     * The eight values are the x and y radii for all four corners. With blFill the shape is filled
     * with mColor and has no stroke; otherwise it is transparent with an mWidth-wide outline in
     * mColor.
     */
    public static GradientDrawable getRoundRectDrawable(int mRadius, int mColor, boolean blFill, int mWidth) {
        float[] radii = new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        int fillColor = Color.TRANSPARENT;
        if (blFill) {
            fillColor = mColor;
        }
        drawable.setColor(fillColor);
        drawable.setStroke(blFill ? 0 : mWidth, mColor);
        return drawable;
    }

    /**
     * Builds a left-to-right linear gradient between two fixed colors, with mRadius on every
     * corner.
     */
    public static GradientDrawable getVipRoundRectDrawable(int mRadius, int mColor, boolean blFill, int mWidth) {
        float[] radii = new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT , new int[] {0xffffebbf, 0xffffc182});
        gd.setCornerRadii(radii);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return gd;
    }

    /**
     * A spec of 0 with UNSPECIFIED sets no size limit, so the view measures to its natural size.
     * measure and layout must run before the drawing cache is built; otherwise the view has zero
     * size and nothing to draw.
     */
    private static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Sums the lengths of the tags before index i. For example, i = 0 gives 0, and for ["New",
     * "Hot"] i = 1 gives 3.
     */
    private int getLastLength(List<String> tags,int i){
        int l=0;
        for(int j=0;j<i;j++){
            l+=tags.get(j).length();
        }
        return l;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value: 14 dp at density 2.75 gives 38.5 + 0.5
     * = 39. If reading the density throws, f is returned truncated, as if the density were 1.
     */
    private int dp2Pix(float f) {
        try {
            float density = mContext.getResources().getDisplayMetrics().density;
            return (int) ((f * density) + 0.5f);
        } catch (Exception e) {
            return (int) f;
        }
    }
}
