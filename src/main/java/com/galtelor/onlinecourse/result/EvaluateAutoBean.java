/*
 * Returns two string ids, the paper to open and catelogId1, and both stay null until set.
 */
package com.galtelor.onlinecourse.result;

/**
 * The paper composed for the member.
 */
public class EvaluateAutoBean {
    private String examPaperId;
    private String catelogId1;

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getCatelogId1() {
        return catelogId1;
    }

    public void setCatelogId1(String catelogId1) {
        this.catelogId1 = catelogId1;
    }
}
