/*
 * Holds the fields of one post as Gson reads them. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and CommFileBean gets the same.
 */
package com.galtelor.onlinecourse.discover.bean;

import java.util.List;

import lombok.Data;

/**
 * 社区帖子详情 ("communityInfo"); the flags are "1" when the member has liked / collected / followed.
 */
@Data
public class CommunityInfoBean {
    private String communityId;
    private String title;
    private String contentInfo;
    private String memberId;
    private String memberName;
    private String imageUrl;
    private String approveFlag;
    private String collectionFlag;
    private String followFlag;
    /**
     * Null when the JSON has no commFile.
     */
    private List<CommFileBean> commFile;

    /** 帖子附件 (PDF). */
    @Data
    public static class CommFileBean {
        private String fileName;
        private String fileUrl;
    }
}
