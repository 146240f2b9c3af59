/*
 * A Serializable holder of a post. Java serialization needs every object reachable from it to be
 * serializable, which is why the nested types implement Serializable. The elements placed in
 * approveInfoList must be serializable too.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * A post of the discussion area with its pictures, replies and likes.
 */
@Data
public class CommunityBean implements Serializable {
    private String communityId;
    private String courseId;
    private String title;
    private String contentInfo;
    private String memberName;
    private String imageUrl;
    private String approveFlag;
    /**
     * Each picture has a full fileUrl and a fileUrlThumb.
     */
    private List<FileInfoBean> fileInfoList;
    private List<ReplyInfoBean> replyInfoList;
    private List<Object> approveInfoList;

    @Data
    public static class FileInfoBean implements Serializable {
        private String fileUrl;
        private String fileUrlThumb;
    }

    @Data
    public static class ReplyInfoBean implements Serializable {
        private String memberName;
        private String imageUrl;
        private String replyContent;
    }
}
