/*
 * Plain holder for one label: its own id, its parent's id and its display title, all kept as
 * strings.
 */
package com.galtelor.onlinecourse.course;

/**
 * A label tab of the coupon centre; a child label names its parent.
 */
public class LabelListBean {
    private String labelId;
    /**
     * Links a child label to its parent's labelId; this holder does not check that the link is
     * valid.
     */
    private String parentId;
    private String title;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
