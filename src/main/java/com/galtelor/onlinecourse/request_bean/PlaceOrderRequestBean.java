/*
 * Write-only order body with the product at the top level and a list of detail entries. Each entry
 * names a product, its type, a price configuration and optional discount and coupon.
 */
package com.galtelor.onlinecourse.request_bean;

import java.util.List;

/**
 * Request body for placing an order: the product and one detail entry per order item.
 */
public class PlaceOrderRequestBean {
    private String productId;
    private String productType;
    /**
     * The list is held by reference as set, and there is no getter, so nothing in the class reads
     * it back.
     */
    private List<PlaceOrderDetailsBean> placeOrderDetails;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPlaceOrderDetails(List<PlaceOrderDetailsBean> placeOrderDetails) {
        this.placeOrderDetails = placeOrderDetails;
    }

    /**
     * One order item; the discount and coupon ids stay null when none applies.
     */
    public static class PlaceOrderDetailsBean {
        private String productId;
        private String productType;
        /**
         * configPriceId is set per item, so two items of the same product can differ by it.
         */
        private String configPriceId;
        private String discountId;
        private String couponId;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setConfigPriceId(String configPriceId) {
            this.configPriceId = configPriceId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
    }
}
