// Stand-in for the NetEase NIM SDK's chat message (com.netease.nimlib.sdk.msg.model.IMMessage): an
// in-memory message of one session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class IMMessage implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String attachStr;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String attachStr) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.attachStr = attachStr;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** The attachment of a custom message as the JSON text it was sent with. */
    public String getAttachStr() {
        return attachStr;
    }
}
