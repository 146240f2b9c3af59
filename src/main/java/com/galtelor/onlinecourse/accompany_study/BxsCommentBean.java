/*
 * Lombok @Data generates the accessors for one comment's fields, all strings, which the adapter
 * reads for display.
 */
package com.galtelor.onlinecourse.accompany_study;

import lombok.Data;

@Data
public class BxsCommentBean {

    private String createTime;
    private String imageUrl;
    private String avgStar;
    private String bxsId;
    private String memberId;
    private String memberName;
    private String comment;
    private String commentCount;
    private String commentId;
    private String replyComment;
    private String star;
}
