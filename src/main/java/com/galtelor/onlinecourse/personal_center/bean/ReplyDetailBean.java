/*
 * Holds one reply and its child replies in replyList, which form a tree of the same type. @Data
 * generates accessors, equals, hashCode and toString, and these include that list.
 */
package com.galtelor.onlinecourse.personal_center.bean;

import java.util.List;

import lombok.Data;

@Data
public class ReplyDetailBean {
    /**
     * For this primitive boolean, Lombok names the accessors isExpand() and setExpand().
     */
    private boolean isExpand;
    private String replyId;
    private String activeId;
    private String memberId;
    private String fatherReplyId;
    private String replyContent;
    private String createTime;
    private String updateTime;
    private String isValid;
    private String replyType;
    private String appRoveCount;
    private String memberName;
    private String imageUrl;
    private String isLike;
    private String fatherMemberId;
    private String fatherMemberName;
    private String isVCheck;
    private List<ReplyDetailBean> replyList;
    private String ip;
}
