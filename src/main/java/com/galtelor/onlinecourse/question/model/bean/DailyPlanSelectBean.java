/*
 * Holds one selectable category: its name, its catelogLast value and an optional subject count.
 * The two-argument constructor leaves subjectCount null. objectFromData runs neither constructor,
 * because Gson creates the object without a no-argument constructor and writes the fields
 * directly.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

/**
 * @Des 选择类别 数据体
 */

public class DailyPlanSelectBean {
    /**
     * These fields have package access, so classes in this package can change them without going
     * through the setters.
     */
    String catelogName;//类别名称
    String catelogLast;//类别编号
    String subjectCount;

    public DailyPlanSelectBean(String catelogName, String catelogLast) {
        this.catelogName = catelogName;
        this.catelogLast = catelogLast;
    }

    public DailyPlanSelectBean(String catelogName, String catelogLast, String subjectCount) {
        this.catelogName = catelogName;
        this.catelogLast = catelogLast;
        this.subjectCount = subjectCount;
    }

    public static DailyPlanSelectBean objectFromData(String str) {

        return new Gson().fromJson(str, DailyPlanSelectBean.class);
    }

    public String getCatelogName() {
        return catelogName;
    }

    public void setCatelogName(String catelogName) {
        this.catelogName = catelogName;
    }

    public String getCatelogLast() {
        return catelogLast;
    }

    public void setCatelogLast(String catelogLast) {
        this.catelogLast = catelogLast;
    }

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }
}
