/*
 * Holds the approval state of an evaluation as two strings: isApprove and the current approval
 * count.
 */
package com.galtelor.onlinecourse.result;

public class EvaluateApproveBean {
    /**
     * The count is text, and nothing here keeps it consistent with isApprove.
     */
    private String approveCountNow;
    private String isApprove;

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getApproveCountNow() {
        return approveCountNow;
    }

    public void setApproveCountNow(String approveCountNow) {
        this.approveCountNow = approveCountNow;
    }
}
