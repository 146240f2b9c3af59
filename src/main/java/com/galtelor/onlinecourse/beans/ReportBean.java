/*
 * Holds one learner's report figures as plain strings, each read and written through a matching
 * getter and setter with no checks or conversion; every field stays null until its setter runs.
 */
package com.galtelor.onlinecourse.beans;

public class ReportBean {

    private String answer;
    private String answerPeople;
    private String myRanking;
    private String courseWatchTime;

    private  String sumCourseWatchTime;  //课程实际学习时间

    public String getSumCourseWatchTime() {
        return sumCourseWatchTime;
    }

    public void setSumCourseWatchTime(String sumCourseWatchTime) {
        this.sumCourseWatchTime = sumCourseWatchTime;
    }

    public String getTotalAnswer() {
        return totalAnswer;
    }

    public void setTotalAnswer(String totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect access;
     * like the rest it is text, so any score arithmetic happens outside this class.
     */
    private  String totalAnswer;  //答对题目分数以及总分

    public String getCourseWatchTime() {
        return courseWatchTime;
    }

    public void setCourseWatchTime(String courseWatchTime) {
        this.courseWatchTime = courseWatchTime;
    }


    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public String getAnswerPeople() {
        return answerPeople;
    }

    public void setAnswerPeople(String answerPeople) {
        this.answerPeople = answerPeople;
    }


}
