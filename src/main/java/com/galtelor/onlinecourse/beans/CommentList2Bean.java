/*
 * Nested holders of one evaluations page. evaluateMap carries the total count, the keyword tags
 * with their counts, and the evaluations. Each evaluation carries its replies. All lists are null
 * until set, so they need checking before iterating.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * A page of evaluations with their keyword tags and replies.
 */
@Data
public class CommentList2Bean {
    private EvaluateMapBean evaluateMap;

    @Data
    public static class EvaluateMapBean {
        /**
         * The total is text, not the size of evaluateInfo.
         */
        private String evaluateCount;
        private List<TagListBean> tagList;
        private List<EvaluateInfoBean> evaluateInfo;

        @Data
        public static class TagListBean {
            /**
             * The keyword and its count are both strings.
             */
            private String keyWords;
            private String count;
        }

        @Data
        public static class EvaluateInfoBean {
            private String evaluateId;
            private String memberId;
            private String memberName;
            private String memberRole;
            private String imageUrl;
            private String courseId;
            private String courseName;
            private String evaluateDesc;
            private String createTime;
            /**
             * Browse and approve counts are strings and need parsing for arithmetic.
             */
            private String browseCount;
            private String approveCount;
            private String approveFlag;
            /**
             * Replies are flat, one level under the evaluation.
             */
            private List<ReplyInfoListBean> replyInfoList;

            @Data
            public static class ReplyInfoListBean {
                private String replyId;
                private String memberId;
                private String memberName;
                private String imageUrl;
                private String replyContent;
                private String approveFlag;
                private String approveCount;
                /**
                 * createTime is text in whatever form the server sends.
                 */
                private String createTime;
                private String fatherMemberName;
                private String fatherReplyId;
            }
        }
    }
}
