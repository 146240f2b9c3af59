// Stand-in for NetEase XKit's conversation list item (com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean):
// a conversation with its row type and the page a tap opens (router key and the parameter it gets).
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.conversationkit.model.ConversationInfo;

public class ConversationBean {
    public ConversationInfo infoData;
    public String router;
    public int viewType;
    public String paramKey;
    public String param;

    public ConversationBean(ConversationInfo infoData) {
        this.infoData = infoData;
    }

    public ConversationBean(ConversationInfo infoData, String router, int viewType, String paramKey, String param) {
        this.infoData = infoData;
        this.router = router;
        this.viewType = viewType;
        this.paramKey = paramKey;
        this.param = param;
    }
}
