/*
 * Puts a red asterisk in front of whatever text the label is given. Every setText call, including
 * text from the layout, passes through the overridden two-argument setText, which builds the
 * marked spannable text.
 */
package com.galtelor.onlinecourse.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Form label of a required field: its text is shown after a red "*".
 */
public class RequiredTextView extends AppCompatTextView {

    private static final String MARK = "*";

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text that already starts with the mark passes through unchanged, so setting getText()
        // back does not add a second asterisk; null passes through too, while empty text becomes a
        // lone red "*".
        if (text == null || text.toString().startsWith(MARK)) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(MARK).append(text);
        // Only the mark itself is coloured; the label's own text keeps the view's text colour.
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, MARK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, BufferType.SPANNABLE);
    }
}
