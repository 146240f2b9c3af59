/*
 * Connects BXSP2PViewHolder's @BindView fields to the views in its item layout: the constructor
 * looks up each id in source and stores the cast view on the holder, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor creates this object, so the ids and types here must
 * match the annotated fields.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.galtelor.onlinecourse.R;

public class BXSP2PViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which is how a repeated unbind is detected.
   */
  private BXSP2PViewHolder target;

  public BXSP2PViewHolder_ViewBinding(BXSP2PViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field from the quoted text when
    // the id is missing from the layout or the view has another type.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", ContactAvatarView.class);
    target.conversationNameTv = Utils.findRequiredViewAsType(source, R.id.conversation_name_tv, "field 'conversationNameTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.conversationMuteIv = Utils.findRequiredViewAsType(source, R.id.conversation_mute_iv, "field 'conversationMuteIv'", ImageView.class);
    target.conversationUnreadTv = Utils.findRequiredViewAsType(source, R.id.conversation_unread_tv, "field 'conversationUnreadTv'", TextView.class);
    target.conversationMessageTv = Utils.findRequiredViewAsType(source, R.id.conversation_message_tv, "field 'conversationMessageTv'", TextView.class);
    target.conversationTime = Utils.findRequiredViewAsType(source, R.id.conversation_time, "field 'conversationTime'", TextView.class);
    target.conversationTimeFl = Utils.findRequiredViewAsType(source, R.id.conversation_time_fl, "field 'conversationTimeFl'", FrameLayout.class);
    target.conversationAvatarFl = Utils.findRequiredViewAsType(source, R.id.conversation_avatar_fl, "field 'conversationAvatarFl'", FrameLayout.class);
    target.id_iv_bxs = Utils.findRequiredViewAsType(source, R.id.id_iv_bxs, "field 'id_iv_bxs'", ImageView.class);
    target.id_iv_online_status = Utils.findRequiredViewAsType(source, R.id.id_iv_online_status, "field 'id_iv_online_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    BXSP2PViewHolder target = this.target;
    // A second unbind throws; target is cleared before the fields, so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the holder's references to the layout views.
    target.avatarView = null;
    target.conversationNameTv = null;
    target.rootView = null;
    target.conversationMuteIv = null;
    target.conversationUnreadTv = null;
    target.conversationMessageTv = null;
    target.conversationTime = null;
    target.conversationTimeFl = null;
    target.conversationAvatarFl = null;
    target.id_iv_bxs = null;
    target.id_iv_online_status = null;
  }
}
