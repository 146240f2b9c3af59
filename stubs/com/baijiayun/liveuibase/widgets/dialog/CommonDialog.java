// Stand-in for the live UI's message dialog (com.baijiayun.liveuibase.widgets.dialog.CommonDialog): a main
// text, an optional coloured subtitle and up to two buttons, shown as an AlertDialog.
package com.baijiayun.liveuibase.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

public class CommonDialog {
    public enum ChoiceMode {
        Double_Blue
    }

    private final Context context;
    private final ChoiceMode choiceMode;
    private String mainText;
    private String subtitleText;
    private Integer subtitleColor;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public CommonDialog(Context context, ChoiceMode choiceMode) {
        this.context = context;
        this.choiceMode = choiceMode;
    }

    public CommonDialog setMainDisplayText(String text) {
        mainText = text;
        return this;
    }

    public CommonDialog setSubtitleDisplayText(String text) {
        subtitleText = text;
        return this;
    }

    public CommonDialog setSubtitleTextColor(int color) {
        subtitleColor = color;
        return this;
    }

    public CommonDialog setPositive(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public CommonDialog setNegative(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(mainText);
        if (subtitleText != null) {
            SpannableString subtitle = new SpannableString(subtitleText);
            if (subtitleColor != null) {
                subtitle.setSpan(new ForegroundColorSpan(subtitleColor), 0, subtitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setMessage(subtitle);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.show();
    }
}
