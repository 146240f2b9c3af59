/*
 * Pairs a subject id with its wrong-book record id, both stored as text.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A subject in the wrong-question book.
 */
public class ErrorListBean {
    private String subjectId;
    /**
     * Id of the wrong-book entry, separate from subjectId.
     */
    private String wrongId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getWrongId() {
        return wrongId;
    }

    public void setWrongId(String wrongId) {
        this.wrongId = wrongId;
    }
}
