/*
 * Shows a bottom dialog with two choice rows and a cancel row, and reports the tapped choice as
 * position 0 or 1 through an optional OnClickCallback. Every tap closes the dialog; cancel closes
 * it without calling back. The listeners read the callback field only at click time, so
 * setClickCallback can be called any time before the user taps.
 */
package com.galtelor.onlinecourse.exam_match.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

public class SubjectChoiceListDialog extends BaseBottomDialog {

    private OnClickCallback onClickCallback;

    public SubjectChoiceListDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_subject_choice, null);

        TextView tv_1 = inflate.findViewById(R.id.tv_1);
        TextView tv_2 = inflate.findViewById(R.id.tv_2);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        tv_1.setOnClickListener(view -> {
            // A missing callback is tolerated; the row still dismisses the dialog.
            if (onClickCallback != null) {
                onClickCallback.onItemClick(0);
            }
            dismiss();
        });

        tv_2.setOnClickListener(view -> {
            if (onClickCallback != null) {
                onClickCallback.onItemClick(1);
            }
            dismiss();
        });

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        return inflate;
    }

    public void setClickCallback(OnClickCallback callback) {
        this.onClickCallback = callback;
    }

    public interface OnClickCallback {
        void onItemClick(int position);
    }
}
