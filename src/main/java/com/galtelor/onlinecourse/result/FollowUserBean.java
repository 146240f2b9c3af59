/*
 * Describes one followed teacher with three strings: the id to act on, plus the nickname and image
 * to show. No field is checked, so any of them may be null when unset.
 */
package com.galtelor.onlinecourse.result;

/**
 * A companion teacher the member follows.
 */
public class FollowUserBean {
    private String teacherMemberId;
    private String nickName;
    private String imageUrl;

    public String getTeacherMemberId() {
        return teacherMemberId;
    }

    public void setTeacherMemberId(String teacherMemberId) {
        this.teacherMemberId = teacherMemberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
