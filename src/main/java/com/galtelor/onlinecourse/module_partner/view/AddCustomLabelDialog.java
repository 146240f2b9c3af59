/*
 * Shows a bottom dialog where the user types a custom label of at most 12 characters, with a live
 * counter of the characters left. The text watcher on the input updates the counter and trims
 * input that goes past the limit. Save hands non-empty text to the registered AddLabelCallback,
 * and dismiss clears the input so the next showing starts blank. The views are looked up in
 * getContentView, so the input field that dismiss clears only exists after that method has run.
 */
package com.galtelor.onlinecourse.module_partner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;
import com.galtelor.onlinecourse.util.ToastHelper;

public class AddCustomLabelDialog extends BaseBottomDialog {
    /**
     * Character limit checked by the watcher; the counter's "/12" suffix is written separately, so
     * both must change together.
     */
    private int num = 12;
    private EditText id_et_content;

    public AddCustomLabelDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_custom_label, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.id_iv_close);
        // Kept as a field because dismiss clears it later.
        id_et_content = (EditText) view.findViewById(R.id.id_et_content);
        TextView id_tv_number = (TextView) view.findViewById(R.id.id_tv_number);
        CardView saveView = (CardView) view.findViewById(R.id.cv_save);
        id_et_content.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so wordNum's length is the length after this
                // change.
                wordNum = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Remaining characters, e.g. with 5 typed the counter reads "7/12".
                int num1 = num - editable.length();
                id_tv_number.setText(num1 + "/12");
                selectionStart = id_et_content.getSelectionStart();
                selectionEnd = id_et_content.getSelectionEnd();
                // Past the limit, the character before the cursor is removed, then the shortened
                // text and the earlier cursor position are set back on the field.
                if (wordNum.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    id_et_content.setText(editable);
                    id_et_content.setSelection(tempSelection);
                }
            }
        });
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        saveView.setOnClickListener(v -> {
            String content = id_et_content.getText().toString();
            // Empty input keeps the dialog open and shows a centered toast asking for a label.
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showToastCenterLong(context, "请输入你的标签");
            } else {
                // Save does not dismiss the dialog; with no callback set, a non-empty save does
                // nothing.
                if (addLabelCallback != null) {
                    addLabelCallback.onLabel(content);
                }
            }
        });
        return view;
    }

    private AddLabelCallback addLabelCallback;

    public interface AddLabelCallback {

        void onLabel(String content);
    }

    @Override
    public void dismiss() {
        // Null until getContentView has run; clearing the text also resets the counter to "12/12"
        // through the watcher.
        if (id_et_content != null) {
            id_et_content.setText("");
        }
        super.dismiss();
    }

    public void setAddLabelCallback(AddLabelCallback addLabelCallback) {
        this.addLabelCallback = addLabelCallback;
    }
}
