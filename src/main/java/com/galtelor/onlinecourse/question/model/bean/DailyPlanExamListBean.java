/*
 * Holds only a subject id string, which is null until set.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * One question of a day's plan task (an entry of "dayExampleSubList"); its subject id is what the
 * day's paper is opened with.
 */
public class DailyPlanExamListBean {
    /**
     * Kept as text; nothing here checks that it names an existing subject.
     */
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
