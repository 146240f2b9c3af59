/*
 * Renders a ThirdMessageContent message in a conversation as a card with an icon, a title and a
 * content line, and opens a different screen when the card is tapped. The annotation registers
 * this holder for that content class and enables its context menu. The constructor looks up the
 * card's views. onBind casts the content, fills in the text, and sets chatType to "1" for single
 * chats and "2" for every other type. A chain of string checks on the content type then picks the
 * icon and the click action. The click lambdas read the stored content field when tapped, not a
 * copy taken at bind time.
 */
package com.galtelor.onlinecourse.module_im.wf.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.annotation.EnableContextMenu;
import cn.wildfire.chat.kit.annotation.MessageContentType;
import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfire.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfirechat.message.ThirdMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_im.document.DocumentDetailActivity;
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceActivity;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailActivity;
import com.galtelor.onlinecourse.module_im.view.BottomCommentDialog;
import com.galtelor.onlinecourse.module_im.wf.activity.ChatActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.ex.FileExKt;

@MessageContentType(ThirdMessageContent.class)
@EnableContextMenu
public class ThirdMessageContentViewHolder  extends NormalMessageContentViewHolder {

    private TextView id_tv_title, id_tv_content;
    private ImageView id_iv_type;
    private RelativeLayout rootView;

    /**
     * The content bound most recently; the click listeners set in onBind read this field at tap
     * time.
     */
    private ThirdMessageContent thirdMessageContent;

