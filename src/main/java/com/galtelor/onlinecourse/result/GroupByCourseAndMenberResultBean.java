/*
 * Returns only the id of that chat group, as a string that is null until set.
 */
package com.galtelor.onlinecourse.result;

/**
 * A chat group of a course the member is in.
 */
public class GroupByCourseAndMenberResultBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
