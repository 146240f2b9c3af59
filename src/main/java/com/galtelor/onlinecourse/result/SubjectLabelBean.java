/*
 * Carries one string, examPaperId, which is null until setExamPaperId is called.
 */
package com.galtelor.onlinecourse.result;

public class SubjectLabelBean {
    private String  examPaperId;

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }
}
