/*
 * Holds a three-level discussion tree as plain strings and lists: the top post, its answers in
 * dzOneDis and each answer's replies in discussionPos. Nothing here builds or walks the tree. The
 * getters return the stored lists themselves, so a caller that changes a returned list changes
 * this bean.
 */
package com.galtelor.onlinecourse.question.discussmode.model;

import java.util.List;

/**
 * A question's discussion: the asker's post (solveStatus "1" solved) and its answers with their replies.
 */
public class SubjectDiscussionBean {
    /**
     * Id of the top post; the answers and replies each carry their own discussId.
     */
    private String discussId;
    private String memberId;
    /**
     * memberName and imageUrl are stored as given, with no check that they belong to memberId.
     */
    private String memberName;
    private String imageUrl;
    /**
     * Post text kept exactly as received; any formatting or escaping is left to whoever displays
     * it.
     */
    private String discussContent;
    private String createTime;
    /**
     * Kept as text, so check it with equals rather than ==, and expect null when it was never set.
     */
    private String solveStatus;
    /**
     * Null rather than empty until set, so callers that iterate it must check it first.
     */
    private List<DzOneDisDTO> dzOneDis;

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSolveStatus() {
        return solveStatus;
    }

    public void setSolveStatus(String solveStatus) {
        this.solveStatus = solveStatus;
    }

    public List<DzOneDisDTO> getDzOneDis() {
        return dzOneDis;
    }

    public void setDzOneDis(List<DzOneDisDTO> dzOneDis) {
        this.dzOneDis = dzOneDis;
    }

    /**
     * One answer to the top post: author, content and time as strings, plus its own list of
     * replies.
     */
    public static class DzOneDisDTO {
        private String discussId;
        private String memberId;
        private String memberName;
        private String imageUrl;
        private String discussContent;
        /**
         * createTime is text, so ordering by it depends on the string format the source uses.
         */
        private String createTime;
        /**
         * The replies under this answer; null until set, like dzOneDis.
         */
        private List<DiscussionPosDTO> discussionPos;

        public String getDiscussId() {
            return discussId;
        }

        public void setDiscussId(String discussId) {
            this.discussId = discussId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDiscussContent() {
            return discussContent;
        }

        public void setDiscussContent(String discussContent) {
            this.discussContent = discussContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<DiscussionPosDTO> getDiscussionPos() {
            return discussionPos;
        }

        public void setDiscussionPos(List<DiscussionPosDTO> discussionPos) {
            this.discussionPos = discussionPos;
        }

        /**
         * One reply in an answer's thread; unlike the other two levels it has no image or time,
         * only ids, names and content.
         */
        public static class DiscussionPosDTO {
            private String discussId;
            /**
             * fatherId and fatherMemberName are kept as plain text beside the reply's own ids;
             * nothing here checks that they match an existing entry.
             */
            private String fatherId;
            private String fatherMemberName;
            private String memberId;
            private String memberName;
            private String discussContent;

            public String getDiscussId() {
                return discussId;
            }

            public void setDiscussId(String discussId) {
                this.discussId = discussId;
            }

            public String getFatherId() {
                return fatherId;
            }

            public void setFatherId(String fatherId) {
                this.fatherId = fatherId;
            }

            public String getFatherMemberName() {
                return fatherMemberName;
            }

            public void setFatherMemberName(String fatherMemberName) {
                this.fatherMemberName = fatherMemberName;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getDiscussContent() {
                return discussContent;
            }

            public void setDiscussContent(String discussContent) {
                this.discussContent = discussContent;
            }
        }
    }
}
