/*
 * Keeps a content view's height equal to the window's visible area plus the status bar height, so
 * the layout shrinks when the soft keyboard covers part of the window. assistActivity creates an
 * instance that registers a global layout listener on the view. On each layout pass the listener
 * measures the visible display frame. When the result differs from the last height, it writes the
 * height into the view's LayoutParams and requests a new layout.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

public class UIUtils {


    private View mViewObserved;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    private Context context;


    /**
     * The instance is kept reachable through the listener it registers on the view, so nothing
     * needs to hold the returned object.
     */
    public static void assistActivity(View contentView, Context context) {
        new UIUtils(contentView, context);
    }

    /**
     * The view must already have LayoutParams, meaning it is attached to a parent, since
     * resetLayoutByUsableHeight writes into them.
     */
    private UIUtils(View contentView, Context context) {
        mViewObserved = contentView;
        // 给View添加全局的布局监听器
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //第二步调用重置布局的方法
                        resetLayoutByUsableHeight(computeUsableHeight());
                    }
                });
        //第一步将contentView强制调整
        frameLayoutParams = mViewObserved.getLayoutParams();
        this.context = context;
    }

    /**
     * 调整布局大小
     */
    private void resetLayoutByUsableHeight(int usableHeight) {
        // Comparing with the previous height keeps requestLayout from setting off this listener
        // again and again. The first pass always writes, because usableHeightPrevious starts at 0.
        if (usableHeight != usableHeightPrevious) {
            //修改内容布局的可见高度
            frameLayoutParams.height = usableHeight;
            //将修改应用
            mViewObserved.requestLayout();
            // 更新上一次变化的参数
            usableHeightPrevious = usableHeight;
        }
    }

    /**
     * 计算第一个View的可见高度+视图顶部占据的高度
     */
    private int computeUsableHeight() {
        // 计算当前View的可见高度
        Rect r = new Rect();
        mViewObserved.getWindowVisibleDisplayFrame(r);
        // Example: a visible frame from top 63 to bottom 1920 with a 63 px status bar gives 1857 +
        // 63 = 1920.
        return r.bottom - r.top + getStatusBarHeight1();
    }

    //通过反射 取得手机状态栏高度（px）
    private int getStatusBarHeight1() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the internal status_bar_height dimension id by reflection, then turns it into
            // pixels. Any failure returns 0, so the height then leaves out the status bar.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());//使用int x接收返回值
            sbar = context.getResources().getDimensionPixelSize(x);//取得px
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;//设置默认值为0
        }
        return sbar;
    }

}
