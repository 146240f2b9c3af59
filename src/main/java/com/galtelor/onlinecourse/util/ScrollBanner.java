/*
 * Shows one entry of a string list on a single line and, while scrolling is on, replaces it every
 * INTERVAL ms with the next entry, wrapping at the end. Two stacked TextViews do each swap: the
 * incoming one slides up from below as the shown one leaves through the top, then both reset so
 * current holds the text. A main-thread Handler drives the loop by reposting its own task.
 * Attaching or detaching the view resumes or cancels the pending post without touching the
 * scrolling flag.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that rolls up to the next entry of its list every few seconds (search
 * suggestions, to-dos); getNowText gives the entry shown.
 */
public class ScrollBanner extends FrameLayout {

    private static final long INTERVAL = 3000;
    private static final long ANIM_TIME = 300;

    private final TextView current;
    private final TextView next;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> list = new ArrayList<>();
    private int position;
    private boolean scrolling;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // A stop or fewer than two entries ends the loop without reposting; a later setList
            // alone does not restart it, only startScroll or reattaching does.
            if (!scrolling || list.size() < 2) {
                return;
            }
            // Position is advanced before the animation, so getNowText already returns the
            // incoming entry while it slides in; with three entries, position 2 wraps to 0.
            position = (position + 1) % list.size();
            next.setText(list.get(position));
            // The view's height is the slide distance: next starts one height below, and current
            // leaves by one height upward.
            int h = getHeight();
            next.setTranslationY(h);
            next.animate().translationY(0).setDuration(ANIM_TIME).start();
            current.animate().translationY(-h).setDuration(ANIM_TIME).withEndAction(() -> {
                current.setText(list.get(position));
                current.setTranslationY(0);
                next.setTranslationY(h);
            }).start();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollBanner(Context context) {
        this(context, null);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        current = makeText(context);
        next = makeText(context);
        addView(current);
        addView(next);
    }

    private TextView makeText(Context context) {
        TextView tv = new TextView(context);
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#FF999999"));
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setList(List<String> texts) {
        list.clear();
        if (texts != null) {
            list.addAll(texts);
        }
        position = 0;
        current.setText(list.isEmpty() ? "" : list.get(0));
    }

    /**
     * Removing the pending task first keeps repeated calls from queuing two loops that would each
     * swap once per interval.
     */
    public void startScroll() {
        handler.removeCallbacks(task);
        scrolling = true;
        handler.postDelayed(task, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(task);
    }

    /** The entry shown now ("" when the list is empty). */
    public String getNowText() {
        return list.isEmpty() ? "" : list.get(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }
}
