/*
 * Chat side panel with two tabs: a message list and a member list, each a vertical RecyclerView
 * backed by its own adapter. The host pushes content through setData, addData, setMemberData and
 * addMemberData, which forward to adapters created in initView, so they work only after
 * onCreateView has run. Tapping a tab header recolors the two labels and underlines and shows its
 * list while hiding the other. The send button hands the trimmed input to the registered
 * chatSendListener and clears the field.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.adapter.BjyChatListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.BjyMemAdapter;

import java.util.List;

public class SmallChatFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView chat_rv,head_rv;
    private EditText comment_edit;
    private LinearLayout comment_ll;
    private TextView text_1,text_2,send_btn;
    private LinearLayout line_1,line_2;

    public void setChatSendListener(chatSendListener chatSendListener) {
        this.chatSendListener = chatSendListener;
    }

    /**
     * Must be set before the user taps send with non-blank text, because onClick calls it without
     * a null check.
     */
    private chatSendListener chatSendListener;
    private ConstraintLayout chat_btn,head_btn;

    private BjyChatListAdapter mChatListAdapter;
    private BjyMemAdapter mMemberAdapter;


    /**
     * The context is kept for the layout managers and adapters; the empty constructor lets the
     * system recreate this fragment on its own.
     */
    public SmallChatFragment(){
    }

    /**
     * mContext is inherited from BaseFragment and is what initView passes to the layout managers
     * and adapters.
     */
    public SmallChatFragment(Context context){
        this.mContext = context;
    }

    /**
     * Replaces the message list; the adapter is null until onCreateView, so calls made earlier
     * throw.
     */
    public void setData(List<BjyChatListAdapter.chatMsgBean> chatListBeans){
        mChatListAdapter.setData(chatListBeans);
    }
    /**
     * Appends one message through the adapter, with the same lifecycle precondition as setData.
     */
    public void addData(BjyChatListAdapter.chatMsgBean chatListBeans){
        mChatListAdapter.addData(chatListBeans);
    }
    public void setMemberData(List<BjyMemAdapter.chatMsgBean> chatListBeans){
        mMemberAdapter.setData(chatListBeans);
    }
    public void addMemberData(BjyMemAdapter.chatMsgBean chatListBeans){
        mMemberAdapter.addData(chatListBeans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_small, container, false);
        initView();
        return view;
    }

    private void initView() {

        chat_rv = (RecyclerView) view.findViewById(R.id.chat_rv);
        chat_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mChatListAdapter = new BjyChatListAdapter(mContext);
        chat_rv.setAdapter(mChatListAdapter);

        head_rv = (RecyclerView) view.findViewById(R.id.head_rv);
        head_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mMemberAdapter = new BjyMemAdapter(mContext);
        head_rv.setAdapter(mMemberAdapter);


        comment_edit = (EditText) view.findViewById(R.id.comment_edit);
        send_btn = (TextView) view.findViewById(R.id.send_btn);
        chat_btn = (ConstraintLayout) view.findViewById(R.id.chat_btn);
        head_btn = (ConstraintLayout) view.findViewById(R.id.head_btn);
        text_1 = (TextView) view.findViewById(R.id.text_1);
        text_2 = (TextView) view.findViewById(R.id.text_2);
        line_1 = (LinearLayout) view.findViewById(R.id.line_1);
        line_2 = (LinearLayout) view.findViewById(R.id.line_2);
        chat_btn.setOnClickListener(this);
        head_btn.setOnClickListener(this);
        send_btn.setOnClickListener(this);


        // The chat tab starts selected, matching the first branch of onClick.
        chat_rv.setVisibility(View.VISIBLE);
        head_rv.setVisibility(View.GONE);


        // Enables send whenever the raw text is non-empty. Whitespace-only input therefore enables
        // the button, and the trim check in onClick is what keeps it from being sent.
        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(comment_edit.getText())){
                    send_btn.setEnabled(false);
                }else {
                    send_btn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each tab branch sets the chosen label and underline to #ff34a2fe and the other to
        // #222222, then swaps list visibility, so only one list is shown at a time.
        switch (v.getId()){
            case R.id.chat_btn:
                text_1.setTextColor(Color.parseColor("#ff34a2fe"));
                text_2.setTextColor(Color.parseColor("#222222"));
                line_1.setBackgroundColor(Color.parseColor("#ff34a2fe"));
                line_2.setBackgroundColor(Color.parseColor("#222222"));
                chat_rv.setVisibility(View.VISIBLE);
                head_rv.setVisibility(View.GONE);


                break;
            case R.id.head_btn:
                text_1.setTextColor(Color.parseColor("#222222"));
                text_2.setTextColor(Color.parseColor("#ff34a2fe"));
                line_1.setBackgroundColor(Color.parseColor("#222222"));
                line_2.setBackgroundColor(Color.parseColor("#ff34a2fe"));
                chat_rv.setVisibility(View.GONE);
                head_rv.setVisibility(View.VISIBLE);
                break;
            case R.id.send_btn:
                // Example: input "  hi " is trimmed to "hi" and sent; input "   " trims to empty,
                // so nothing is sent and the text stays in the field.
                if (!TextUtils.isEmpty(comment_edit.getText().toString().trim())){
                    String text = comment_edit.getText().toString().trim();
                    chatSendListener.send(text);
                    // Clearing the field fires onTextChanged with empty text, which disables the
                    // send button again.
                    comment_edit.setText("");
                }
                break;
        }
    }

    /**
     * Implemented by the host to deliver the message; this fragment only collects and clears the
     * text.
     */
    public interface chatSendListener{
        void send(String text);
    }
}
