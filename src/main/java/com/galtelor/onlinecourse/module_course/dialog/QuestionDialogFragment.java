/*
 * Question dialog: the user types a question, taps send to pass the trimmed text to the registered
 * chatSendListener, and sees question items fed through setData and addData into a QaAdapter. Two
 * tab-like buttons swap highlight colours and report the choice through check1 or check2.
 * Everything is wired in onCreateView, so setData and addData need the view to exist, and the
 * listener should be set before the user can send.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.adapter.QaAdapter;

import java.util.List;

public class QuestionDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private QaAdapter adapter;

    private TextView send_btn;
    private EditText comment_edit;


    /**
     * The tab buttons skip the callback when this is null, but the send button calls it directly,
     * so it must be set before any text is sent.
     */
    private chatSendListener chatSendListener;

    private ConstraintLayout chat_btn;
    private TextView text_1;
    private ConstraintLayout head_btn;
    private TextView text_2;

    public QuestionDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setChatSendListener(chatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bjy_question_dialog, container, false);

        comment_edit = view.findViewById(R.id.comment_edit);
        send_btn = view.findViewById(R.id.send_btn);
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check. A field holding only spaces sends nothing
                // and is left unchanged, while "  hi " is sent as "hi".
                if (!TextUtils.isEmpty(comment_edit.getText().toString().trim())) {
                    String text = comment_edit.getText().toString().trim();
                    chatSendListener.send(text);
                    // Clearing the field also fires the text watcher below, which disables the
                    // send button again.
                    comment_edit.setText("");
                }
            }
        });
        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows the raw, untrimmed text. Typing a single space enables
                // the button, even though the click handler will then send nothing.
                if (TextUtils.isEmpty(comment_edit.getText())) {
                    send_btn.setEnabled(false);
                } else {
                    send_btn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new QaAdapter(getContext());
        recyclerView.setAdapter(adapter);


        //悬浮控件控制
        chat_btn = view.findViewById(R.id.chat_btn);
        text_1 = view.findViewById(R.id.text_1);
        head_btn = view.findViewById(R.id.head_btn);
        text_2 = view.findViewById(R.id.text_2);
        chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting this tab gives it the highlight colours (white text on #4D95EA) and
                // resets the other tab to dark text on #F5F6F7. The head_btn handler mirrors this
                // one, so after any tap exactly one tab looks selected.
                text_1.setTextColor(Color.parseColor("#ffffff"));
                chat_btn.setBackgroundColor(Color.parseColor("#4D95EA"));
                text_2.setTextColor(Color.parseColor("#433F3B"));
                head_btn.setBackgroundColor(Color.parseColor("#F5F6F7"));
                if (chatSendListener != null) {
                    chatSendListener.check1();
                }
            }
        });
        head_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_2.setTextColor(Color.parseColor("#ffffff"));
                head_btn.setBackgroundColor(Color.parseColor("#4D95EA"));
                text_1.setTextColor(Color.parseColor("#433F3B"));
                chat_btn.setBackgroundColor(Color.parseColor("#F5F6F7"));
                if (chatSendListener != null) {
                    chatSendListener.check2();
                }
            }
        });

        return view;
    }


    public void setData(List<LPQuestionPullResItem> data) {
        // Like addData, this dereferences adapter, which exists only after onCreateView has run.
        adapter.setData(data);
    }

    public void addData(LPQuestionPullResItem data) {
        adapter.addData(data);
    }


    public interface chatSendListener {
        void send(String chat);

        void check1();

        void check2();
    }

}
