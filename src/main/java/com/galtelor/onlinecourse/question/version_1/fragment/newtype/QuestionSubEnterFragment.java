/*
 * Collects a typed answer, keeps the typed text in subAnswerStr, shows a character counter and
 * hands the text to a registered listener when the submit button is pressed. The submit button's
 * background has three states: an "empty" drawable when there is no text, otherwise a limit-exam
 * or normal drawable chosen by limitExamMode. Text can come from the user, from the String
 * constructor, or from enterAnswer(). These paths meet in subAnswerStr, which onCreateView copies
 * into the field.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.newtype;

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

public class QuestionSubEnterFragment extends Fragment {

    private View view;
    private Context mContext;

    private String subjectId ;
    private String paperId ;
    /**
     * Latest answer text, set by the String constructor, by enterAnswer() and by afterTextChanged
     * on every edit, so getSubAnswerStr() reflects what is typed once the view exists.
     */
    public String subAnswerStr;
    private EditText answer_input_edittext;
    private TextView num_limit_txt;
    private TextView submit_btn;

    private QuestionSubEnterFragment.subSubmitListener subSubmitListener;

    /**
     * Read when the view is built and again on each text change, so a later call changes the
     * background only from the next edit onward.
     */
    private boolean limitExamMode = false;
    public void setLimitExamMode(boolean limitExamMode) {
        this.limitExamMode = limitExamMode;
    }

    public QuestionSubEnterFragment(){

    }

    public QuestionSubEnterFragment(Context context, String paperId, String subjectId,  QuestionDetailTabFragment.iStateListener listener){
        this.paperId = paperId;
        this.mContext = context;
        this.subjectId = subjectId;
    }

    public QuestionSubEnterFragment(Context context, String subjectId){
        this.mContext = context;
        this.subjectId = subjectId;
    }

    public QuestionSubEnterFragment(String subAnswerStr){
        this.subAnswerStr = subAnswerStr;
    }

    public void setSubSubmitListener(QuestionSubEnterFragment.subSubmitListener subSubmitListener){
        this.subSubmitListener = subSubmitListener;
    }

    public interface subSubmitListener{
        void typeSubSubmitAction(String str);
    }

    public String getSubAnswerStr(){
        return subAnswerStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.question_sub_enter_layout, container, false);

        initView();

        return view;
    }

    private void initView() {
        answer_input_edittext = view.findViewById(R.id.answer_input_edittext);
        num_limit_txt = view.findViewById(R.id.num_limit_txt);
        submit_btn =  view.findViewById(R.id.submit_btn);

        // The starting background ignores whether text is present, because the prefill below runs
        // before the watcher is attached and so does not go through the watcher's empty check.
        submit_btn.setBackgroundResource(limitExamMode? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);

        if(!StringUtil.isEmpty(subAnswerStr)){
            answer_input_edittext.setText(subAnswerStr);
        }

        answer_input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit, so this choice is overwritten
                // at once by onTextChanged and afterTextChanged, which see the new text.
                if(s.toString().length() == 0){
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                }else{
                    submit_btn.setBackgroundResource(limitExamMode? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is the current length over a fixed 2000, e.g. 15 characters show
                // "15/2000"; nothing here stops input past 2000.
                num_limit_txt.setText(s.toString().length() + "/2000");
                if(s.toString().length() == 0){
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                }else{
                    submit_btn.setBackgroundResource(limitExamMode? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                num_limit_txt.setText(s.toString().length()+ "/2000");
                // Only this callback stores the text, after the edit is applied to the Editable.
                subAnswerStr = s.toString();
                if(s.toString().length() == 0){
                    submit_btn.setBackgroundResource(R.drawable.question_sub_submit_limit_empty);
                }else{
                    submit_btn.setBackgroundResource(limitExamMode? R.drawable.question_sub_submit_limit : R.drawable.question_sub_submit_normal);
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field ends the click here, so the listener is never called with empty
                // text.
                if(StringUtil.isEmpty(answer_input_edittext.getText().toString())){
                    return;
                }
                // The listener from setSubSubmitListener must be set before the first click with
                // non-empty text.
                subSubmitListener.typeSubSubmitAction(answer_input_edittext.getText().toString());
            }
        });
    }

    /**
     * Works before or after the view exists: with no view only the field is stored and
     * onCreateView prefills it later; with a view, setText also fires the watcher, which refreshes
     * counter, background and subAnswerStr.
     */
    public void enterAnswer(String answerStr){
        this.subAnswerStr = answerStr;
        if(answer_input_edittext != null){
            answer_input_edittext.setText(answerStr);
        }
    }
}
