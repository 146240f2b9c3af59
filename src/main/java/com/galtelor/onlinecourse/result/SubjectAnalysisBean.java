/*
 * Holds an int approveCountNow, which defaults to 0, and a String isApprove, which defaults to
 * null. isApprove is declared after its accessors, which makes no difference to how it works.
 */
package com.galtelor.onlinecourse.result;

public class SubjectAnalysisBean {
    private int approveCountNow;

    public int getApproveCountNow() {
        return approveCountNow;
    }

    public void setApproveCountNow(int approveCountNow) {
        this.approveCountNow = approveCountNow;
    }

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    private String isApprove;

}
