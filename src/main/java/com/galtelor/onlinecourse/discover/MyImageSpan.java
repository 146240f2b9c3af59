/*
 * Draws an image span centred vertically on its line of text. getSize widens the line's font
 * metrics around the middle of the drawable, and draw shifts the canvas so the drawable sits
 * halfway between the line's top and bottom. Both use the drawable's bounds, so these must be set
 * before the span is laid out. Exceptions are swallowed; getSize then falls back to a width of 20.
 */
package com.galtelor.onlinecourse.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {
    public MyImageSpan(Context context,Bitmap bitmap){
        super(context,bitmap);
    }
    public MyImageSpan(Context context,Bitmap bm,int verticalAlignment){
        super(context,bm,verticalAlignment);
    }
    public MyImageSpan(Drawable b){
        super(b);
    }
    /**
     * Worked example: a drawable 40 px high and a font 20 px high give top = 20 - 5 = 15 and
     * bottom = 25. Ascent becomes -25 and descent 15, a 40 px span centred on the baseline. The
     * width returned is the bounds' right edge.
     */
    public int getSize(Paint paint,CharSequence text,int start,int end,Paint.FontMetricsInt fm){
        try {
            Drawable d=getDrawable();
            Rect rect=d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.bottom = top;
                fm.descent = top;
                fm.top = fm.ascent = -bottom;
            }
            return rect.right;
        }catch (Exception e){

        }
        return 20;
    }
    public void draw(Canvas canvas,CharSequence text,int start,int end,float x,int top,int y,int bottom,Paint paint){
        try {
            Drawable b=getDrawable();
            canvas.save();
            // Uses bounds.bottom as the drawable's height, which holds for bounds that start at 0.
            // Example: a line from 0 to 60 with a 40 px drawable gives (60 - 40) / 2 + 0 = 10,
            // leaving 10 px above and below.
            int transY=(((bottom-top)-b.getBounds().bottom)/2)+top;
            canvas.translate(x,transY);
            b.draw(canvas);
            canvas.restore();
        }catch (Exception e){

        }

    }
}
