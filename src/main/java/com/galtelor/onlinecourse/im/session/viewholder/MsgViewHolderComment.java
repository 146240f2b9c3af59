/*
 * Shows an IM message that carries a NormalAttachment as a card with a content line and a
 * clickable action line. The card's text and click action depend on the attachment's content type.
 * addContainer must run before bindData because it creates the holder that bindData writes to.
 * bindData re-parses the message's raw attach JSON into the attachment before reading it.
 */
package com.galtelor.onlinecourse.im.session.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.uio.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.uio.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.uio.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.im.session.extension.NormalAttachment;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgViewHolderComment extends ChatBaseMessageViewHolder {

    public MsgViewHolderComment(ChatBaseMessageViewHolderBinding messageBinding, int viewType) {
        super(messageBinding, viewType);
    }

    /**
     * Set by addContainer; bindData dereferences it without a check.
     */
    private ViewHolder viewHolder;

    @Override
    public void addContainer() {
        // With attachToRoot true, inflate returns the container itself, so the holder's id lookups
        // search the whole container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg_comment_item, getContainer(), true);

        viewHolder = new ViewHolder(inflate);
    }

    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean preMessage) {
        super.bindData(currentMessage, preMessage);


        // A null attachment returns early and leaves the card's views as they were.
        NormalAttachment attachment = ((NormalAttachment) currentMessage.getMessageData().getMessage().getAttachment());
        if (attachment == null) {
            return;
        }
        IMMessage imMessage = currentMessage.getMessageData().getMessage();
        String attachStr = imMessage.getAttachStr();
        // If the JSON is malformed, the stack trace is printed and the attachment keeps the values
        // it already held.
        try {
            JSONObject jsonObject = new JSONObject(attachStr);
            attachment.parseData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "1" means peer-to-peer and "2" means any other session type. Branch 2 uses this code for
        // the session id and passes it on.
        String sessionType = imMessage.getSessionType() == SessionTypeEnum.P2P ? "1" : "2";

        // A null or non-numeric content type throws NumberFormatException. Values other than 1, 2
        // or 3 leave the text and listener unchanged.
        int contentType = Integer.valueOf(attachment.getContentType());
        if (contentType == 3) {
            viewHolder.id_tv_content.setText(attachment.getContentName());
            viewHolder.id_tv_go_comment.setText(attachment.getContentTitle());

            viewHolder.id_tv_go_comment.setOnClickListener(view -> {
                ExamDetailActivity.startNormal(parent.getContext(), attachment.getContentId(), attachment.getCategoryId());
            });
        } else if (contentType == 2) {
            viewHolder.id_tv_content.setText(attachment.getContentName());
            viewHolder.id_tv_go_comment.setText(attachment.getContentTitle());

            viewHolder.id_tv_go_comment.setOnClickListener(view -> {
                // P2P session ids carry the IM_HEAD prefix before the user id
                int headLength = NetFunctionIdUtil.IM_HEAD.length();
                boolean isP2P = sessionType.equals("1");
                String sessionId = imMessage.getSessionId();
                // Only P2P ids are trimmed. With a 3-character head, a 10-character session id
                // yields its last 7 characters.
                String userId =  isP2P? sessionId.substring(headLength):sessionId;
                ExamDetailActivity.startForDiscuss(parent.getContext(), attachment.getCategoryId(),
                        attachment.getContentId(), sessionType, userId);
            });
        } else if (contentType == 1) {
            // Fixed prompt and button label; the attachment's fields are not used.
            viewHolder.id_tv_content.setText("快来给服务打个分吧～");
            viewHolder.id_tv_go_comment.setText("去评价");

            viewHolder.id_tv_go_comment.setOnClickListener(view -> {
                String account = currentMessage.getMessageData().getFromUser().getAccount();
                // TextUtils.equals also matches two nulls. A match shows a centered long toast,
                // and otherwise the click does nothing here.
                if (TextUtils.equals(account,IMKitClient.account())) {
                    ToastHelper.showToastCenterLong(parent.getContext(),"不能给自己评价");
                }
            });
        }
    }

    /**
     * Its two fields are filled by ButterKnife in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_go_comment)
        TextView id_tv_go_comment;
        @BindView(R.id.id_tv_content)
        TextView id_tv_content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
