/*
 * Returns the order's trade number, its total price as text and a list of detail lines, each
 * naming a product id and type. The total is not computed from the lines here; it is whatever was
 * set.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * A placed order: its trade number, total and lines.
 */
public class PlaceOrderResultBean {
    private String orderTradeNo;
    /**
     * A string, so any later payment step must parse it before doing arithmetic.
     */
    private String totalPrice;
    private List<PlaceOrderDetailsBean> placeOrderDetails;

    public String getOrderTradeNo() {
        return orderTradeNo;
    }

    public void setOrderTradeNo(String orderTradeNo) {
        this.orderTradeNo = orderTradeNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<PlaceOrderDetailsBean> getPlaceOrderDetails() {
        return placeOrderDetails;
    }

    public void setPlaceOrderDetails(List<PlaceOrderDetailsBean> placeOrderDetails) {
        this.placeOrderDetails = placeOrderDetails;
    }

    /**
     * One line of the order; it carries no price of its own, so the total can't be rebuilt from
     * the lines.
     */
    public static class PlaceOrderDetailsBean {
        private String productId;
        private String productType;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }
    }
}
