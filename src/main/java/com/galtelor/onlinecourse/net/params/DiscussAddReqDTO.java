/*
 * Bundles the inputs for adding a discussion entry or a reply. All eight values are set once
 * through the constructor, and there are no setters or getters.
 */
package com.galtelor.onlinecourse.net.params;

public class DiscussAddReqDTO {

    /**
     * All eight parameters are Strings, so swapped arguments compile silently; they are assigned
     * in the order given, and the reply fields fatherId and fatherMemberId are stored even when
     * null.
     */
    public DiscussAddReqDTO(String subjectId, String cateLog1, String joinType, String groupId, String discussType, String discussContent, String fatherId, String fatherMemberId) {
        this.subjectId = subjectId;
        this.cateLog1 = cateLog1;
        this.joinType = joinType;
        this.groupId = groupId;
        this.discussType = discussType;
        this.discussContent = discussContent;
        this.fatherId = fatherId;
        this.fatherMemberId = fatherMemberId;
    }

    //讨论课程id
    private String subjectId;
    //讨论课程所属一级分类id
    private String cateLog1;
    //讨论课程joinType
    private String joinType;
    //讨论小组id
    private String groupId;
    //讨论分享类型(1：文本、2：语音、3：雪碧图)
    private String discussType;
    //讨论分享内容
    private String discussContent;
    //若为回复条目,此字段也不为空
    private String fatherId;
    //若为回复条目,此字段表示的是回复人的id
    private String fatherMemberId;
}
