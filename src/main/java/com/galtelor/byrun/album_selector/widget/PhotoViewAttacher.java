/*
 * Zooms and pans an ImageView by drawing it through a matrix built from two parts: baseMatrix fits
 * the picture into the view, suppMatrix holds the user's zoom and pan, and drawMatrix is base
 * followed by supp. Gestures change only suppMatrix and then call apply, which keeps the picture
 * centred or edge-to-edge before setting the image matrix. update rebuilds the fit and clears the
 * zoom, and it also runs on every layout change.
 */
package com.galtelor.byrun.album_selector.widget;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch or double tap to zoom (1x to 3x), drag while zoomed. The
 * picture is first fitted by the chosen scale type (FIT_CENTER or CENTER_INSIDE); call update()
 * after the picture changes. A single tap sends an empty message (what 0) to the handler, so the
 * preview holding the view can close; a long press goes to the long-click listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Handler handler;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView imageView, Handler handler) {
        this.imageView = imageView;
        this.handler = handler;
        // MATRIX scale type is required; otherwise the view does not draw through setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (PhotoViewAttacher.this.handler != null) {
                    PhotoViewAttacher.this.handler.sendEmptyMessage(0);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Toggles between 2x and 1x around the tap point: at 1x it scales by 2, and at
                // 2.5x it scales by 0.4 back to 1x.
                float target = scale < 2f ? 2f : 1f;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) {
                    // The detector's distances are the previous position minus the current one, so
                    // they are negated to move the picture with the finger; panning happens only
                    // while zoomed in.
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the result to 1..3 and scales by the ratio needed: at 2.8x with factor
                // 1.2, the target 3.36 becomes 3, so the step is 3/2.8.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // Any relayout, such as a size change, refits the picture and drops the current zoom.
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Fits the current picture into the view again and resets the zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        float vw = imageView.getWidth(), vh = imageView.getHeight();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable, a laid-out view or a known picture size, both matrices stay
        // identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            // Fits the whole picture: a 540x960 picture in a 1080x1920 view gets scale 2 and no
            // offset under FIT_CENTER. CENTER_INSIDE caps the scale at 1 and centres the picture
            // with offsets 270 and 480.
            float scale = Math.min(vw / dw, vh / dh);
            if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                scale = Math.min(1f, scale);
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        apply();
    }

    /**
     * Reads the x scale of suppMatrix alone. Only equal x and y scales are ever applied, so this
     * is the zoom relative to the fitted size, with 1 meaning not zoomed.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // On each axis, a picture no larger than the view is centred, and a larger one is
            // pulled back so no gap shows at an edge: 800 wide at left 100 in a 1080 view moves by
            // 40.
            float dx = 0, dy = 0, vw = imageView.getWidth(), vh = imageView.getHeight();
            if (rect.width() <= vw) dx = (vw - rect.width()) / 2f - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < vw) dx = vw - rect.right;
            if (rect.height() <= vh) dy = (vh - rect.height()) / 2f - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < vh) dy = vh - rect.bottom;
            // The correction goes into suppMatrix so later gestures start from the corrected
            // position, and drawMatrix is rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, asks the parent, such as a pager, not to take the drag; returning true
        // keeps all events for the detectors.
        if (getScale() > 1f && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
