/*
 * Holds one answered question and turns part of it into a comma-separated list of quoted SQL
 * values. Callers fill the fields through a constructor or setters, then call toInsertSql. The
 * fields that the insert does not read (pointId, havePush, isColl, sortId, rightRate) are only
 * reached through their getters and setters.
 */
package com.galtelor.onlinecourse.question.version_1.fragment.model;

public class AnswerBean {
    String paperId;
    String catelog;
    String subjectId;
    /**
     * Stored as a number but written into the SQL list inside quotes, so 1500 becomes '1500'.
     */
    long useTime;
    String answer;
    String pointId;
    String havePush;
    boolean isColl;
    int sortId;

    String rightRate;

    /**
     * Emits exactly five values in the fixed order paperId, catelog, subjectId, answer, useTime,
     * with no surrounding parentheses, so the column list it is paired with must follow that
     * order.
     */
    public String toInsertSql() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("'" + escapeSql(paperId) + "'");
        stringBuilder.append(",'" + escapeSql(catelog) + "'");
        stringBuilder.append(",'" + escapeSql(subjectId) + "'");
        stringBuilder.append(",'" + escapeSql(answer) + "'");
        stringBuilder.append(",'" + useTime + "'");
        return stringBuilder.toString();
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        // String.valueOf turns a null field into the text null, so a bean built with the
        // three-argument constructor yields 'null' for paperId and catelog; an answer of it's
        // becomes 'it''s'.
        return String.valueOf(value).replace("'", "''");
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Fields not set here keep their defaults: null for the strings, false for isColl and zero for
     * sortId.
     */
    public AnswerBean(String subjectId, long useTime, String answer, String catelog) {
        this.subjectId = subjectId;
        this.useTime = useTime;
        this.answer = answer;
        this.catelog = catelog;

    }

    public AnswerBean(String subjectId, long useTime, String answer) {
        this.subjectId = subjectId;
        this.useTime = useTime;
        this.answer = answer;
    }

    public AnswerBean() {
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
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

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getHavePush() {
        return havePush;
    }

    public void setHavePush(String havePush) {
        this.havePush = havePush;
    }

    public boolean isColl() {
        return isColl;
    }

    public void setColl(boolean coll) {
        isColl = coll;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }
}
