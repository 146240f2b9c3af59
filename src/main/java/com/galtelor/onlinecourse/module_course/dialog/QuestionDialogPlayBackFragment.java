/*
 * Playback version of the question dialog: it inflates the same layout as QuestionDialogFragment
 * but hides the comment area and the LL block, and lists playback question items through a
 * PlayBackQaAdapter. The send box, text watcher and tab buttons are wired the same way and report
 * through a QuestionDialogFragment.chatSendListener. All views are looked up in onCreateView, so
 * setData, addData and disMissAll must wait until the view exists.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.adapter.PlayBackQaAdapter;

import java.util.List;

public class QuestionDialogPlayBackFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private PlayBackQaAdapter adapter;

    private TextView send_btn;
    private EditText comment_edit;
    private ConstraintLayout commment_ll;
    private LinearLayout LL;


    /**
     * This field is typed with QuestionDialogFragment's interface, so callers pass that type. The
     * chatSendListener interface declared in this class is a separate type that
     * setChatSendListener does not accept.
     */
    private QuestionDialogFragment.chatSendListener chatSendListener;

    private ConstraintLayout chat_btn;
    private TextView text_1;
    private ConstraintLayout head_btn;
    private TextView text_2;

    public QuestionDialogPlayBackFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setChatSendListener(QuestionDialogFragment.chatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bjy_question_dialog, container, false);

        commment_ll = view.findViewById(R.id.commment_ll);
        LL = view.findViewById(R.id.LL);
        // INVISIBLE hides the comment area but keeps its space in the layout, whereas GONE removes
        // LL's space entirely. disMissAll applies these same two states again.
        commment_ll.setVisibility(View.INVISIBLE);
        LL.setVisibility(View.GONE);

        comment_edit = view.findViewById(R.id.comment_edit);
        send_btn = view.findViewById(R.id.send_btn);
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only trimmed, non-empty text is sent. The listener is called without a null
                // check, so it must be set before sending.
                if (!TextUtils.isEmpty(comment_edit.getText().toString().trim())) {
                    String text = comment_edit.getText().toString().trim();
                    chatSendListener.send(text);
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
                // This check uses the untrimmed text, so whitespace alone enables the button,
                // while the click handler above ignores such text.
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
        adapter = new PlayBackQaAdapter(getContext());
        recyclerView.setAdapter(adapter);


        //悬浮控件控制
        chat_btn = view.findViewById(R.id.chat_btn);
        text_1 = view.findViewById(R.id.text_1);
        head_btn = view.findViewById(R.id.head_btn);
        text_2 = view.findViewById(R.id.text_2);
        chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same highlight swap as the live question dialog: the tapped tab gets white text
                // on #4D95EA and the other gets dark text on #F5F6F7, then check1 fires if a
                // listener is set.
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
                // Mirror of the handler above, ending in check2.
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
        // Replaces the adapter's data. Unlike PlayBackQuestionFragment, no empty-state panel is
        // switched here.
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

    public void disMissAll() {
        // Reapplies the hidden states set in onCreateView. Calling it before the view is created
        // throws, because both fields are still null.
        commment_ll.setVisibility(View.INVISIBLE);
        LL.setVisibility(View.GONE);
    }
}
