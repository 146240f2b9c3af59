/*
 * Clips an ImageView's drawing to a rectangle with rounded corners of size angle, read from the
 * fillet_img attribute (default 12) or set later via setAngle. onLayout caches the view size,
 * which onDraw uses to build the clip path before the image is drawn.
 */
package com.galtelor.onlinecourse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galtelor.onlinecourse.R;

public class RoundImageView extends ImageView {
    /**
     * width and height stay 0 until the first layout, so nothing is clipped before then; angle is
     * the corner inset in pixels.
     */
    float width,height,angle=12;
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs!=null){
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fillet_img);
            // Attribute index 0 of fillet_img; 12 when it is absent.
            angle= a.getFloat(0,12);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width=getWidth();
        height=getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view no larger than the inset, e.g. 10x10 with angle 12, is drawn unclipped.
        if (width>angle&&height>angle){
            Path path = new Path();
            path.moveTo(angle, 0);
            path.lineTo(width-angle, 0);
            // Each corner is a quadratic curve whose control point is the rectangle corner, e.g.
            // width 100 and angle 12 curve from (88,0) to (100,12).
            path.quadTo(width, 0, width, angle);
            path.lineTo(width, height-angle);
            path.quadTo(width, height, width-angle, height);
            path.lineTo(angle, height);
            path.quadTo(0, height, 0, height-angle);
            path.lineTo(0, angle);
            path.quadTo(0, 0, angle, 0);
            // Clipping before super.onDraw keeps the image inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setAngle(int angle) {
        this.angle = angle;
        // invalidate makes onDraw rebuild the path with the new inset.
        invalidate();
    }
}
