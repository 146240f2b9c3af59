/*
 * Write-only set of four Strings naming the product, its type, the chosen price configuration and
 * a type flag; unset fields stay null.
 */
package com.galtelor.onlinecourse.request_bean;

/**
 * Request body for the order info of a course: product, price configuration and query type.
 */
public class GetOrderInfoRequest {
    private String productId;
    private String productType;
    /**
     * configPriceId selects one price configuration of the product named above.
     */
    private String configPriceId;
    private String type;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setConfigPriceId(String configPriceId) {
        this.configPriceId = configPriceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
