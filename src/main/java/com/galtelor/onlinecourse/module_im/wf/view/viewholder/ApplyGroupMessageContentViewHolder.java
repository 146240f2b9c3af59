/*
 * Renders a group-join application message in the chat as a title plus accept and refuse buttons,
 * and sends the current user's decision to the user-center API. The constructor looks up the views
 * once, and onBind fills the title and wires both buttons each time a message is bound. Each
 * button calls onApplyGroupAudit with its own status, which builds the request, runs it off the
 * main thread and shows a centered toast with the result.
 */
package com.galtelor.onlinecourse.module_im.wf.view.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfire.chat.kit.annotation.EnableContextMenu;
import cn.wildfire.chat.kit.annotation.MessageContentType;
import cn.wildfire.chat.kit.conversation.BaseConversationFragment;
import cn.wildfire.chat.kit.conversation.message.model.UiMessage;
import cn.wildfire.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.wildfirechat.message.ApplyGroupMessageContent;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberAuditReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

@EnableContextMenu
@MessageContentType(ApplyGroupMessageContent.class)
public class ApplyGroupMessageContentViewHolder extends NormalMessageContentViewHolder {

    private LinearLayout rootView;
    private TextView id_tv_title, id_tv_sure, id_tv_refuse;
    private ApplyGroupMessageContent mApplyGroupMessageContent;

    public ApplyGroupMessageContentViewHolder(BaseConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        id_tv_title = itemView.findViewById(R.id.id_tv_title);
        id_tv_sure = itemView.findViewById(R.id.id_tv_sure);
        id_tv_refuse = itemView.findViewById(R.id.id_tv_refuse);
        rootView = itemView.findViewById(R.id.rootView);

    }

    @Override
    protected void onBind(UiMessage message) {
        // The cast relies on the bound message's content being an ApplyGroupMessageContent, which
        // the class annotation ties this holder to; any other content type would throw
        // ClassCastException here.
        mApplyGroupMessageContent = (ApplyGroupMessageContent) message.message.content;
        Log.e("消息", "消息 - onBind - content：" + new Gson().toJson(mApplyGroupMessageContent));
        Log.e("消息", "消息 - onBind - content：" + mApplyGroupMessageContent.getContentTitle());
        id_tv_title.setText(mApplyGroupMessageContent.getContentTitle());

        // Listeners are set again on every bind because recycled holders are reused for other
        // messages; they read the field when clicked, so they act on the message bound most
        // recently.
        id_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onApplyGroupAudit(mApplyGroupMessageContent, "1");
            }
        });

        id_tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onApplyGroupAudit(mApplyGroupMessageContent, "2");
            }
        });
    }

    /**
     * auditState is sent as the request status and also picks the success toast: "1" comes from
     * the accept button and "2" from the refuse button.
     */
    private void onApplyGroupAudit(ApplyGroupMessageContent applyGroupMessageContent, String auditState) {
        Log.e("消息", "消息 - onApplyGroupAudit - auditState："+auditState);
        Log.e("消息", "消息 - onApplyGroupAudit - GroupId："+applyGroupMessageContent.getGroupId());
        // The reviewer's IM id comes from the local cache, while memberId is the applicant's id
        // taken from the message itself.
        String imUserId = ACacheDataUtil.getInstance().getStringData(ConstantUtil.IM_USER_ID);
        ImAddGroupMemberAuditReq req = new ImAddGroupMemberAuditReq();
        req.setGroupId(applyGroupMessageContent.getGroupId());
        req.setStatus(auditState);
        req.setMemberId(applyGroupMessageContent.getImUserId());
        req.setImUserId(imUserId);

        // The request runs on a new thread and its result is delivered on the main thread, because
        // the toast needs the UI thread.
        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .addGroupMemberAudit(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber receives nothing until it asks for demand;
                        // one item is enough for this single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // When the server does not report success, its own message is shown;
                        // otherwise the toast is chosen by auditState, so any value other than "1"
                        // gets the refuse text.
                        if (baseHttpResult.isSuccess()){
                            if ( auditState.equals("1") ){
                                ToastHelper.showToastCenterShort(itemView.getContext(),"同意入群成功");
                            }else{
                                ToastHelper.showToastCenterShort(itemView.getContext(),"拒绝入群成功");
                            }
                        }else{
                            ToastHelper.showToastCenterShort(itemView.getContext(),baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
