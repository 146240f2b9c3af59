// Stand-in for the PaintView scratch-pad widget (zhanglei.com.paintview), which Maven Central does
// not serve: finger strokes drawn over the view, with clear, undo and redo.
package zhanglei.com.paintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();
    private int paintColor = Color.BLACK;
    private float paintWidth = 5;
    private Path current;

    public PaintView(Context context) {
        super(context);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidth(float width) {
        paintWidth = width;
    }

    public void clear() {
        paths.clear();
        paints.clear();
        undone.clear();
        undonePaints.clear();
        invalidate();
    }

    public void undo() {
        if (paths.isEmpty()) return;
        undone.add(paths.remove(paths.size() - 1));
        undonePaints.add(paints.remove(paints.size() - 1));
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        paths.add(undone.remove(undone.size() - 1));
        paints.add(undonePaints.remove(undonePaints.size() - 1));
        invalidate();
    }

    @Override
    public void onGlobalLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(paintColor);
                paint.setStrokeWidth(paintWidth);
                paths.add(current);
                paints.add(paint);
                undone.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(event.getX(), event.getY());
                break;
            default:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