    public ThirdMessageContentViewHolder(BaseConversationFragment conversationFragment, RecyclerView.Adapter adapter, View itemView) {
        super(conversationFragment, adapter, itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {

        id_iv_type = itemView.findViewById(R.id.id_iv_type);
        id_tv_title = itemView.findViewById(R.id.id_tv_title);
        id_tv_content = itemView.findViewById(R.id.id_tv_content);
        rootView = itemView.findViewById(R.id.rootView);

    }

    /**
     * A null or unknown contentType matches no branch, so this bind sets no icon and no click
     * listener.
     */
    @Override
    protected void onBind(UiMessage message) {

        // Any other content class here would throw ClassCastException.
        thirdMessageContent = (ThirdMessageContent) message.message.content;
        // contentName 标题赋值
        id_tv_title.setText(thirdMessageContent.getContentName());
        // 内容
        id_tv_content.setText(thirdMessageContent.getContentTitle());
        // 消息类型
        String contentType = thirdMessageContent.getContentType();
        // 1：单聊,2：群聊
        String chatType = message.message.conversation.type == Conversation.ConversationType.Single?
                "1":"2";

        // The whole UiMessage is serialized to JSON and logged on every bind.
        LogUtil.e("消息："+new Gson().toJson(message));

        // 规划师（好评跳转）
        if ("1".equals(contentType)) {
            // Type "1": a tap opens a rating dialog for the message sender.
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_guide);
            rootView.setOnClickListener(v -> {

                // 这条消息的发送方
                String sender = message.message.sender;

                // TextUtils.equals also accepts null ids; when the sender is the current user, a
                // toast is shown and the method returns before the dialog opens.
                if (TextUtils.equals(sender,ChatManager.Instance().getUserId())){
                    ToastHelper.showToastCenterLong(itemView.getContext(),"不能给自己评价");
                    return;
                }

                // The dialog is given the raw sender id, with no prefix removed.
                new BottomCommentDialog(itemView.getContext(),sender).show();

            });

            // 课程问答
        } else if ("2".equals(contentType)) {
            // Type "2": the sender is passed to the discussion screen.
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_question);
            rootView.setOnClickListener(v -> {
                // 取出 from 字段
                int imHeadLen = NetFunctionIdUtil.IM_HEAD.length();
                // from
                String clientUserId = message.message.sender;
                // In single chats the first IM_HEAD.length() characters are cut from the sender
                // id, whatever they are; if that length were 3, "abc123" would become "123". An id
                // shorter than the head throws StringIndexOutOfBoundsException. Group chats pass
                // the sender id unchanged.
                if(chatType.equals("1")){
                    // 截取
                    clientUserId = clientUserId.substring(imHeadLen);
                }

                // The category id comes before the content id here, followed by the chat type and
                // the derived user id.
                ExamDetailActivity.startForDiscuss(itemView.getContext(), thirdMessageContent.getCategoryId(), thirdMessageContent.getContentId()
                        ,chatType, clientUserId);
            });
            // 题目详情
        } else if ("3".equals(contentType)) {
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_question);
            rootView.setOnClickListener(v -> {
                // Type "3": startNormal takes the content id first and the category id second, the
                // opposite order to startForDiscuss.
                ExamDetailActivity.startNormal(itemView.getContext(), thirdMessageContent.getContentId(), thirdMessageContent.getCategoryId());
            });
        }else if ("4".equals(contentType)) {
            // 加载图片
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(thirdMessageContent.getImageStrUrl()).into(id_iv_type);
            // The icon above is loaded from a remote URL with the application context, so the
            // request is not tied to this screen's lifecycle. A tap sends the content id, course
            // type and share link id.
            rootView.setOnClickListener(v -> {
                NewCourseGuideActivity.startShareLink(itemView.getContext(), thirdMessageContent.getContentId()
                        , thirdMessageContent.getCourseType(),thirdMessageContent.getShareLinkId());
            });
        }else  if ("7".equals(contentType)) {
            // Type "7": the branches test distinct literals, so their order in the chain does not
            // change which one runs.
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_plan);
            rootView.setOnClickListener(v -> {
                // A null or empty content id makes the tap do nothing; jumpPlan is static and
                // receives no Context.
                if (!TextUtils.isEmpty(thirdMessageContent.getContentId()))
                    ChatActivity.jumpPlan(thirdMessageContent.getContentId());
            });
        }else  if ("5".equals(contentType)) {
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_question);
            rootView.setOnClickListener(v -> {
                // 取出 from 字段
                int imHeadLen = NetFunctionIdUtil.IM_HEAD.length();
                // from 和 to
                String clientUserId = message.message.conversation.target;
                if(chatType.equals("1")){
                    // 截取
                    clientUserId = clientUserId.substring(imHeadLen);
                }

                ExamDetailActivity.startForDiscuss(itemView.getContext(), thirdMessageContent.getCategoryId(), thirdMessageContent.getContentId()
                        ,chatType, clientUserId);
            });

        }else  if ("6".equals(contentType)) {
            // Type "6": unlike type "2", group chats send the group id here and not the sender id.
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_answer);
            rootView.setOnClickListener(v -> {
                // 取出 from 字段
                int imHeadLen = NetFunctionIdUtil.IM_HEAD.length();
                // from 和 to
                String clientUserId = message.message.sender;
                // In single chats the sender id is trimmed before it goes to the exam screen; group
                // chats pass the group id.
                if(chatType.equals("1")){
                    // 截取
                    clientUserId = clientUserId.substring(imHeadLen);
                }else {
                    clientUserId = message.message.conversation.target;
                }

                ExamDetailActivity.startForDiscuss(itemView.getContext(), thirdMessageContent.getCategoryId(), thirdMessageContent.getContentId()
                        ,chatType, clientUserId);
            });
        }else  if ("8".equals(contentType)) {
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_guide);
            rootView.setOnClickListener(v -> {
                // Type "8": the sender id goes through without the prefix cut that the exam
                // branches apply.
                LearnGuidanceActivity.Companion.start(itemView.getContext(),thirdMessageContent.getContentId(),message.message.sender);
            });
        }else  if ("9".equals(contentType)) {
            id_iv_type.setImageResource(R.mipmap.ic_msg_custom_replay_period);
            rootView.setOnClickListener(v -> {

                // Type "9": the numeric message id is passed as a string, together with the
                // content id.
                ReplayPeriodDetailActivity.Companion.start(itemView.getContext(),thirdMessageContent.getContentId(),String.valueOf(message.message.messageId));

            });
        }else if("10".equals(contentType)){

            // 根据文档名设置文档类型图标
            String contentName = thirdMessageContent.getContentName();
            // Type "10": the file name is checked in the order PDF, DOC, PPT, XLS and the first
            // match wins; if none match, no icon is set in this bind.
            if(FileExKt.getBelongPDF(contentName)){
                id_iv_type.setImageResource(R.mipmap.icon_pdf);
            }else if(FileExKt.getBelongDOC(contentName)){
                id_iv_type.setImageResource(R.mipmap.icon_doc);
            }else if(FileExKt.getBelongPPT(contentName)){
                id_iv_type.setImageResource(R.mipmap.icon_ppt);
            }else if(FileExKt.getBelongXLS(contentName)){
                id_iv_type.setImageResource(R.mipmap.icon_xlsx);
            }

            rootView.setOnClickListener(v -> {
                String fileName = thirdMessageContent.getContentId();
                String fileUrlMinio = thirdMessageContent.getImageStrUrl();

                // The content id and the URL stored in imageStrUrl go to the document screen.
                DocumentDetailActivity.Companion.start(itemView.getContext(),thirdMessageContent.getContentId(),fileName,fileUrlMinio);
            });

        }

    }

}
