package com.galtelor.onlinecourse.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.galtelor.onlinecourse.adapter.PreviewCircleImageAdapter;
import com.galtelor.onlinecourse.beans.CommunityBean;

import java.util.List;

/**
 * Full-screen preview of a post's pictures: swipe between them, with "n/total" at the top. The
 * position given is 1-based (1 opens the first picture); a single tap closes the preview.
 */
public class PreviewCircleImageDialog extends Dialog {

    public PreviewCircleImageDialog(List<CommunityBean.FileInfoBean> list, int position, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indexTv = new TextView(context);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        root.addView(indexTv, lp);
        setContentView(root);

        final int total = list == null ? 0 : list.size();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    dismiss();
                }
            }
        };
        pager.setAdapter(new PreviewCircleImageAdapter(list, context, handler));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indexTv.setText((index + 1) + "/" + total);
            }
        });
        int index = Math.max(0, Math.min(total - 1, position - 1));
        pager.setCurrentItem(index, false);
        indexTv.setText(total == 0 ? "" : (index + 1) + "/" + total);
    }
}
