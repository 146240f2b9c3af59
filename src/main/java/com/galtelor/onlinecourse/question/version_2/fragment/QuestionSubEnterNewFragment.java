/*
 * Collects a typed answer for one question and hands it to a listener on submit. The EditText and
 * the public subAnswerStr are kept in step: the field seeds the text when the view is built, and
 * every edit writes back to it. Each change refreshes a "count/2000" label and picks the submit
 * background. That background shows an empty state when there is no text and a normal or
 * limit-exam style otherwise. enterAnswer can set the answer before or after the view exists.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_1.fragment.QuestionDetailTabFragment;

public class QuestionSubEnterNewFragment extends Fragment {

    private View view;
    private EditText answer_input_edittext;
    /**
     * Holds the latest answer text; afterTextChanged rewrites it on every edit.
     */
    public String subAnswerStr;
    private Context mContext;
    private subSubmitListener subSubmitListener;
    private TextView submit_btn;
    private String subjectId;
    private String paperId;
    private TextView num_limit_txt;

    /**
     * Read by initView for the first background, so setLimitExamMode must be called before the
     * view is created to affect it.
     */
    private boolean limitExamMode = false;

    public QuestionSubEnterNewFragment(){

    }

    public QuestionSubEnterNewFragment(Context mContext, String subjectId) {
        this.mContext = mContext;
        this.subjectId = subjectId;
    }

    /**
     * Keeps paperId and subjectId; the listener argument is not stored.
     */
    public QuestionSubEnterNewFragment(Context mContext, String paperId, String subjectId, QuestionDetailTabFragment.iStateListener iStateListener) {
        this.paperId = paperId;
        this.mContext = mContext;
        this.subjectId = subjectId;

    }

    public QuestionSubEnterNewFragment(String subAnswerStr) {
        this.subAnswerStr = subAnswerStr;
    }

    public void setLimitExamMode(boolean isModelA){
        this.limitExamMode = isModelA;
    }

    public void setSubSubmitListener(subSubmitListener subSubmitListener) {
        this.subSubmitListener = subSubmitListener;
    }
    public  String getSubAnswerStr(){
        return  subAnswerStr;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.question_sub_enter_layout, container, false);
        initView();
        return view;
    }

    private void initView() {
        answer_input_edittext = (EditText) view.findViewById(R.id.answer_input_edittext);
        num_limit_txt = (TextView) view.findViewById(R.id.num_limit_txt);
        submit_btn = (TextView) view.findViewById(R.id.submit_btn);
        // Prefilled text is set before the watcher is attached, so neither the counter nor the
        // empty-state background reflect it until the first edit.
        submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);

        if (!StringUtil.isEmpty(subAnswerStr)) {
            answer_input_edittext.setText(subAnswerStr);
        }
        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Sees the text before the change, so typing the first character briefly picks the
                // empty drawable (length 0). onTextChanged then sees length 1 and switches to the
                // mode drawable.
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label only displays the count against 2000; no text is cut here.
                num_limit_txt.setText(s.toString().length() + "/2000");
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                num_limit_txt.setText(s.toString().length() + "/2000");
                // Also runs for enterAnswer's setText, so the field always matches the box after
                // any change.
                subAnswerStr = s.toString();
                if (s.toString().length() == 0) {
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                } else {
                    submit_btn.setBackgroundResource(limitExamMode ? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When StringUtil.isEmpty reports the text as empty, nothing is sent; otherwise
                // subSubmitListener must already be set or this throws NullPointerException.
                if (StringUtil.isEmpty(answer_input_edittext.getText().toString())) {
                    return;
                }
                //调用接口，传参为输入的内容
                subSubmitListener.typeSubSubmitAction(answer_input_edittext.getText().toString());
            }
        });
    }

    /**
     * @param subAnswerStr 答案内容，可以为空
     */
    public void enterAnswer(String subAnswerStr) {
        // The text is stored even before the view exists, and initView then copies it into the
        // box.
        this.subAnswerStr = subAnswerStr;
        // 视图可能尚未创建
        if (answer_input_edittext != null) {
            answer_input_edittext.setText(subAnswerStr);
        }
    }

    /**
     * Receives the entered text when submit is pressed with a non-empty answer.
     */
    public interface subSubmitListener {
        public void typeSubSubmitAction(String answerText);
    }
}
