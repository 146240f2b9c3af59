/*
 * Pairs a subject type id with its display name through plain getters and setters.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class SubjectTypeEntity {
    /**
     * Defaults to 0 until set, because it is an int rather than a boxed Integer.
     */
    private int subjectTypeId;
    private String subjectTypeName;

    public void setSubjectTypeId(int subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public int getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }
}
