/*
 * Renders one one-to-one conversation row: avatar, name, a badge when the user extension is "1",
 * online state, mute or unread count, last message text and time. onBindData runs for every bind
 * and rebind, and it first calls loadUIConfig, which applies any ConversationKitClient styling and
 * picks the two row backgrounds used just after. Click and long-click on the avatar frame and on
 * the conversation_time_fl frame are forwarded to itemListener with the bound item and its
 * position.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.common.ui.utils.TimeFormatUtils;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.common.ConversationUtils;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.session.OnlineStateHelper;
import com.galtelor.onlinecourse.util.LogUtil;

public class BXSP2PViewHolder extends BaseViewHolder<ConversationBean> {

  /**
   * Background drawables chosen by loadUIConfig; they are set before use on each bind, not in the
   * constructor.
   */
  private Drawable itemDrawable;
  private Drawable stickTopDrawable;

  /**
   * Package-visible, not private, because BXSP2PViewHolder_ViewBinding assigns these fields
   * directly.
   */
  @BindView(R.id.avatar_view)
  ContactAvatarView avatarView;

  @BindView(R.id.conversation_name_tv)
  TextView conversationNameTv;

  @BindView(R.id.root_view)
  FrameLayout rootView;

  @BindView(R.id.conversation_mute_iv)
  ImageView conversationMuteIv;

  @BindView(R.id.conversation_unread_tv)
  TextView conversationUnreadTv;

  @BindView(R.id.conversation_message_tv)
  TextView conversationMessageTv;

  @BindView(R.id.conversation_time)
  TextView conversationTime;

  @BindView(R.id.conversation_time_fl)
  FrameLayout conversationTimeFl;

  @BindView(R.id.conversation_avatar_fl)
  FrameLayout conversationAvatarFl;

  @BindView(R.id.id_iv_bxs)
  ImageView id_iv_bxs; //如果是规划师

  @BindView(R.id.id_iv_online_status)
  ImageView id_iv_online_status; //在线状态

  public BXSP2PViewHolder(View itemView) {
    super(itemView);
    // Fills the @BindView fields from itemView; they are null until this runs, so it must stay in
    // the constructor before any bind.
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void onBindData(ConversationBean data, int position) {
    loadUIConfig();
    String alias = data.infoData.getName();
    String avatar = data.infoData.getAvatar();
    String avatarName = data.infoData.getAvatarName();
    avatarView.setData(avatar, avatarName, AvatarColor.avatarColor(data.infoData.getContactId()));
    conversationNameTv.setText(alias);
    // Stick-top conversations get the stick-top background and the others get the normal one.
    if (data.infoData.isStickTop()) {
      rootView.setBackground(stickTopDrawable);
    }else {
      rootView.setBackground(itemDrawable);
    }
    LogUtil.d("当前身份(1是规划师)："+data.infoData.getUserInfo().getExtension());
    // "1".equals also treats a null extension as not 1, which hides the badge.
    if("1".equals(data.infoData.getUserInfo().getExtension())){
      id_iv_bxs.setVisibility(View.VISIBLE);
    }else{
      id_iv_bxs.setVisibility(View.GONE);
    }

    if(OnlineStateHelper.isOnlineByAccount(data.infoData.getUserInfo().getAccount())){
      id_iv_online_status.setImageResource(R.mipmap.ic_im_online);
    }else{
      id_iv_online_status.setImageResource(R.mipmap.ic_im_offline);
    }

    // Mute hides the unread badge even when messages are unread; otherwise counts of 100 or more
    // show as 99+, e.g. 150 gives "99+", 42 gives "42", and 0 hides the badge.
    if (data.infoData.getMute()) {
      conversationMuteIv.setVisibility(View.VISIBLE);
      conversationUnreadTv.setVisibility(View.GONE);
    } else {
      conversationMuteIv.setVisibility(View.GONE);
      if (data.infoData.getUnreadCount() > 0) {
        String unreadCount;
        unreadCount =
            (data.infoData.getUnreadCount() >= 100)
                ? "99+"
                : String.valueOf(data.infoData.getUnreadCount());
        conversationUnreadTv.setText(unreadCount);
        conversationUnreadTv.setVisibility(View.VISIBLE);
      } else {
        conversationUnreadTv.setVisibility(View.GONE);
      }
    }

    conversationMessageTv.setText(
        ConversationUtils.getConversationText(itemView.getContext(), data.infoData));
    conversationTime.setText(
        TimeFormatUtils.formatMillisecond(itemView.getContext(), data.infoData.getTime()));
    // Listeners are set again on every bind so that a recycled holder reports its current item and
    // position, not an earlier one.
    conversationTimeFl.setOnClickListener(v -> itemListener.onClick(data, position));
    conversationTimeFl.setOnLongClickListener(v -> itemListener.onLongClick(data, position));
    conversationAvatarFl.setOnClickListener(v -> itemListener.onAvatarClick(data, position));
    conversationAvatarFl.setOnLongClickListener(
        v -> itemListener.onAvatarLongClick(data, position));
  }

  /**
   * Reads the global conversation UI config on each bind; fields equal to INT_DEFAULT_NULL leave
   * the layout's own styling in place.
   */
  private void loadUIConfig() {

    if (ConversationKitClient.getConversationUIConfig() != null) {
      ConversationUIConfig config = ConversationKitClient.getConversationUIConfig();
      if (config.itemTitleColor != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationNameTv.setTextColor(config.itemTitleColor);
      }
      if (config.itemTitleSize != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationNameTv.setTextSize(config.itemTitleSize);
      }
      if (config.itemContentColor != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationMessageTv.setTextColor(config.itemContentColor);
      }
      if (config.itemContentSize != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationMessageTv.setTextSize(config.itemContentSize);
      }
      if (config.itemDateColor != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationTime.setTextColor(config.itemDateColor);
      }
      if (config.itemDateSize != ConversationUIConfig.INT_DEFAULT_NULL) {
        conversationTime.setTextSize(config.itemDateSize);
      }
      if (config.avatarCornerRadius != ConversationUIConfig.INT_DEFAULT_NULL) {
        avatarView.setCornerRadius(config.avatarCornerRadius);
      }
      // Drawables are replaced only when the config supplies them, so a config without them leaves
      // itemDrawable and stickTopDrawable as they were, which is null on a holder's first bind.
      if (config.itemBackground != null) {
        itemDrawable = config.itemBackground;
      }

      if (config.itemStickTopBackground != null) {
        stickTopDrawable = config.itemStickTopBackground;
      }
    } else {
      itemDrawable = itemView.getContext().getDrawable(R.drawable.view_normal_selector);
      stickTopDrawable = itemView.getContext().getDrawable(R.drawable.view_select_selector);
    }
  }
}
