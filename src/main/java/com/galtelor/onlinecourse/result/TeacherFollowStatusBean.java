/*
 * Holds one string, followStatus, kept as text rather than a boolean and null until set.
 */
package com.galtelor.onlinecourse.result;

public class TeacherFollowStatusBean {
    private String followStatus;

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }


}
