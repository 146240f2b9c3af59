/*
 * Describes one display label for a course: its text, level and type, plus the font and background
 * colours used to draw it. Every field is a String, level and descType included, so matching or
 * ordering by them needs parsing.
 */
package com.galtelor.onlinecourse.module_event.event.model;

public class ActivityTagBean {
    private String descInfo;//描述内容
    private String level;
    /**
     * Colour strings are stored as given; no format check is done here.
     */
    private String descFontColor;//字体颜色
    private String descBackColor;//背景颜色
    private String courseId;
    private String descType;//描述类型
    private String courseType;

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    /**
     * As text, "10" sorts before "9", so parse the value before ordering labels by level.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDescFontColor() {
        return descFontColor;
    }

    public void setDescFontColor(String descFontColor) {
        this.descFontColor = descFontColor;
    }

    public String getDescBackColor() {
        return descBackColor;
    }

    public void setDescBackColor(String descBackColor) {
        this.descBackColor = descBackColor;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDescType() {
        return descType;
    }

    public void setDescType(String descType) {
        this.descType = descType;
    }

    public String getCourseType() {
        return courseType;
    }

    /**
     * Stores any string, null included, with no check against the course's own type.
     */
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

}
