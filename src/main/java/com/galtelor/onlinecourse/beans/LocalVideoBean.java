/*
 * A @Data holder for a downloaded video. Lombok skips a generated accessor when a method of the
 * same name, ignoring case, already exists. So getcourseId and setcourseId are the only courseId
 * accessors.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A downloaded video file; checked is list state, null until set.
 */
@Data
public class LocalVideoBean {
    private String courseId;
    private String videoId;
    private String videoName;
    private String videoAdderss;
    private String videoSize;
    private String videoTime;
    private Boolean checked;

    /**
     * The boxed Boolean may be null, so compare with Boolean.TRUE rather than unboxing, which
     * would throw.
     */
    public Boolean isChecked() {
        return checked;
    }

    public String getcourseId() {
        return courseId;
    }

    public void setcourseId(String courseId) {
        this.courseId = courseId;
    }
}
