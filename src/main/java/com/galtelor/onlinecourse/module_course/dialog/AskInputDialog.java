/*
 * Presents a bottom input dialog for writing a question, an answer or a reply, with a live
 * character counter, a length cap and a submit button that is enabled only for non-blank text. The
 * input type picks the title, hint and cap once in initView. The text watcher then enforces the
 * cap and the submit state on every edit, and submit hands the text to the listener.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.galtelor.onlinecourse.databinding.DialogAskInputBinding;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;

public class AskInputDialog extends BaseBottomDialog {
    private DialogAskInputBinding binding;
    private int maxNum;
    private OnClickListener listener;
    private int inputType;

    /**
     * Any value other than TYPE_INPUT_QUESTION or TYPE_INPUT_ANSWER gets the reply setup.
     */
    public static int TYPE_INPUT_QUESTION = 1;
    public static int TYPE_INPUT_ANSWER = 2;
    public static int TYPE_INPUT_REPLY = 3;

    public AskInputDialog(Context ctx, int inputType) {
        super(ctx);
        this.inputType = inputType;
        initView();
    }

    @Override
    protected View getContentView() {
        binding = DialogAskInputBinding.inflate(LayoutInflater.from(context), null, false);
        return binding.getRoot();
    }

    private void initView() {

        if(inputType == AskInputDialog.TYPE_INPUT_QUESTION){
            binding.tvTitle.setText("提问");
            binding.idEtIntroduce.setHint("讲讲你想问的问题吧…");
            // Question text is capped at 40 characters; answers and replies are capped at 300.
            maxNum = 40;
            binding.tvNum.setText("0/40");
        }else if(inputType == AskInputDialog.TYPE_INPUT_ANSWER){
            binding.tvTitle.setText("回答");
            binding.idEtIntroduce.setHint("谈谈你的想法吧…");
            maxNum = 300;
            binding.tvNum.setText("0/300");
        }else {
            binding.tvTitle.setText("回复");
            binding.idEtIntroduce.setHint("谈谈你的想法吧…");
            maxNum = 300;
            binding.tvNum.setText("0/300");
        }

        binding.idEtIntroduce.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;// 当前输入的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Records the full new text so that afterTextChanged can compare its length with
                // maxNum.
                wordNum = s;//实时记录输入的文本
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length before any excess is removed. The deletion and
                // setText below edit the same field and run this watcher again, which redraws the
                // counter.
                binding.tvNum.setText(String.format("%d/%d", s.length(), maxNum));
                selectionStart = binding.idEtIntroduce.getSelectionStart();
                selectionEnd = binding.idEtIntroduce.getSelectionEnd();
                // Over the cap, one character before the cursor is removed. With maxNum 40 and a
                // 41st character typed at the end, the cursor is at 41 and delete(40, 41) drops
                // it. The cursor is then restored, clamped to the new length.
                if (wordNum.length() > maxNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.idEtIntroduce.setText(s);
                    binding.idEtIntroduce.setSelection(Math.min(tempSelection, binding.idEtIntroduce.length()));//恢复光标位置
                }
                // Blank or whitespace-only text disables and greys the submit button; any other
                // text enables and highlights it.
                if(TextUtils.isEmpty(s.toString().trim())){
                    binding.tvSubmit.setBackgroundColor(Color.parseColor("#F0F0F0"));
                    binding.tvSubmit.setTextColor(Color.parseColor("#666666"));
                    binding.tvSubmit.setEnabled(false);
                }else{
                    binding.tvSubmit.setBackgroundColor(Color.parseColor("#2D8FF0"));
                    binding.tvSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvSubmit.setEnabled(true);
                }

            }
        });
        // Starts disabled because the field begins empty and the watcher runs only after an edit.
        binding.tvSubmit.setEnabled(false);
        binding.ivClose.setOnClickListener(v -> onDismiss());
        binding.tvSubmit.setOnClickListener(v -> {
            // The listener gets the untrimmed text. The dialog stays open, and closing it is left
            // to the caller.
            if(listener != null) listener.onPublish(binding.idEtIntroduce.getText().toString());
        });
    }

    @Override
    public void show() {
        if(dialog != null) dialog.show();
        // Focus moves to the text field after the dialog is shown.
        binding.idEtIntroduce.requestFocus();
    }

    private void onDismiss() {
        // Dismisses only when the dialog is showing, so a second close tap does nothing.
        if(dialog != null && dialog.isShowing())  dialog.dismiss();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onPublish(String content);
    }
}
