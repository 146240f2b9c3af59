// Stand-in for the NetEase NIM SDK's recent-session entry (com.netease.nimlib.sdk.msg.model.RecentContact).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * A class built with fixed values here; in the NIM SDK RecentContact is an interface the SDK
 * fills.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final int unreadCount;
    private final long time;
    private final Map<String, Object> extension;

    public RecentContact(String contactId, SessionTypeEnum sessionType, int unreadCount, long time,
            Map<String, Object> extension) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.unreadCount = unreadCount;
        this.time = time;
        this.extension = extension;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Time of the session's last message, in milliseconds. */
    public long getTime() {
        return time;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
