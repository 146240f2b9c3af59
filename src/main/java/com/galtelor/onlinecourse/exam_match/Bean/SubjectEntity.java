/*
 * A plain bean with hand-written getters and setters for each field, holding two numeric ids plus
 * the question text and its exam-type and knowledge-point labels as strings.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

/**
 * A subject found by the question search.
 */
public class SubjectEntity {
    /**
     * Both ids are ints, so an id the data leaves out reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int firstExamTypeId;
    private int subjectId;
    private String question;
    private String examType;
    private String knowledgePointsType;

    public int getFirstExamTypeId() {
        return firstExamTypeId;
    }

    public void setFirstExamTypeId(int firstExamTypeId) {
        this.firstExamTypeId = firstExamTypeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getKnowledgePointsType() {
        return knowledgePointsType;
    }

    public void setKnowledgePointsType(String knowledgePointsType) {
        this.knowledgePointsType = knowledgePointsType;
    }
}
