/*
 * Holds one course addition entry: its own id, the id of the course it belongs to, a name, a
 * description and a sort key. All are plain String properties with no validation and stay null
 * until set. Being Serializable lets it travel inside a serialized CourseGuideBean, whose
 * courseAdditionList holds these objects.
 */
package com.galtelor.onlinecourse.course.model;

import java.io.Serializable;

public class CourseAdditionListBean implements Serializable {

    private String additionId;
    private String courseId;
    private String additionName;
    private String additionDesc;
    private String sortId;

    public String getAdditionId() {
        return additionId;
    }

    public void setAdditionId(String additionId) {
        this.additionId = additionId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getAdditionName() {
        return additionName;
    }

    public void setAdditionName(String additionName) {
        this.additionName = additionName;
    }

    public String getAdditionDesc() {
        return additionDesc;
    }

    public void setAdditionDesc(String additionDesc) {
        this.additionDesc = additionDesc;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
