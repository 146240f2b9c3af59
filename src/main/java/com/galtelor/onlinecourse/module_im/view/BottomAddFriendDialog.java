/*
 * Builds an expanded bottom-sheet dialog for a friend request. The reason field is prefilled with
 * a greeting that embeds the account string, and the text is capped at num characters.
 * Confirmation is reported through OnClickCallback. The constructor wires every view, while show
 * and dismiss only forward to the wrapped BottomSheetDialog. setOnClickCallback can be called any
 * time before the confirm tap, because the listener reads the field when it is clicked.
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

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.util.ToastHelper;

public class BottomAddFriendDialog {

    private BottomSheetDialog dialog;
    private Context context;
    private OnClickCallback onClickCallback;
    private String account;
    /**
     * Maximum length of the reason text, checked in afterTextChanged.
     */
    private int num =  100;
    public BottomAddFriendDialog(Context context, String account){
        this.context=context;
        this.account=account;
        dialog = new BottomSheetDialog(context,R.style.theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_friend, null);

        dialog.setContentView(view);

        // The sheet container exists only after setContentView, so this lookup must follow it. A
        // transparent background lets the inflated layout's own shape show, and STATE_EXPANDED
        // opens the sheet fully instead of peeking.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }


        EditText id_et_content = view.findViewById(R.id.id_et_content);
        // This runs before the watcher is attached, so the prefilled greeting is not subject to
        // the length check.
        id_et_content.setText(String.format("Hi，我是%s，很高兴认识你",account));

        ImageView closeImg=view.findViewById(R.id.id_iv_close);
        CardView id_btn_confirm=view.findViewById(R.id.id_btn_confirm);
        id_et_content.addTextChangedListener(new TextWatcher() {

            private CharSequence wordNum;// 记录输入的内容
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** 得到输入框的内容 */
                wordNum = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = id_et_content.getSelectionStart();
                selectionEnd = id_et_content.getSelectionEnd();
                // Once the text exceeds num, the character just before the caret is removed. For
                // example, with num 100, typing a 101st character at the end deletes range [100,
                // 101) and keeps the first 100.
                if (wordNum.length() > num) {
                    /** 删除多余内容 */
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    id_et_content.setText(s);
                    id_et_content.setSelection(tempSelection);
                }
            }
        });
        closeImg.setOnClickListener(v-> {
            dismiss();
        });

        id_btn_confirm.setOnClickListener(v->{
            // Only an empty string is rejected, so whitespace-only text passes TextUtils.isEmpty.
            // The dialog closes before onSend runs, and onSend carries no arguments, so the typed
            // reason is not passed along.
            if(TextUtils.isEmpty(id_et_content.getText().toString())){
                ToastHelper.showToastCenterLong(context,"输入添加好友理由");
                return;
            }
            dismiss();
            if(onClickCallback!=null){
                onClickCallback.onSend();
            }
        });
    }

    public void show(){
        dialog.show();
    }
    public void dismiss(){
        dialog.dismiss();
    }

    public void setOnClickCallback(OnClickCallback callback){
        this.onClickCallback = callback;
    }

    public static interface OnClickCallback{
        void onSend();
    }

}
