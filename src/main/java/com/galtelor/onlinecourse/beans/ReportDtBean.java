/*
 * Carries per-course test-paper report values as strings behind plain getters and setters; the
 * fields are package-private, so code in this package can also read or write them directly and
 * skip the accessors.
 */
package com.galtelor.onlinecourse.beans;

public class ReportDtBean {

    String ranking; //本课程排名
    String answerPeople; //本课程答题人次

    String testPaperTotal;  //总分
    String testPaperTopicTotal; //总试题
    /**
     * Stored as text like the values above, so it is never computed here from testPaperTotal or
     * testPaperTopicTotal; whoever fills the bean supplies it.
     */
    String testPaperCompleteRate; //总完成率

    public String getTestPaperTotal() {
        return testPaperTotal;
    }

    public void setTestPaperTotal(String testPaperTotal) {
        this.testPaperTotal = testPaperTotal;
    }

    public String getTestPaperTopicTotal() {
        return testPaperTopicTotal;
    }

    public void setTestPaperTopicTotal(String testPaperTopicTotal) {
        this.testPaperTopicTotal = testPaperTopicTotal;
    }

    public String getTestPaperCompleteRate() {
        return testPaperCompleteRate;
    }

    public void setTestPaperCompleteRate(String testPaperCompleteRate) {
        this.testPaperCompleteRate = testPaperCompleteRate;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getAnswerPeople() {
        return answerPeople;
    }

    public void setAnswerPeople(String answerPeople) {
        this.answerPeople = answerPeople;
    }

}
