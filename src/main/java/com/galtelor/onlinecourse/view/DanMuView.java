/*
 * Runs the questions as moving text. While playing, the launcher runnable re-posts itself every
 * GAP_TIME. Each run inflates one item, sets it in row index mod rows, and animates its
 * translationX from the right edge to past the left edge over CROSS_TIME. When the animation ends,
 * the item is removed. stopPlay stops the launcher, cancels every animator and clears all
 * children, and detaching from the window calls it. setModels copies the list, so later changes to
 * the caller's list do not reach the view.
 */
package com.galtelor.onlinecourse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Learners' questions drifting right to left across the view in a number of rows (a "bullet
 * comment" wall); a tap on one reports its question id.
 */
public class DanMuView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(String questionId);
    }

    /**
     * Every item crosses in the same time whatever its width, so on a wider view the items move
     * faster.
     */
    private static final long CROSS_TIME = 8000;
    /**
     * One item is launched every 1.5 s; with an 8 s crossing, about five or six items are on
     * screen at once.
     */
    private static final long GAP_TIME = 1500;

    private final List<QuestionEntity> models = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private int rows = 1;
    private boolean loop;
    private int nextIndex;
    private boolean playing;
    private OnItemClickListener listener;

    private final Runnable launcher = new Runnable() {
        @Override
        public void run() {
            if (!playing || models.isEmpty()) {
                return;
            }
            // Past the last question, loop starts over at once. Without loop, the launcher keeps
            // checking every GAP_TIME until all items have left the view, then starts over from
            // the first.
            if (nextIndex >= models.size()) {
                if (!loop && getChildCount() == 0) {
                    nextIndex = 0;
                } else if (loop) {
                    nextIndex = 0;
                } else {
                    postDelayed(this, GAP_TIME);
                    return;
                }
            }
            // Rows are given out in turn; with 3 rows, items 0, 1 and 2 take rows 0, 1 and 2, and
            // item 3 goes back to row 0.
            launch(models.get(nextIndex), nextIndex % rows);
            nextIndex++;
            postDelayed(this, GAP_TIME);
        }
    };

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRow(int rows) {
        // Kept at least 1, so the modulo in the launcher and the row height division never see
        // zero.
        this.rows = Math.max(1, rows);
    }

    /** The questions to show; loop: start over at once after the last one. */
    public void setModels(List<QuestionEntity> list, boolean loop) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
        this.loop = loop;
        // This only resets the position; a play that is already running goes on with the new list.
        nextIndex = 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        // Stopping first ensures a second startPlay never leaves two launcher chains posted.
        stopPlay();
        playing = true;
        post(launcher);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(launcher);
        // The loop runs over a copy because cancel ends each animator, and its end listener
        // removes it from animators.
        for (ValueAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }

    private void launch(QuestionEntity model, int row) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_dan_mu, this, false);
        TextView text = item.findViewById(R.id.dan_mu_text);
        text.setText(model.questionContent);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(model.getQuestionId());
            }
        });
        addView(item);
        // The item is measured unconstrained to get its natural size, which sets where it stops
        // and how it is centred in its row.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Before the view has a height, the rows are spaced by the item's own height. Example:
        // height 300 with 3 rows gives 100 px rows, so a 40 px item in row 2 gets translationY 200
        // + 30 = 230.
        int rowHeight = getHeight() > 0 ? getHeight() / rows : item.getMeasuredHeight();
        item.setTranslationY(row * rowHeight + Math.max(0, (rowHeight - item.getMeasuredHeight()) / 2f));
        float start = getWidth();
        float end = -item.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(CROSS_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> item.setTranslationX((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // This also runs on cancel, so an item is always removed from the list and the
                // view either way.
                animators.remove(animator);
                removeView(item);
            }
        });
        animators.add(animator);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the posted launcher and the running animators from going on after
        // the view is gone.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
