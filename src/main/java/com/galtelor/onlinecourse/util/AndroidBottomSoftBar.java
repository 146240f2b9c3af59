/*
 * Pads the bottom of a content view by the gap between the display's real height and its reported
 * height, so the content ends above an on-screen navigation bar. assistActivity attaches a
 * global-layout listener to the view. On each layout pass the listener recomputes the padding, but
 * only when the reported display height differs from the value it last saw.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidBottomSoftBar {

    private View mViewObserved;//被观察的视图

    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * Starts at 0, so the first layout pass always applies the padding; later passes apply it
     * again only after the reported height changes, for example on rotation.
     */
    private int usableHeightPrevious;

    public static void assistActivity(View content, Activity activity) {
        // The caller keeps no reference to the new object; it stays reachable through the listener
        // registered on the view's tree observer.
        new AndroidBottomSoftBar(content, activity);
    }

    private AndroidBottomSoftBar(View content, final Activity activity) {
        mViewObserved = content;
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(activity);
            }
        });

        frameLayoutParams = mViewObserved.getLayoutParams();

    }

    private void resetLayoutByUsableHeight(Activity activity) {

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int usableHeightNow = height;

        if (usableHeightNow != usableHeightPrevious) {
            int max = getHasVirtualKey(activity);

            // Replaces all four padding values: left, top and right become 0, and bottom becomes
            // the computed gap.
            mViewObserved.setPadding(0,0,0,max);
            mViewObserved.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Example: a real metrics height of 2340 and a reported height of 2190 give 150 pixels of
     * padding; when there is no navigation bar the two heights match and the result is 0.
     */
    public static int getHasVirtualKey(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        int max = 0;
        try {
            // getRealMetrics is looked up and invoked by reflection. Any exception is printed, and
            // max then stays 0.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            max = dm.heightPixels;


        } catch (Exception e) {
            e.printStackTrace();
        }
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        return max - height;
    }
}
