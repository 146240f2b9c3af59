/*
 * A dialog fragment that keeps the last text it was given and copies it into its TextView whenever
 * both exist. This covers text that arrives before the view is created as well as text that
 * arrives after.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galtelor.onlinecourse.R;

/**
 * The live class's announcement. The room may report the text before or after the dialog's view
 * exists, so setText_1 keeps it and the view shows the latest text once it is made.
 */
public class NoticeDialogFragment extends DialogFragment {
    private TextView noticeText;
    /**
     * Kept only in memory and not written to saved state, so a recreated dialog starts without
     * text.
     */
    private String text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_class_notice, container, false);
        noticeText = view.findViewById(R.id.notice_text);
        view.findViewById(R.id.notice_close).setOnClickListener(v -> dismiss());
        // Applies text that was set before the view existed.
        showText();
        return view;
    }

    /** The announcement text; an empty one leaves "no announcement" showing. */
    public void setText_1(String text) {
        this.text = text;
        showText();
    }

    private void showText() {
        // Null or empty text is never written, so clearing the text leaves the previous
        // announcement visible.
        if (noticeText != null && !TextUtils.isEmpty(text)) {
            noticeText.setText(text);
        }
    }
}
