// Stand-in for the live SDK's question-list request (com.baijiayun.livecore.models.LPQuestionPullReqModel).
package com.baijiayun.livecore.models;

public class LPQuestionPullReqModel {
    public int page;
    public int countPerPage;
    public int status;
    /** 1: only my questions; 0: everyone's. */
    public int isSelf;
}
