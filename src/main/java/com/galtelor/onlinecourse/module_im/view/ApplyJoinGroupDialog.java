/*
 * Bottom-sheet dialog, built on BaseBottomDialog, for entering a reason of up to 40 characters
 * with a live remaining count. Confirm passes non-empty text to the OnClickListener, and cancel
 * closes the sheet. All views and listeners are set up in getContentView, which the base
 * constructor calls once.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ToastHelper;

public class ApplyJoinGroupDialog extends BaseBottomDialog{

    /**
     * Read only inside the text watcher, which runs after construction; getContentView itself runs
     * from the base constructor before this initializer, when num is still 0.
     */
    private int num = 40;
    private OnClickListener onClickListener;
    public ApplyJoinGroupDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply_join_group, null);
        EditText id_et_content = view.findViewById(R.id.id_et_content);
        TextView id_tv_number = view.findViewById(R.id.id_tv_number);
        CardView id_card_cancel = view.findViewById(R.id.id_card_cancel);
        CardView id_card_confirm = view.findViewById(R.id.id_card_confirm);

        id_et_content.addTextChangedListener(new TextWatcher() {

            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //开始监听EditText并把输入的值赋值给CharSequence
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same trimming as the label dialog but against 40, e.g. a 41st character removes
                // the one before the cursor; keep the "/40" text in step with num.
                int nums=num - editable.length();
                id_tv_number.setText( nums + "/40");
                selectionStart = id_et_content.getSelectionStart();
                selectionEnd = id_et_content.getSelectionEnd();

                if (wordNum.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    id_et_content.setText(editable);
                    id_et_content.setSelection(tempSelection);
                }
            }
        });
        id_card_cancel.setOnClickListener(v->{
            dismiss();
        });
        // The listener field is read at click time, so setOnClickListener may be called after
        // construction; the sheet is not dismissed here, and empty input only shows a toast.
        id_card_confirm.setOnClickListener(v->{
            String content = id_et_content.getText().toString();
            if(TextUtils.isEmpty(content)){
                ToastHelper.showToastCenterLong(context, "请输入加群理由");
                return;
            }
            if(onClickListener != null){
                onClickListener.onApplyClick(content);
            }
        });
        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onApplyClick(String content);
    }
}
