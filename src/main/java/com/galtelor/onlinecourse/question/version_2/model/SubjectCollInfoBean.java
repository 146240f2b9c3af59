/*
 * Holds per-subject data in one object: collection state, counts, a list of other members'
 * results, and two lists of text and video entries that each carry approve and unapprove tallies.
 * Every part is a plain holder written through setters and read through getters, with no
 * computation, so derived numbers must already be consistent when set. The three lists are null
 * until set and are stored and returned by reference. The counts here are strings while the
 * tallies in the nested entry types are ints, so callers handle the two kinds differently.
 */
package com.galtelor.onlinecourse.question.version_2.model;

import java.util.List;

public class SubjectCollInfoBean {

    /**
     * isColl and collId are set independently; nothing clears collId when isColl changes, so code
     * that updates one must update the other itself.
     */
    private String isColl;
    private String collId;
    private String subjectId;
    /**
     * friendCount, friendRightCount and friendWrongCount are strings with no link to friendList:
     * none is recomputed from the list or from each other, so a list of three members with two
     * marked right shows "3", "2" and "1" only if the caller sets those values.
     */
    private String friendCount;
    private String friendRightCount;
    private String friendWrongCount;
    private List<TextListDTO> textList;
    private List<VideoListDTO> videoList;
    private List<FriendListDTO> friendList;

    public List<TextListDTO> getTextList() {
        return textList;
    }

    public void setTextList(List<TextListDTO> textList) {
        this.textList = textList;
    }

    public List<VideoListDTO> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListDTO> videoList) {
        this.videoList = videoList;
    }

    public String getIsColl() {
        return isColl;
    }

    public void setIsColl(String isColl) {
        this.isColl = isColl;
    }

    public String getCollId() {
        return collId;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public String getFriendRightCount() {
        return friendRightCount;
    }

    public void setFriendRightCount(String friendRightCount) {
        this.friendRightCount = friendRightCount;
    }

    public String getFriendWrongCount() {
        return friendWrongCount;
    }

    public void setFriendWrongCount(String friendWrongCount) {
        this.friendWrongCount = friendWrongCount;
    }

    public List<FriendListDTO> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendListDTO> friendList) {
        this.friendList = friendList;
    }

    /**
     * One member's result for a subject; isRight is a string flag and useTime a string, neither
     * parsed nor checked here, and subjectId matches the outer subjectId only if the caller sets
     * it so.
     */
    public static class FriendListDTO {

        private String memberName;
        private String memberId;
        private String isRight;
        private String imageUrl;
        private String useTime;
        private String subjectId;

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }

    /**
     * VideoListDTO and TextListDTO have the same shape apart from their id field but share no
     * supertype, so code that handles both needs separate paths or a conversion.
     */
    public static class VideoListDTO{

        /**
         * approveFlag and unApproveFlag are strings set separately from approveCount and
         * unApproveCount; nothing here keeps a flag and its count in step or stops both flags from
         * being set together.
         */
        private String approveFlag;
        private String unApproveFlag;
        private String videoId;
        private String subjectId;
        /**
         * Tallies are ints and start at 0; the setters take any int value with no bound.
         */
        private int approveCount;
        private int unApproveCount;

        public String getUnApproveFlag() {
            return unApproveFlag;
        }

        public void setUnApproveFlag(String unApproveFlag) {
            this.unApproveFlag = unApproveFlag;
        }

        public String getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(String approveFlag) {
            this.approveFlag = approveFlag;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public int getUnApproveCount() {
            return unApproveCount;
        }

        public void setUnApproveCount(int unApproveCount) {
            this.unApproveCount = unApproveCount;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }

    /**
     * Text counterpart of VideoListDTO, with textId in place of videoId and the same absence of
     * checks between flags and counts.
     */
    public static class TextListDTO{

        private String approveFlag;
        private String unApproveFlag;
        private String textId;
        private String subjectId;
        private int approveCount;
        private int unApproveCount;

        public String getUnApproveFlag() {
            return unApproveFlag;
        }

        public void setUnApproveFlag(String unApproveFlag) {
            this.unApproveFlag = unApproveFlag;
        }

        public String getTextId() {
            return textId;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public String getApproveFlag() {
            return approveFlag;
        }

        public void setApproveFlag(String approveFlag) {
            this.approveFlag = approveFlag;
        }

        public int getApproveCount() {
            return approveCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public int getUnApproveCount() {
            return unApproveCount;
        }

        public void setUnApproveCount(int unApproveCount) {
            this.unApproveCount = unApproveCount;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
