// Stand-in for the live SDK's answer to a sent question (com.baijiayun.livecore.models.LPQuestionSendModel).
package com.baijiayun.livecore.models;

public class LPQuestionSendModel {
    public String id;
    public String content;
}
