/*
 * Pairs an int exam paper type id with its name in a mutable bean, where the id defaults to 0 and
 * the name to null until set.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class ExamPaperTypeEntity {
    private int examPaperTypeId;

    private String examPaperTypeName;

    public void setExamPaperTypeId(int examPaperTypeId) {
        this.examPaperTypeId = examPaperTypeId;
    }

    public int getExamPaperTypeId() {
        return examPaperTypeId;
    }

    public void setExamPaperTypeName(String examPaperTypeName) {
        this.examPaperTypeName = examPaperTypeName;
    }

    public String getExamPaperTypeName() {
        return examPaperTypeName;
    }

}
