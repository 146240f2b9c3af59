/*
 * Reports soft keyboard opens and closes from changes in the window's visible display height,
 * checked on every global layout pass of the activity's decor view. The first pass records a
 * baseline. Later changes above MIN_KEYBOARD_HEIGHT fire the listener with the difference and
 * become the new baseline.
 */
package com.galtelor.onlinecourse.question.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes (with its height), from the change of the
 * screen's visible height.
 */
public class SoftKeyBoardListener {

    /** A visible height change smaller than this is not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Visible height at the last reported change; 0 means no layout pass has been seen yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Example: the first pass stores 1920. A later pass at 1100 differs by 820, which
                // is over 200, so keyBoardShow(820) fires and the baseline becomes 1100. A return
                // to 1920 then fires keyBoardHide(820).
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Changes of 200 or less leave the baseline unchanged, so later passes still
                // compare against the old height.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null) {
            return;
        }
        // The anonymous callback holds this instance, so the observer keeps it alive without any
        // other reference. Each call adds another observer, and the null checks cover a pass
        // before the listener is set.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
