/*
 * Shows an expanded bottom-sheet form where the user rates with a RatingBar and writes up to num
 * characters about the given account, then submits through IMPresenter.newComment. A live counter
 * shows the remaining characters. Submission is blocked locally when the rounded rating is zero or
 * the text is empty. On server success it shows a toast, calls OnClickCallback.onCommentSuccess,
 * then dismisses. On failure it shows the returned message as a toast and stays open so the user
 * can retry.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.presenter.IMPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

public class BottomCommentDialog {

    private BottomSheetDialog dialog;
    private Context context;
    private String account;
    /**
     * Last rating seen by the change listener. The submit handler reads the bar itself, and a
     * local variable of the same name shadows this field there.
     */
    private float currentRating;

    /**
     * Character limit shared by the counter and the truncation check below.
     */
    private int num =  200;

    private OnClickCallback clickCallback;

    public BottomCommentDialog(Context context,String account){
        this.context = context;
        this.account = account;
        dialog = new BottomSheetDialog(context,R.style.theme_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_comment, null);

        dialog.setContentView(view);

        // Looked up after setContentView, when the sheet container exists; it is made transparent
        // and opened fully expanded.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        RatingBar ratingBar = view.findViewById(R.id.id_rating_bar);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            //该监听器在代码更改评级栏时被调用，并且在用户与评级栏交互时也被调用,参数比如说有这么三个
            //ratingbar:评级栏
            //rating:触摸产生的分数
            //boolean:当因通过触摸/箭头键移动而更改评级时为true;当评级通过setrating(float)更改时为false
            if (fromUser){
                ratingBar.setRating(rating);
            }
            currentRating = ratingBar.getRating();//获取当前评分
        });
        EditText id_et_content = view.findViewById(R.id.id_et_content);
        TextView id_tv_number = view.findViewById(R.id.id_tv_number);
        ImageView closeImg=view.findViewById(R.id.id_iv_close);
        TextView id_tv_confirm=view.findViewById(R.id.id_tv_confirm);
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
                // Remaining count: for example, 150 typed characters give 200 - 150 = 50 and show
                // "50/200". The "/200" suffix is literal and does not follow num.
                int number = num - s.length();
                id_tv_number.setText(number+"/200");
                selectionStart = id_et_content.getSelectionStart();
                selectionEnd = id_et_content.getSelectionEnd();
                // Over the limit, the character before the caret is dropped, the text is
                // re-applied and the earlier caret position is restored.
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
            dialog.dismiss();
        });

        id_tv_confirm.setOnClickListener(v->{
                // Rounding makes half stars count. For example, 0.5 rounds to 1 and is accepted,
                // while 0.4 rounds to 0 and is rejected. The rounded int is what newComment
                // receives.
                int currentRating = Math.round(ratingBar.getRating());
               if(currentRating==0){
                   ToastHelper.showToastCenterLong(context,"请点击星星评价老师！");
                   return;
               }
               String content = id_et_content.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastHelper.showToastCenterLong(context,"评价内容不能为空！");
                    return;
                }

                // A fresh presenter is built for each submit tap, and its result arrives in the
                // callback below.
                IMPresenter presenter = new IMPresenter();
                presenter.newComment(account, currentRating, content, new DataRequestCallBack<String>() {
                    @Override
                    public void onSuccessful(String data) {
                        ToastHelper.showToastCenterLong(context,"评价成功");
                        // The success callback fires before dismiss, so its handler runs while the
                        // dialog is still showing. A listener set through setDismissListener only
                        // runs after this.
                        if(clickCallback!=null){
                            clickCallback.onCommentSuccess();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastHelper.showToastCenterLong(context,msg);
                    }
                });
        });
    }
    
    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }


    /**
     * Returns this so the call chains after the constructor, e.g. new BottomCommentDialog(ctx,
     * id).setDismissListener(l).show().
     */
    public BottomCommentDialog setDismissListener(DialogInterface.OnDismissListener listener){
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void setClickCallback(OnClickCallback callback) {
        this.clickCallback = callback;
    }
    public OnClickCallback getClickCallback(){
        return clickCallback;
    }


    public static interface OnClickCallback {
        void onCommentSuccess();
    }
}
