/*
 * Lombok @Data generates accessors, equals, hashCode and toString for all fields; every value,
 * including likeCount and createTime, is held as a string.
 */
package com.galtelor.onlinecourse.material.bean;

import lombok.Data;

/**
 * A comment on a material with the official reply; isLike "1" when the member liked it.
 */
@Data
public class MaterialCommentBean {
    private String memberName;
    private String imageUrl;
    private String createTime;
    private String comment;
    private String isLike;
    private String likeCount;
    private OffCommentBean offComment;

    @Data
    public static class OffCommentBean {
        private String comment;
    }
}
