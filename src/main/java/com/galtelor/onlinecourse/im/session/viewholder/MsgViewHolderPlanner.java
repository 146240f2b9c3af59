/*
 * Shows a chat message that carries a NormalAttachment inside the chat kit's base message view.
 * addContainer inflates the row layout into the base container and creates the inner ViewHolder.
 * bindData then parses the attachment from the message's raw attach string, fills in the title,
 * subtitle and icon, and sets a click handler that opens a screen chosen by the attachment's
 * content type. bindData reads viewHolder, so it depends on addContainer having run first.
 */
package com.galtelor.onlinecourse.im.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.uio.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.uio.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.uio.view.message.viewholder.ChatBaseMessageViewHolder;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.im.session.extension.NormalAttachment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_im.document.DocumentDetailActivity;
import com.galtelor.onlinecourse.module_im.learnguidance.LearnGuidanceActivity;
import com.galtelor.onlinecourse.module_im.replayperiod.ReplayPeriodDetailActivity;
import com.galtelor.onlinecourse.question.version_2.activity.ExamDetailActivity;
import com.galtelor.onlinecourse.util.ex.FileExKt;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgViewHolderPlanner extends ChatBaseMessageViewHolder {
    /**
     * Holds the row's views. It stays null until addContainer creates it.
     */
    private ViewHolder viewHolder;

    public MsgViewHolderPlanner(ChatBaseMessageViewHolderBinding binding, int position) {
        super(binding, position);
    }

    @Override
    public void addContainer() {
        // With attachToRoot true, inflate returns getContainer() itself rather than the layout
        // root. The ViewHolder therefore wraps the container and finds the ids beneath it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_msg_planner_item, getContainer(), true);

        viewHolder = new ViewHolder(view);
    }

    @Override
    public void bindData(ChatMessageBean bean, ChatMessageBean bean1) {
        super.bindData(bean, bean1);

        // The cast throws if the message carries some other attachment class. With a null
        // attachment the method returns, leaving only what super.bindData set.
        NormalAttachment attachment = (NormalAttachment) bean.getMessageData().getMessage().getAttachment();
        if(attachment == null) return;
        IMMessage imMessage = bean.getMessageData().getMessage();

        String attachStr = imMessage.getAttachStr();
        // The attachment is parsed again from the raw string on every bind. A JSON error is only
        // logged, and binding goes on with the attachment as it stands.
        try {
            attachment.parseData(new JSONObject(attachStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewHolder.id_tv_title.setText(attachment.getContentName());
        viewHolder.id_tv_content.setText(attachment.getContentTitle());

        // Putting the literal first means a null content type matches no branch. For an unmatched
        // type, the icon and listener are not reset in this call.
        String contentType = attachment.getContentType();
        if("4".equals(contentType)){
            // Type "4" loads a remote image with the application context, so the load is not tied
            // to an activity's lifecycle.
            Glide.with(OnlineCourseApplication.getApplication()).asBitmap().load(attachment.getImageStrUrl()).into(viewHolder.id_iv_type);
            viewHolder.itemView.setOnClickListener((view)->{
                NewCourseGuideActivity.start(itemView.getContext(),attachment.getContentId(),attachment.getCourseType());
            });
        }else if("7".equals(contentType)){
            viewHolder.id_iv_type.setImageResource(R.mipmap.ic_msg_custom_plan);
            viewHolder.itemView.setOnClickListener((view)->{

            });
        }else if("5".equals(contentType)){
            viewHolder.id_iv_type.setImageResource(R.mipmap.ic_msg_custom_question);
            viewHolder.itemView.setOnClickListener((view)->{
                // Types "5" and "6" open the same exam analysis screen and differ only in their
                // icon.
                ExamDetailActivity.startForShareAnalysis(itemView.getContext(),attachment.getCategoryId(),attachment.getContentId());
            });
        }else if("6".equals(contentType)){
            viewHolder.id_iv_type.setImageResource(R.mipmap.ic_msg_custom_answer);
            viewHolder.itemView.setOnClickListener((view)->{
                ExamDetailActivity.startForShareAnalysis(itemView.getContext(),attachment.getCategoryId(),attachment.getContentId());
            });
        }else if("8".equals(contentType)){
            viewHolder.id_iv_type.setImageResource(R.mipmap.ic_msg_custom_guide);
            viewHolder.itemView.setOnClickListener((view)->{
                // The guidance screen receives the sender's account, while the replay screen below
                // receives the session id.
                LearnGuidanceActivity.Companion.start(itemView.getContext(),attachment.getContentId(),imMessage.getFromAccount());
            });
        }else if("9".equals(contentType)){
            viewHolder.id_iv_type.setImageResource(R.mipmap.ic_msg_custom_replay_period);
            viewHolder.itemView.setOnClickListener((view)->{
                ReplayPeriodDetailActivity.Companion.start(itemView.getContext(),attachment.getContentId(),imMessage.getSessionId());
            });
        }else if("10".equals(contentType)){
            String contentName = attachment.getContentName();
            // Checks run in the order PDF, DOC, PPT, XLS on the content name, and the first match
            // sets the icon. If no check matches, the icon is left as it was.
            if(FileExKt.getBelongPDF(contentName)){
                viewHolder.id_iv_type.setImageResource(R.mipmap.icon_pdf);
            }else if(FileExKt.getBelongDOC(contentName)){
                viewHolder.id_iv_type.setImageResource(R.mipmap.icon_doc);
            }else if(FileExKt.getBelongPPT(contentName)){
                viewHolder.id_iv_type.setImageResource(R.mipmap.icon_ppt);
            }else if(FileExKt.getBelongXLS(contentName)){
                viewHolder.id_iv_type.setImageResource(R.mipmap.icon_xlsx);
            }

            viewHolder.itemView.setOnClickListener((view)->{
                // contentId is passed as both the id and the category id, and the image URL field
                // is passed as the document name.
                String categoryId = attachment.getContentId();
                String name = attachment.getImageStrUrl();
                DocumentDetailActivity.Companion.start(itemView.getContext(),attachment.getContentId(),categoryId,name);
            });
        }
    }

    /**
     * Holds the row's image, title and content views, which are filled by ButterKnife.bind from
     * ids in the view it is given.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_type)
        ImageView id_iv_type;
        @BindView(R.id.id_tv_content)
        TextView id_tv_content;
        @BindView(R.id.id_tv_title)
        TextView id_tv_title;

        public ViewHolder(View view) {
            super(view);
            // The binding this creates fills the three annotated fields and fails if any of the
            // ids is missing.
            ButterKnife.bind(this, view);
        }
    }
}
