/*
 * Drop-down popup menu with two entries. The constructor inflates the layout and fixes the size at
 * 115 by 73 dp. It makes the popup focusable and closed by outside touches, and gives it a
 * transparent background and an animation. Clicks on either entry go to the listener when one is
 * set. Dismissing resets the host activity's window alpha to 1, undoing any dimming the caller
 * applied when it showed the popup.
 */
package com.galtelor.onlinecourse.home.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.galtelor.onlinecourse.R;

public class MenuPopwindow extends PopupWindow {

    private LinearLayout icon1, icon2;
    private onClickListener listener;


    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    private View conentView;

    /**
     * An Activity is required, not just a Context, because the dismiss listener changes that
     * activity's window.
     */
    public MenuPopwindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popwin_message_edit, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ScreenUtil.dip2px(115));
        // 设置弹出窗体的高
        this.setHeight(ScreenUtil.dip2px(73));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches dismiss the popup. The transparent ColorDrawable set below is the
        // background the popup needs for that.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.PopupAnimation);// 设置动画
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Sets alpha back to 1 after a caller dimmed the window, e.g. to 0.8 in
                // MessageActivity.showPop.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);

            }
        });
        icon1 = (LinearLayout) conentView.findViewById(R.id.icon1);
        icon2 = (LinearLayout) conentView.findViewById(R.id.icon2);
        // The listener is read at click time, so setListener may be called after the popup is
        // built; with no listener the click does nothing.
        icon1.setOnClickListener((v) ->{
            if (listener != null){
                listener.item1Click();
            }
        });
        icon2.setOnClickListener((v) ->{
            if (listener != null){
                listener.item2Click();
            }
        });
    }

    /**
     * Acts as a toggle: it shows the popup below the given anchor view, or closes it if it is
     * already open.
     */
    public void showPopupWindow(View activity) {
        if (!this.isShowing()) {
            this.showAsDropDown(activity);
        } else {
            this.dismiss();
        }
    }


    /**
     * Callbacks for the first and second menu entries, in the order of icon1 and icon2 in the
     * layout.
     */
    interface onClickListener {
        void item1Click();
        void item2Click();
    }
}
