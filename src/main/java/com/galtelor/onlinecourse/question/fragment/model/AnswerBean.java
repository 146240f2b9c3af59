/*
 * Holds one answered question: the subject id, the time used, the answer and an optional answer
 * category, all as strings.
 */
package com.galtelor.onlinecourse.question.fragment.model;

public class AnswerBean {
    /**
     * 题目id
     */
    String subjectId;
    /**
     * 答题用时
     */
    String useTime;
    /**
     * 答案
     */
    String answer;

    /**
     * 答题类型
     */
    String catelog;

    /**
     * This constructor leaves catelog null, so getCatelog returns null unless setCatelog is
     * called.
     */
    public AnswerBean(String subjectId, String useTime, String answer) {
        this.subjectId = subjectId;
        this.useTime = useTime;
        this.answer = answer;
    }

    public AnswerBean(String subjectId, String useTime, String answer, String catelog) {
        this.subjectId = subjectId;
        this.useTime = useTime;
        this.answer = answer;
        this.catelog = catelog;
    }

    /**
     * Every field starts as null and has to be filled through the setters.
     */
    public AnswerBean() {

    }

    public String getCatelog() {
        return catelog;
    }

    public void setCatelog(String catelog) {
        this.catelog = catelog;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
