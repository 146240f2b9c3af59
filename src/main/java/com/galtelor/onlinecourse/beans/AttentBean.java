/*
 * Carries follow-state values, all as strings; @Data generates setters, equals, hashCode and
 * toString, while the explicit getters replace Lombok's own.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data

public class AttentBean implements Serializable {

    private String followId;
    private String isFollow;
    /**
     * Counts are Strings, so any arithmetic needs parsing by the caller.
     */
    private String followCountNow;
    private String funsCountNow;
    private String funsId;

    public String getFollowId() {
        return followId;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getFollowCountNow() {
        return followCountNow;
    }

    public String getFunsCountNow() {
        return funsCountNow;
    }

    public String getFunsId() {
        return funsId;
    }
}
