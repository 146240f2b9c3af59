// Stand-in for the NetEase NIM SDK's full-text search hit (com.netease.nimlib.sdk.search.model.MsgIndexRecord).
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgIndexRecord {
    private final IMMessage message;

    public MsgIndexRecord(IMMessage message) {
        this.message = message;
    }

    /** The message the search matched. */
    public IMMessage getMessage() {
        return message;
    }
}
