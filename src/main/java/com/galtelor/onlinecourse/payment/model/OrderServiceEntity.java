/*
 * Wraps a list of service products, each with a name, image and price held as plain Strings. The
 * entity only stores values and has no logic. dataList stays null until it is set, so readers need
 * to check for null before iterating.
 */
package com.galtelor.onlinecourse.payment.model;

import java.util.List;

/**
 * The services of an order.
 */
public class OrderServiceEntity {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so rows can be created without an OrderServiceEntity. Each row carries
     * a subset of the fields in OrderCourseEntity, and its price is kept as text.
     */
    public static class DataListBean {
        private String productName;
        private String materialImage;
        private String productPrice;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMaterialImage() {
            return materialImage;
        }

        public void setMaterialImage(String materialImage) {
            this.materialImage = materialImage;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }
    }
}
