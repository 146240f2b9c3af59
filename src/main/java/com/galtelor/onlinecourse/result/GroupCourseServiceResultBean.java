/*
 * Mutable record of string identifiers plus two int flags, each read and replaced through its own
 * getter and setter.
 */
package com.galtelor.onlinecourse.result;

public class GroupCourseServiceResultBean {

    private String courseServiceId; //课程服务id
    /**
     * Both flags are primitive ints, so an object whose setters were never called reports 0 for
     * each rather than null; callers cannot tell an unset flag from an explicit 0.
     */
    private int serviceExpireFlag; //是否为过期课程服务
    private int evaluateDisplayFlag; //是否显示评价按钮

    /**
     * The IDs and the product type are Strings and stay null until set, unlike the two flags.
     */
    private String productId;
    private String productType;//产品类型

    private String groupChatOwnerMemberId;//用户id

    public String getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(String courseServiceId) {
        this.courseServiceId = courseServiceId;
    }

    public int getServiceExpireFlag() {
        return serviceExpireFlag;
    }

    public void setServiceExpireFlag(int serviceExpireFlag) {
        this.serviceExpireFlag = serviceExpireFlag;
    }

    public int getEvaluateDisplayFlag() {
        return evaluateDisplayFlag;
    }

    public void setEvaluateDisplayFlag(int evaluateDisplayFlag) {
        this.evaluateDisplayFlag = evaluateDisplayFlag;
    }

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

    public String getGroupChatOwnerMemberId() {
        return groupChatOwnerMemberId;
    }

    public void setGroupChatOwnerMemberId(String groupChatOwnerMemberId) {
        this.groupChatOwnerMemberId = groupChatOwnerMemberId;
    }
}
