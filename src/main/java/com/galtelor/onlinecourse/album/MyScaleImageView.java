/*
 * Image view whose height is derived from the width it is given, so the image always fills a 16:9
 * box whatever the picture's own size.
 */
package com.galtelor.onlinecourse.album;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyScaleImageView extends AppCompatImageView {

    public MyScaleImageView(Context context) {
        super(context);
    }

    public MyScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度固定为宽度的 9/16
        int measureWidthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Example: 1080 px wide gives 1080 × 0.5625 = 607.5, cast down to 607 px high.
        int measureHeightSize = (int) (measureWidthSize*0.5625);
        // EXACTLY overrides whatever height the parent offered, while the width spec is passed
        // through unchanged.
        int measureSpecHeight = MeasureSpec.makeMeasureSpec(measureHeightSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, measureSpecHeight);
    }
}
