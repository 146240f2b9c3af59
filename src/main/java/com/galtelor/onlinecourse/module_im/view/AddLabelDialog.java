/*
 * Shows a bottom sheet where the user types a label of at most six characters, with a live
 * remaining count, and hands a non-empty label to the registered AddLabelCallback when save is
 * tapped. The constructor builds the whole view and wires every listener, so show and dismiss only
 * toggle the one BottomSheetDialog it owns.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ToastHelper;

public class AddLabelDialog {

    private BottomSheetDialog dialog;
    /**
     * Character limit; the watcher and the "/6" counter text both assume six, so change them
     * together.
     */
    private int num = 6;
    private Context context;
    private AddLabelCallback addLabelCallback;

    public AddLabelDialog(Context context){
        this.context = context;
        dialog = new BottomSheetDialog(context, R.style.theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_label, null);
        dialog.setContentView(view);
        // design_bottom_sheet is the Material sheet container; clearing its background leaves only
        // the inflated layout's own background visible, and STATE_EXPANDED opens the sheet fully
        // instead of at its peek height.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        ImageView ivClose = view.findViewById(R.id.id_iv_close);
        EditText id_et_content = view.findViewById(R.id.id_et_content);
        TextView id_tv_number = view.findViewById(R.id.id_tv_number);
        TextView tvSave = view.findViewById(R.id.id_tv_save);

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
                // Remaining count, e.g. two characters typed show 4/6; it is computed before any
                // trim below.
                int nums=num - editable.length();
                id_tv_number.setText( nums + "/6");
                selectionStart = id_et_content.getSelectionStart();
                selectionEnd = id_et_content.getSelectionEnd();

                // Over the limit, the character just before the cursor (the one just typed, for a
                // single keystroke) and any selected span are removed; changing the text here
                // makes the watcher run again, and setText moves the cursor, so the saved end
                // position is put back.
                if (wordNum.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    id_et_content.setText(editable);
                    id_et_content.setSelection(tempSelection);
                }
            }
        });

        ivClose.setOnClickListener(v->{
            dialog.dismiss();
        });
        // The dialog stays open after a save, so the callback owner decides when to call dismiss;
        // empty input only shows a centred toast.
        tvSave.setOnClickListener(v->{
            String content = id_et_content.getText().toString();
            if(TextUtils.isEmpty(content)){
                ToastHelper.showToastCenterLong(context, "请输入你的标签");
                return;
            }
            if(getAddLabelCallback() != null){
                getAddLabelCallback().onLabel(content);
            }
        });
    }


    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void setAddLabelCallback(AddLabelCallback addLabelCallback){
        this.addLabelCallback = addLabelCallback;
    }

    public AddLabelCallback getAddLabelCallback(){
        return addLabelCallback;
    }

    public interface AddLabelCallback{
        void onLabel(String content);
    }
}
