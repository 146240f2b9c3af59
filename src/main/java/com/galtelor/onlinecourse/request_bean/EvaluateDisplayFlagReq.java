/*
 * Carries a product ID and product type that only the constructor sets; the class has no getter or
 * setter.
 */
package com.galtelor.onlinecourse.request_bean;

public class EvaluateDisplayFlagReq {
    private String productId;
    private String productType;

    public EvaluateDisplayFlagReq(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
