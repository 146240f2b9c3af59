/*
 * Holds one chat message's id, sender name, send time, type and content as Strings, each with a
 * getter and setter and no checks.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * A chat message given as evidence of a complaint; type "0" text, "1" image.
 */
public class ComplainChatRecordRequestBean {
    private String messageId;
    private String name;
    /**
     * The send time is text in whatever format the caller supplies; nothing here parses it.
     */
    private String sendTime;
    private String type;
    /**
     * How content is read depends on type, but no check ties the two together.
     */
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
