/*
 * Bottom-anchored dialog that lists playback question items and switches between an empty-state
 * panel and the list panel depending on whether any items were given. onCreateView inflates the
 * layout and attaches a PlayBackQaAdapter to the RecyclerView. setData and addData then feed that
 * adapter, so both may be called only after the view exists.
 */
package com.galtelor.onlinecourse.module_course.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.adapter.PlayBackQaAdapter;

import java.util.List;

public class PlayBackQuestionFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private PlayBackQaAdapter adapter;

    private TextView send_btn;
    private EditText comment_edit;


    private QuestionDialogFragment.chatSendListener chatSendListener;

    private ConstraintLayout chat_btn;
    private TextView text_1;
    private ConstraintLayout head_btn;
    private TextView text_2;

    private ConstraintLayout no_info_ll;
    private ConstraintLayout info_ll;


    public PlayBackQuestionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setChatSendListener(QuestionDialogFragment.chatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because by then the dialog and its window exist.
        // Setting gravity to BOTTOM and width to MATCH_PARENT pins the dialog across the full
        // width of the screen's lower edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background means only the inflated layout's own drawing shows
        // behind the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bjy_question_dialog2, container, false);
        no_info_ll = view.findViewById(R.id.no_info_ll);
        info_ll = view.findViewById(R.id.info_ll);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new PlayBackQaAdapter(getContext());
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setData(List<LPQuestionPullResItem> data) {
        // A null list and an empty list both show the empty panel, while a list of, say, 3 items
        // shows info_ll instead. INVISIBLE rather than GONE keeps no_info_ll's space in the
        // layout. The list, even a null one, is still handed to the adapter afterwards.
        if (data == null || data.size() == 0) {
            no_info_ll.setVisibility(View.VISIBLE);
            info_ll.setVisibility(View.GONE);
        } else {
            no_info_ll.setVisibility(View.INVISIBLE);
            info_ll.setVisibility(View.VISIBLE);
        }
        adapter.setData(data);
    }

    public void addData(LPQuestionPullResItem data) {
        // The two panels are not updated here. If setData last showed the empty panel, info_ll
        // stays GONE until setData is called again with items.
        adapter.addData(data);
    }

    public interface chatSendListener {
        void send(String chat);

        void check1();

        void check2();
    }
}
