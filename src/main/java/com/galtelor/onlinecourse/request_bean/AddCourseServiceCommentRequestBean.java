/*
 * Holds the five String fields of one comment request. There are only setters, so nothing in the
 * class reads a value back, and any field left unset stays null.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for a member's score and comment on a course service.
 */
public class AddCourseServiceCommentRequestBean {
    private String productId;
    private String productType;
    /**
     * The score is carried as text, so the caller formats the number.
     */
    private String score;
    private String evaluateDesc;
    private String memberId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setEvaluateDesc(String evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
