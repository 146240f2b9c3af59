/*
 * Plain data holder of an option's id and display name, both strings, with getters and setters and
 * no logic; a field not yet set stays null.
 */
package com.galtelor.onlinecourse.question.version_2.model;

/**
 * A feedback option of a subject.
 */
public class FeedBackBean {
    private String detailid;
    private String detailname;

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getDetailname() {
        return detailname;
    }

    public void setDetailname(String detailname) {
        this.detailname = detailname;
    }
}
