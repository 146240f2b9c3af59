/*
 * Tells the conversation list how to wrap each ConversationInfo and which row to draw for it.
 * CreateBean passes a code of 1 (a one-to-one chat not marked isFriend=false), 2 (team or super
 * team) or 3 (a one-to-one chat marked isFriend=false) to the bean. getItemViewType returns the
 * bean's viewType, and createViewHolder builds the app's P2P row for 1, the kit's TeamViewHolder
 * for 2 and StrangerViewHolder for 3.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.databinding.StrangerViewHolderLayoutBinding;
import com.netease.yunxin.kit.conversationkit.ui.databinding.TeamViewHolderLayoutBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.view.StrangerViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.view.TeamViewHolder;
import com.galtelor.onlinecourse.R;

import java.util.Map;

public class BXSViewHolderFactory implements IConversationFactory {

  @Override
  public ConversationBean CreateBean(ConversationInfo item) {
    ConversationBean bean = new ConversationBean(item);
    Map<String, Object> map = item.getExtension();

    // Only an explicit isFriend of false gives code 3; then isStranger true supplies the p2pChat
    // page and the chat_account_id key, and false leaves both empty. A missing extension or
    // isFriend value falls through to the friend branch with code 1.
    if (item.getSessionType() == SessionTypeEnum.P2P) {
      if (map != null && map.get("isFriend")!=null && !(Boolean) map.get("isFriend")) {
        bean = new ConversationBean(item, (Boolean) map.get("isStranger") ? "imkit://chat/p2pChat.page" : "", 3, (Boolean) map.get("isStranger") ? "chat_account_id" : "", item.getContactId());
      } else {
        bean = new ConversationBean(item, "imkit://chat/p2pChat.page", 1, "chat_account_id", item.getContactId());
      }
    } else if (item.getSessionType() == SessionTypeEnum.Team
        || item.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
      bean = new ConversationBean(item, "imkit://chat/teamChat.page", 2, "chat_account_id", item.getContactId());
    }
    // Session types other than P2P, Team and SUPER_TEAM keep the bean built from the item alone.
    return bean;
  }

  @Override
  public int getItemViewType(ConversationBean data) {
    return data.viewType;
  }

  @Override
  public BaseViewHolder<ConversationBean> createViewHolder(ViewGroup parent, int viewType) {

    if (viewType == 1) {
      return new BXSP2PViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.bxs_p2p_view_holder_layout, parent, false));
    } else if (viewType == 2) {
      return new TeamViewHolder(
          TeamViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    } else if (viewType == 3) {
      return new StrangerViewHolder(
          StrangerViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    // Any view type other than 1, 2 or 3 gets no holder.
    return null;
  }
}
