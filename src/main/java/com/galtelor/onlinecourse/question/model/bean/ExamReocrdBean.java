/*
 * Holds statistics for one paper, filled through setters: the paper id, its right rate as text,
 * and two int counters set to 0 at creation. A record whose setters were never called reports zero
 * tests and zero people rather than null.
 */
package com.galtelor.onlinecourse.question.model.bean;

public class ExamReocrdBean {

     String paperid;
     String rightRate;
     //正确率
     int allcount = 0;
     //测试次数
     int     personcount = 0;
     //测试总人数

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getPersoncount() {
        return personcount;
    }

    public void setPersoncount(int personcount) {
        this.personcount = personcount;
    }
}
