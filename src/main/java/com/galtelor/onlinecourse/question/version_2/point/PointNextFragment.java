/*
 * Builds its view in code without a layout file: a centred vertical column holding a done message
 * and two buttons, each of which calls the matching listener method. The listener may be set
 * before or after the view exists, because each click reads the field when it happens.
 */
package com.galtelor.onlinecourse.question.version_2.point;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;

/**
 * Last page of a knowledge-point exercise: the user goes on to the next point or practises this
 * one again; the listener does what each choice means.
 */
public class PointNextFragment extends Fragment {

    public interface onClickListener {
        void onNext();

        void onAgain();
    }

    private final Context mContext;
    private onClickListener listener;

    /**
     * Every view is built with this stored context rather than with the context the fragment is
     * attached to.
     */
    public PointNextFragment(Context context) {
        this.mContext = context;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not used here; the returned root is what the fragment shows.
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView done = new TextView(mContext);
        done.setText(R.string.point_exercise_done);
        root.addView(done);
        Button next = new Button(mContext);
        next.setText(R.string.point_exercise_next);
        next.setOnClickListener(v -> {
            // Without a listener the button does nothing.
            if (listener != null) listener.onNext();
        });
        root.addView(next);
        Button again = new Button(mContext);
        again.setText(R.string.point_exercise_again);
        again.setOnClickListener(v -> {
            if (listener != null) listener.onAgain();
        });
        root.addView(again);
        return root;
    }
}
