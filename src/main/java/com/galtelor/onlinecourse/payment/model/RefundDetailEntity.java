/*
 * Holds one refund application: when and why it was made, the product price, order and application
 * ids, notes, an image, status, contact phone and any rejection reason. Every value is a String,
 * so reason and status codes are compared as text, for example "3" rather than 3.
 */
package com.galtelor.onlinecourse.payment.model;

public class RefundDetailEntity {
    //申请时间
    private String createTime;
    //"申请原因 0不想上了 ,1计划有变 ,2信息填写错误 ,3选错商品 ,4选错型号 ,5选错日期 ,6其他"
    private String refundreason;
    //商品售价
    private String productPrice;
    //订单id
    private String orderId;
    //补充说明
    private String refundexplain;
    //补充图片
    private String noteimage;
    //订单状态 1未使用 2已使用 3已退款
    private String orderStatus;
    //联系方式
    private String contactPhoneNum;
    //申请单号
    private String shoppingId;
    //拒绝原因
    private String rejectreason;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the reason code as text. The field comment lists codes 0 to 6, but nothing here maps
     * a code to its label or rejects other values.
     */
    public String getRefundreason() {
        return refundreason;
    }

    public void setRefundreason(String refundreason) {
        this.refundreason = refundreason;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRefundexplain() {
        return refundexplain;
    }

    public void setRefundexplain(String refundexplain) {
        this.refundexplain = refundexplain;
    }

    /**
     * The image is stored as a single string, and nothing here splits it or checks its form.
     */
    public String getNoteimage() {
        return noteimage;
    }

    public void setNoteimage(String noteimage) {
        this.noteimage = noteimage;
    }

    /**
     * Status follows the codes in the field comment, and a value outside 1 to 3 passes through
     * unchanged.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setContactPhoneNum(String contactPhoneNum) {
        this.contactPhoneNum = contactPhoneNum;
    }

    public String getContactPhoneNum() {
        return contactPhoneNum;
    }

    public void setShoppingId(String shoppingId) {
        this.shoppingId = shoppingId;
    }

    public String getShoppingId() {
        return shoppingId;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }

    /**
     * Null until it is set or parsed.
     */
    public String getRejectreason() {
        return rejectreason;
    }
}
