/*
 * Custom View that draws a three-bar chart. The bars take their heights from setData's fractions:
 * greenLine for the left bar, yellowLine for the middle bar and myLine for the right one.
 * onMeasure only records the measure specs, and onDraw recomputes every size from them on each
 * draw, with fixed 50px margins left, right and top. A fraction f puts a bar's top at
 * chartHeight*(1-f) below the top offset, so 0.75 gives a bar three quarters of the chart high.
 * Nonzero green and yellow values also get coloured reference lines with percentage labels on the
 * left.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MyBarChart extends View {
    /*控件宽度px*/
    int widthPixels;
    /*控件高度px*/
    int heightPixels;
    /**
     * Raw specs kept from onMeasure; onDraw takes its width and height from MeasureSpec.getSize of
     * these, not from getMeasuredWidth().
     */
    private int widthMeasureSpec;
    private int heightMeasureSpec;
    /*图表文字和标题文字大小*/
    int textSize = 12;
    /*图表高度*/
    float chartHeight;
    /*图表宽度*/
    float chartWidth;
    /**
     * textSize in pixels, reused both as the label font size and as the room kept left of the
     * chart for axis labels.
     */
    float textWidth;
    float fiveTextWidth;
    /**
     * Same value as threePartChartPixels (chartWidth / 3); the left and middle bars use one and
     * the right bar and labels use the other.
     */
    float threePartPixels;
    float rectWidth;
    float threePartChartPixels;
    /**
     * Bar fractions, expected in 0..1; they are not clamped, so values above 1 draw above the top
     * offset and negatives below the baseline.
     */
    private float myLine;
    private float greenLine;
    private float yellowLine;

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only stores the specs; super still sets the measured size with the default View rules.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example at width 1080, density 3, textSize 12: textWidth 36, chartWidth 1080-50-36 =
        // 994, each third about 331.3, and x0 = 86.
        widthPixels = MeasureSpec.getSize(widthMeasureSpec);
        heightPixels = MeasureSpec.getSize(heightMeasureSpec);
        /*左右两侧及顶部留出50px边距*/

        textWidth = dp2Pix(textSize);
        fiveTextWidth = textWidth * 5;
        chartWidth = widthPixels - 50 - textWidth;
        threePartPixels = chartWidth / 3;  //图表X轴 平分为三份
        /*图表顶部偏移*/
        float y0 = 50;
        /*图表X轴起始点*/
        float x0 = textWidth + 50;
        // The chart stops at 90% of the height, minus half a text height and the top margin. At
        // height 600 with textWidth 36: 540 - 18 - 50 = 472, so the baseline lies at y = 522.
        chartHeight = heightPixels * 0.9f - textWidth / 2 - 50;


        Paint titleP = new Paint();
        titleP.setTextSize(dp2Pix(textSize));
        titleP.setColor(Color.parseColor("#FF333333"));
        titleP.setTextAlign(Paint.Align.CENTER);
        titleP.setAntiAlias(true);
        // The "0" label is centred at x = 50 and offset by half a text height so it lines up with
        // the baseline.
        canvas.drawText("0", 50, chartHeight + textWidth / 2 + y0, titleP);


        // Captions are centred under each third at 98% of the height, below where the chart area
        // ends.
        canvas.drawText("达标正确率", threePartPixels / 2 + x0, heightPixels * 0.98f, titleP);
        canvas.drawText("平均正确率", chartWidth / 2 + x0, heightPixels * 0.98f, titleP);
        canvas.drawText("我的正确率", threePartPixels * 2 + threePartPixels / 2 + x0, heightPixels * 0.98f, titleP);

        /*画虚线*/
        Paint dashP = new Paint();
        dashP.reset();
        dashP.setAntiAlias(true);
        dashP.setStyle(Paint.Style.STROKE);
        dashP.setStrokeWidth(dp2Pix(1));
        dashP.setColor(Color.parseColor("#FFF1F1F1"));
        dashP.setPathEffect(new DashPathEffect(new float[]{40, 10}, 0));

        // Dashed grid lines at the baseline and at 3/4, 1/2 and 1/4 of the height above it; none
        // is drawn at the very top (y0).
        canvas.drawLine(x0, chartHeight + y0, widthPixels - 50, chartHeight + y0, dashP);
        canvas.drawLine(x0, chartHeight / 4 + y0, widthPixels - 50, chartHeight / 4 + y0, dashP);
        canvas.drawLine(x0, chartHeight / 2 + y0, widthPixels - 50, chartHeight / 2 + y0, dashP);
        canvas.drawLine(x0, chartHeight / 4 * 3 + y0, widthPixels - 50, chartHeight / 4 * 3 + y0, dashP);

        // The green line and label are skipped when they equal yellowLine, because both would fall
        // at the same height.
        if(greenLine!=0&&greenLine != yellowLine) {
            Paint greenDashP = new Paint();
            greenDashP.reset();
            greenDashP.setAntiAlias(true);
            greenDashP.setStyle(Paint.Style.STROKE);
            greenDashP.setStrokeWidth(dp2Pix(1));
            greenDashP.setColor(Color.parseColor("#FF66D26B"));
            titleP.setColor(Color.parseColor("#FF66D26B"));
            // The percentage is truncated, so 0.856 shows as 85%. titleP keeps the green colour
            // until it is changed for yellow.
            canvas.drawText((int) (greenLine * 100) + "%", 50, chartHeight - greenLine * chartHeight + textWidth / 2 + y0, titleP);
            canvas.drawLine(x0, chartHeight - chartHeight * greenLine + y0, widthPixels - 50, chartHeight - greenLine * chartHeight + y0, greenDashP);
        }
        if(yellowLine!=0) {
            Paint yellowDashP = new Paint();
            yellowDashP.reset();
            yellowDashP.setAntiAlias(true);
            yellowDashP.setStyle(Paint.Style.STROKE);
            yellowDashP.setStrokeWidth(dp2Pix(1));
            yellowDashP.setColor(Color.parseColor("#FFF5C07A"));
            titleP.setColor(Color.parseColor("#FFF5C07A"));
            canvas.drawText((int) (yellowLine * 100) + "%", 50, chartHeight - yellowLine * chartHeight + textWidth / 2 + y0, titleP);
            canvas.drawLine(x0, chartHeight - chartHeight * yellowLine + y0, widthPixels - 50, chartHeight - yellowLine * chartHeight + y0, yellowDashP);
        }

        // Every bar is 28dp wide and centred within its third.
        rectWidth = dp2Pix(28);
        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FF7AA6FF"));
        threePartChartPixels = chartWidth / 3;
        Log.i("TestWxx", "threePartChartPixels===" + threePartChartPixels);

        // All three bars share one blue paint and run from chartHeight*(1-value)+y0 down to the
        // baseline.
        canvas.drawRect(threePartChartPixels / 2 - rectWidth / 2 + x0,
                chartHeight - greenLine * chartHeight + y0,
                threePartChartPixels / 2 - rectWidth / 2 + x0 + rectWidth,
                chartHeight + y0,
                linePaint);

        // chartWidth / 2 is also the centre of the middle third, matching the "平均正确率" caption.
        canvas.drawRect(chartWidth / 2 - rectWidth / 2 + x0,
                chartHeight - yellowLine * chartHeight + y0,
                chartWidth / 2 - rectWidth / 2 + x0 + rectWidth,
                chartHeight + y0,
                linePaint);

        canvas.drawRect(
                threePartPixels * 2 + threePartPixels / 2 - rectWidth / 2 + x0,
                chartHeight - myLine * chartHeight + y0,
                threePartPixels * 2 + threePartPixels / 2 - rectWidth / 2 + x0 + rectWidth,
                chartHeight + y0,
                linePaint);

    }

    /**
     * 设置数据
     */
    public void setData(float greenLine, float yellowLine, float myLine) {
        this.myLine = myLine;
        this.yellowLine = yellowLine;
        this.greenLine = greenLine;

        // invalidate schedules onDraw, so the new fractions appear on the next frame.
        invalidate();
    }

    public void setTextSize(int textSize) {
        // Value in dp; onDraw converts it with dp2Pix on every draw.
        this.textSize = textSize;
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {

    }
    /**
     * dp转像素
     *
     * @param dpValue dp值
     * @return 像素值
     */
    private int dp2Pix(float dpValue) {
        int pixValue;
        try {
            float scale = getContext().getResources().getDisplayMetrics().density;
            // Adds 0.5 before truncating to round to the nearest pixel: 12dp at density 2.625
            // gives 31.5 + 0.5 = 32.
            pixValue = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            // If the density lookup throws, the dp value is used unscaled as pixels.
            return (int) dpValue;
        }

        return pixValue;
    }
}
