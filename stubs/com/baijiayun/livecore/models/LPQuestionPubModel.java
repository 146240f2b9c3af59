// Stand-in for the live SDK's published question (com.baijiayun.livecore.models.LPQuestionPubModel).
package com.baijiayun.livecore.models;

public class LPQuestionPubModel {
    public String id;
}
