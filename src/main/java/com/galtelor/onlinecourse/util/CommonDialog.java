/*
 * Builder-style setters store the texts and the single flag, and refreshView copies them into the
 * layout's views. The views exist only after onCreate, so refreshView runs at the end of onCreate
 * and again after every show; setters called before or between shows apply on the next show.
 * Button taps only call the listener and never dismiss the dialog, so the listener has to dismiss
 * it.
 */
package com.galtelor.onlinecourse.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

/**
 * A title, a message (its links can be tapped) and one or two buttons; not cancelled by
 * back or an outside tap, the buttons decide.
 */
public class CommonDialog extends Dialog {

    private CharSequence title;
    private CharSequence message;
    private String positive;
    private String negtive;
    private boolean single;
    private OnClickBottomListener onClickBottomListener;

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.common_dialog_positive).setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        findViewById(R.id.common_dialog_negative).setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
        refreshView();
    }

    private void refreshView() {
        TextView titleTv = findViewById(R.id.common_dialog_title);
        TextView messageTv = findViewById(R.id.common_dialog_message);
        Button positiveBn = findViewById(R.id.common_dialog_positive);
        Button negtiveBn = findViewById(R.id.common_dialog_negative);
        // Before onCreate the views do not exist, so refreshView does nothing; it runs again once
        // they are built.
        if (titleTv == null) {
            return;
        }
        titleTv.setText(title);
        // A null or empty title hides the title view. The message view is always shown, even when
        // empty.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        // LinkMovementMethod lets clickable spans in the message respond to taps, and a highlight
        // color of 0 removes the tap highlight.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setHighlightColor(0);
        // Null or empty texts keep the layout's default button labels instead of clearing them.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        }
        // single hides both the negative button and the divider.
        negtiveBn.setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.common_dialog_divider).setVisibility(single ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate and builds the views; refreshing
        // afterwards applies any setter changes made since.
        super.show();
        refreshView();
    }

    /**
     * String arguments pick this overload over Dialog.setTitle(CharSequence). The text goes into
     * the layout's title view when refreshView runs, not into the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /** true: the positive button only. */
    public CommonDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    /**
     * Kept until replaced; with null, both buttons do nothing.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }
}
