/*
 * Serializable holder for one child label: a title, the parent's id as a string and its own id as
 * an int.
 */
package com.galtelor.onlinecourse.course.bean;

import java.io.Serializable;

/**
 * A sub tab of the recommended plans: its label under the parent label.
 */
public class CourseSonLabelDTO implements Serializable {
    private String title;
    private String parentId;
    /**
     * Numeric here, while parentId and the labelId of LabelListBean are strings, so matching ids
     * across these types needs a conversion.
     */
    private int labelId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
