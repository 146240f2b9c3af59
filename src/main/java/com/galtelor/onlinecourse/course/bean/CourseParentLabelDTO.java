/*
 * Serializable holder that pairs a tab title with its CourseSonLabelDTO children. The children are
 * Serializable too, so the whole tree serializes together.
 */
package com.galtelor.onlinecourse.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tab of the recommended plans with its sub tabs.
 */
public class CourseParentLabelDTO implements Serializable {
    private String title;
    /**
     * Stays null until it is set; nothing here supplies an empty list in its place.
     */
    private List<CourseSonLabelDTO> dataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CourseSonLabelDTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<CourseSonLabelDTO> dataList) {
        this.dataList = dataList;
    }
}
