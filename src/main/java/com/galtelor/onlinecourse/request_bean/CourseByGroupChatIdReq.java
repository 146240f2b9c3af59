/*
 * Wraps one group chat ID string, which stays null until its setter is called.
 */
package com.galtelor.onlinecourse.request_bean;

public class CourseByGroupChatIdReq {
    private String groupChatId;

    public String getGroupChatId() {
        return groupChatId;
    }

    public void setGroupChatId(String groupChatId) {
        this.groupChatId = groupChatId;
    }
}
