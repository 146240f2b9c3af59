/*
 * Defines the hooks a conversation factory supplies: turn a ConversationInfo into a
 * ConversationBean, choose an integer view type for that bean, and build the view holder that
 * matches a given view type.
 */
package com.netease.yunxin.kit.conversationkit.ui;

import android.view.ViewGroup;

import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public interface IConversationFactory {

  ConversationBean CreateBean(ConversationInfo conversation);

  BaseViewHolder<ConversationBean> createViewHolder(ViewGroup container, int viewType);

  int getItemViewType(ConversationBean conversationBean);
}
