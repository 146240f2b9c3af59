/*
 * Defines one callback that is handed a ConversationLayout to customize.
 */
package com.netease.yunxin.kit.conversationkit.ui;

import com.netease.yunxin.kit.conversationkit.ui.view.ConversationLayout;

public interface IConversationViewLayout {

  void customizeConversationLayout(ConversationLayout viewLayout);
}
