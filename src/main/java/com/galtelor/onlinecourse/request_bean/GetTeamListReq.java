/*
 * Filters the list by course name and team status and pages it by number and size, with a getter
 * and setter for each field.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Body of the team-invitation list call.
 */
public class GetTeamListReq {
    private String courseName;
    private String teamStatus;
    /**
     * Page fields are ints that stay 0 unless set, while courseName and teamStatus stay null.
     */
    private int pageNo;
    private int pageSize;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(String teamStatus) {
        this.teamStatus = teamStatus;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
