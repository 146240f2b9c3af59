/*
 * Lets the user pick messages from one conversation as complaint evidence and hands them to the
 * hosting ChatEvidenceActivity. setConversationData has to be called before the view is created,
 * because onCreateView runs initData, which loads that conversation's messages straight away.
 * Check events copy the checked state onto the fragment's own UiMessage list, and
 * onCheckChatIsSelect then recomputes isCanSubmit. The submit button either shows a warning or
 * converts the checked messages into ComplainChatRecordRequestBean records. The base-class
 * input-panel and multi-select hooks do nothing here.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.conversation.ConversationInputPanel;
import cn.wildfire.chat.kit.conversation.ConversationMessageAdapter;
import cn.wildfire.chat.kit.conversation.ConversationRecordMessageAdapter;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.activity.ChatEvidenceActivity;
import com.galtelor.onlinecourse.request_bean.ComplainChatRecordRequestBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * IM提交聊天证据
 */

public class ChatEvidenceFragment extends BaseConversationFragment {

    private RecyclerView msgRecyclerView;
    private ConversationMessageAdapter adapter;
    private Conversation conversation;
    private List<Message> mMessageList;
    /**
     * Wrappers in fetch order; their isChecked flags are the only selection state that submission
     * reads.
     */
    private ArrayList<UiMessage> mUiMessageList;
    private ArrayList<UiMessage> mUiMessageSelectList = new ArrayList<>();
    private  TextView tvSubmit;
    /**
     * True while at least one message is checked; it is recomputed after every check event.
     */
    private boolean isCanSubmit = false;
    /**
     * Reused on every submit and cleared at the start, so pressing submit again does not add the
     * records a second time.
     */
    List<ComplainChatRecordRequestBean> mChatRecordList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_evidence, container, false);
        bindViews(view);
        initData();
        return view;
    }

    private void bindViews(View view) {
        msgRecyclerView =  view.findViewById(R.id.msgRecyclerView);
        tvSubmit =  view.findViewById(R.id.tv_submit);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one checked message; otherwise a toast asks the user
                // to choose chat evidence.
                if(isCanSubmit){
                    onSubmitChatRecord();
                }else{
                    ToastHelper.showToastCenterLong(getActivity(),"请选择聊天证据");
                }
            }
        });
    }

    private void initData() {

        // Uses the conversation set by setConversationData; the list is returned directly to this
        // thread while the view is being created.
        mMessageList = ChatManager.Instance().getMessages(conversation, 0L, true, 1000, "");
        mUiMessageList = new ArrayList<>();
        LogUtil.e("消息内容 - 数量："+ mMessageList.size());
        for (int i=0;i< mMessageList.size();i++) {
            LogUtil.e("消息内容 - 数量："+ new Gson().toJson(mMessageList.get(i)));
            LogUtil.e("消息内容 - 数量："+ mMessageList.get(i).content.mentionedType);

            // Each message gets one wrapper, so indexes in mUiMessageList match the fetched list.
            UiMessage mUiMessage=new UiMessage(mMessageList.get(i));
            mUiMessageList.add(mUiMessage);
        }
        adapter = new ConversationMessageAdapter(this);
        msgRecyclerView.setAdapter(adapter);
        // Checkable mode makes each row report ticks through the listener registered below.
        adapter.setMode(ConversationRecordMessageAdapter.MODE_CHECKABLE);
        adapter.setMessages(mUiMessageList);
        adapter.setOnMessageCheckListener(new ConversationMessageAdapter.OnMessageCheckListener() {
            @Override
            public void onMessageCheck(UiMessage message, boolean isChecked) {

                // Matches by messageId rather than by object, so the wrapper held here is updated
                // even if the adapter passes another instance; every entry with that id is
                // changed.
                for(int i=0;i<mUiMessageList.size();i++){
                    if(mUiMessageList.get(i).message.messageId==message.message.messageId){
                        mUiMessageList.get(i).isChecked=isChecked;
                    }
                }

                //标记是否包含有消息
                onCheckChatIsSelect();
            }
        });
    }

    private void onCheckChatIsSelect(){
        // Resets the flag and then scans, stopping at the first checked entry; unchecking the last
        // checked message leaves the flag false.
        isCanSubmit=false;
        for(int i=0;i< mUiMessageList.size();i++){
            if(mUiMessageList.get(i).isChecked){
                isCanSubmit=true;
                break;
            }
        }
    }

    /**
     * 提交举报记录
     */
    private void  onSubmitChatRecord(){
        mChatRecordList.clear();
        for(int i=0;i< mUiMessageList.size();i++){
            if(mUiMessageList.get(i).isChecked){
                ComplainChatRecordRequestBean complainChatRecordRequestBean=new ComplainChatRecordRequestBean();
                // Ids and server times become strings by concatenation; for example, messageId 42
                // becomes "42".
                complainChatRecordRequestBean.setMessageId(""+mUiMessageList.get(i).message.messageId);
                complainChatRecordRequestBean.setName(mUiMessageList.get(i).message.sender);
                complainChatRecordRequestBean.setSendTime(""+mUiMessageList.get(i).message.serverTime);

                MessageContent mContent=mUiMessageList.get(i).message.content;
                // Type codes: text "0" with the message text; image and video "1", and sound "2",
                // each with the remote URL; file "3" with the remote URL; location "3" with its
                // title. Any other content type leaves type and content unset, but the record is
                // still added.
                boolean isContent=mContent instanceof TextMessageContent;
                if(isContent){
                    String mTextContent=((TextMessageContent)mContent).getContent();
                    complainChatRecordRequestBean.setType("0");
                    complainChatRecordRequestBean.setContent(mTextContent);
                }else{
                    isContent=mContent instanceof ImageMessageContent;
                    if(isContent){
                        String mUrl=((ImageMessageContent)mContent).remoteUrl;
                        complainChatRecordRequestBean.setType("1");
                        complainChatRecordRequestBean.setContent(mUrl);
                    }else{
                        isContent=mContent instanceof VideoMessageContent;
                        if(isContent){
                            String mUrl=((VideoMessageContent)mContent).remoteUrl;
                            complainChatRecordRequestBean.setType("1");
                            complainChatRecordRequestBean.setContent(mUrl);
                        }else{
                            isContent=mContent instanceof SoundMessageContent;
                            if(isContent){
                                String mUrl=((SoundMessageContent)mContent).remoteUrl;
                                complainChatRecordRequestBean.setType("2");
                                complainChatRecordRequestBean.setContent(mUrl);
                            }else{
                                isContent=mContent instanceof FileMessageContent;
                                if(isContent){
                                    String mUrl=((FileMessageContent)mContent).remoteUrl;
                                    complainChatRecordRequestBean.setType("3");
                                    complainChatRecordRequestBean.setContent(mUrl);
                                }else{
                                    isContent=mContent instanceof LocationMessageContent;
                                    if(isContent){
                                        String mUrl=((LocationMessageContent)mContent).getTitle();
                                        complainChatRecordRequestBean.setType("3");
                                        complainChatRecordRequestBean.setContent(mUrl);
                                    }
                                }
                            }
                        }
                    }
                }
                mChatRecordList.add(complainChatRecordRequestBean);
            }
        }

        // The records are logged as JSON and then passed to the host, which must be a
        // ChatEvidenceActivity or the cast throws ClassCastException.
        LogUtil.e("消息提交："+ new Gson().toJson(mChatRecordList));
        ((ChatEvidenceActivity)getActivity()).onSubmit(mChatRecordList);
    }

    /**
     * Has to be called before onCreateView, because initData reads this field.
     */
    public void setConversationData(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * This screen has no input panel, so null is returned.
     */
    @Override
    public ConversationInputPanel getConversationInputPanel() {
        return null;
    }


    /**
     * The text-input, VoIP and multi-message hooks are empty because this screen only selects
     * messages.
     */
    @Override
    public void setInputText(String text) {

    }
    @Override
    public void pickGroupMemberToVoipChat(boolean audioOnly) {

    }

    @Override
    public void toggleMultiMessageMode(UiMessage message) {

    }
}
