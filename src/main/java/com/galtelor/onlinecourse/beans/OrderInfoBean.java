/*
 * Carries one order record with product, payment, teacher, chat and store fields, plus a list of
 * sub-courses with their stream URLs. objectFromData turns a JSON string into the bean with Gson,
 * which fills fields directly by reflection, so no setter runs during parsing and any key missing
 * from the JSON leaves its field null. The nested StoreInfo and SubCourseListBean objects are
 * filled the same way from the matching parts of that JSON. getStudyProgress and getSubCourseList
 * differ from plain accessors: when the value is missing they build a replacement on first read
 * and store it, so reading changes the bean's state.
 */
package com.galtelor.onlinecourse.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every scalar field is a String, including prices, counts, flags and times, so the bean does no
 * parsing, arithmetic or validation; code that compares prices or dates must convert the text and
 * handle null itself.
 */
public class OrderInfoBean implements Serializable {

    private String orderId;
    private String orderStatusDesc;
    private String allCount;
    private String serialNo;
    /**
     * orderStatus and orderStatusDesc are separate fields, and setting one never updates the
     * other, so code that changes a status must also set the matching description where that is
     * displayed.
     */
    private String orderStatus;
    private String discount;
    private String memberId;
    /**
     * Flags such as isValid, isStoreShopping, isUsed, isRecording and isPeriodOrder are Strings,
     * so their accessors are getIsValid and similar rather than boolean isX methods, and each
     * holds whatever text the JSON carried.
     */
    private String isValid;
    private String createTime;
    private String studyLength;
    private String handSelBtime;
    private String handSel;
    private String isStoreShopping;
    private String productName;
    private String productId;
    /**
     * productType and productTypeDesc, like the other code and description pairs, are kept
     * independently with no mapping between them here.
     */
    private String productType;
    private String tailMoney;
    /**
     * productPrice, price and specialPrice are three independent fields; no getter here chooses
     * between them or applies discount to compute a total.
     */
    private String productPrice;
    private String tailMoneyBtime;
    private String tailMoneyEtime;
    private String payTime;
    /**
     * payType and payTypeDesc follow the same rule as the status pair: each setter touches only
     * its own field.
     */
    private String payType;
    private String payTypeDesc;
    private String promotionId;
    private String teacherDesc;
    private String channelId;
    private String auditionUrl;
    private String firstImage;
    private String courseCount;
    private String memberName;
    private String courseType;
    private String isUsed;
    private String specialPrice;
    private String isRecording;
    private String teacherName;
    /**
     * Nested store object; it stays null when the JSON has no matching key, because no getter here
     * substitutes a default for it.
     */
    private StoreInfo storeInfo;
    private String tid;
    private String chatId;
    private String price;
    private String useCount;
    private String productTypeDesc;
    private String validTime;
    /**
     * isPeriodOrder and isPeriodOrderDesc are set separately, so a change to one leaves the other
     * as it was.
     */
    private String isPeriodOrder;
    private String isPeriodOrderDesc;
    private String courseId;
    private String teacherId;
    private String teacherWxNumber;
    private String chatRoomId;
    private String catalog;
    /**
     * Left null by Gson when the key is absent; getSubCourseList fills it lazily.
     */
    private List<SubCourseListBean> subCourseList;

    /**
     * Builds a fresh Gson instance on every call and maps JSON keys to fields by name: unknown
     * keys are ignored, missing keys leave fields null, a null or empty string returns null, and
     * malformed JSON throws Gson's JsonSyntaxException.
     */
    public static OrderInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderInfoBean.class);
    }

    private String studyProgress;

    /**
     * When the stored value is null or empty, this substitutes a fixed Chinese placeholder and
     * writes it back into the field, so later reads and any later serialization see the
     * placeholder. For example, after setStudyProgress("") a call here returns the placeholder,
     * and the field no longer holds the empty string.
     */
    public String getStudyProgress() {
        if (studyProgress==null || studyProgress.length()==0){
            studyProgress="未开始学习";
        }
        return studyProgress;
    }

    /**
     * Accepts null or empty; the next getStudyProgress call replaces either one with the
     * placeholder.
     */
    public void setStudyProgress(String studyProgress) {
        this.studyProgress = studyProgress;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getTeacherWxNumber() {
        return teacherWxNumber;
    }

    public void setTeacherWxNumber(String teacherWxNumber) {
        this.teacherWxNumber = teacherWxNumber;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsPeriodOrder() {
        return isPeriodOrder;
    }

    public void setIsPeriodOrder(String isPeriodOrder) {
        this.isPeriodOrder = isPeriodOrder;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getIsPeriodOrderDesc() {
        return isPeriodOrderDesc;
    }

    public void setIsPeriodOrderDesc(String isPeriodOrderDesc) {
        this.isPeriodOrderDesc = isPeriodOrderDesc;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandSelEtime() {
        return handSelEtime;
    }

    public void setHandSelEtime(String handSelEtime) {
        this.handSelEtime = handSelEtime;
    }

    public String getTailMoneyBtime() {
        return tailMoneyBtime;
    }

    public void setTailMoneyBtime(String tailMoneyBtime) {
        this.tailMoneyBtime = tailMoneyBtime;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field; Gson and Java
     * serialization treat it exactly like the fields at the top.
     */
    private String handSelEtime;
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(String courseCount) {
        this.courseCount = courseCount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(String isRecording) {
        this.isRecording = isRecording;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getTailMoney() {
        return tailMoney;
    }

    public void setTailMoney(String tailMoney) {
        this.tailMoney = tailMoney;
    }

    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public String getTailMoneyEtime() {
        return tailMoneyEtime;
    }

    public void setTailMoneyEtime(String tailMoneyEtime) {
        this.tailMoneyEtime = tailMoneyEtime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Another ordinary field declared mid-class; it is parsed and serialized like the rest.
     */
    private String shoppingId;
    public String getShoppingId() {
        return shoppingId;
    }

    public void setShoppingId(String shoppingId) {
        this.shoppingId = shoppingId;
    }

    public String getHandSelBtime() {
        return handSelBtime;
    }

    public void setHandSelBtime(String handSelBtime) {
        this.handSelBtime = handSelBtime;
    }

    public String getHandSel() {
        return handSel;
    }

    public void setHandSel(String handSel) {
        this.handSel = handSel;
    }


    public String getIsStoreShopping() {
        return isStoreShopping;
    }

    public void setIsStoreShopping(String isStoreShopping) {
        this.isStoreShopping = isStoreShopping;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * On first read with no list set, this creates and stores an empty ArrayList, so callers can
     * loop without a null check. Because the stored list itself is returned, adding to it or
     * clearing it changes this bean's contents.
     */
    public List<SubCourseListBean> getSubCourseList() {
        if (subCourseList == null) {
            subCourseList = new ArrayList<>();
        }
        return subCourseList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show through
     * here. Passing null makes the next getSubCourseList call create a fresh empty list. For Java
     * serialization of the whole order, the list passed in must itself be serializable.
     */
    public void setSubCourseList(List<SubCourseListBean> subCourseList) {
        this.subCourseList = subCourseList;
    }



    /**
     * Static nested, so Gson and Java serialization can build it without an enclosing
     * OrderInfoBean. It must stay Serializable because the Serializable OrderInfoBean holds it in
     * a field, and a non-null non-serializable value there would make serialization throw
     * NotSerializableException.
     */
    public static class StoreInfo  implements Serializable{
        private String id;
        private String createTime;
        private String updateTime;
        private String shoppingId;
        private String storeName;
        private String realName;
        private String storeId;
        private String operator;


        public static SubCourseListBean objectFromData(String str) {

            return new Gson().fromJson(str, SubCourseListBean.class);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShoppingId() {
            return shoppingId;
        }

        public void setShoppingId(String shoppingId) {
            this.shoppingId = shoppingId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }

    /**
     * Static and Serializable for the same reasons as StoreInfo; each element of subCourseList is
     * one of these, filled by Gson from the parent JSON's array.
     */
    public static class SubCourseListBean implements Serializable{
        /**
         * hlsPullUrl, httpPullUrl, rtmpPullUrl and playBackUrl are stored independently and any of
         * them can be null; nothing here picks one, so callers must choose which to use and handle
         * a missing URL.
         */
        private String hlsPullUrl;
        private String httpPullUrl;
        private String playBackUrl;
        /**
         * These are separate from the outer order's serialNo, courseId, channelId and chatRoomId;
         * the parser fills each level only from its own JSON object, so the values at the two
         * levels can differ.
         */
        private String serialNo;
        private String courseId;
        private String subCourseId;
        private String subCourseName;
        private String courseStatus;
        private String channelId;
        /**
         * Kept as text; sort or compare start times only after parsing, since string order matches
         * time order only for fixed-width formats.
         */
        private String courseBeginTime;
        private String chatRoomId;
        private String rtmpPullUrl;

        /**
         * Parses a single sub-course JSON object on its own, with the same handling of null,
         * missing keys and malformed input as OrderInfoBean.objectFromData.
         */
        public static SubCourseListBean objectFromData(String str) {

            return new Gson().fromJson(str, SubCourseListBean.class);
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getSubCourseId() {
            return subCourseId;
        }

        public void setSubCourseId(String subCourseId) {
            this.subCourseId = subCourseId;
        }

        public String getSubCourseName() {
            return subCourseName;
        }

        public void setSubCourseName(String subCourseName) {
            this.subCourseName = subCourseName;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(String courseStatus) {
            this.courseStatus = courseStatus;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getCourseBeginTime() {
            return courseBeginTime;
        }

        public void setCourseBeginTime(String courseBeginTime) {
            this.courseBeginTime = courseBeginTime;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public void setPlayBackUrl(String playBackUrl) {
            this.playBackUrl = playBackUrl;
        }

        public String getHttpPullUrl() {
            return httpPullUrl;
        }

        public void setHttpPullUrl(String httpPullUrl) {
            this.httpPullUrl = httpPullUrl;
        }

        public String getHlsPullUrl() {
            return hlsPullUrl;
        }

        public void setHlsPullUrl(String hlsPullUrl) {
            this.hlsPullUrl = hlsPullUrl;
        }

        public String getRtmpPullUrl() {
            return rtmpPullUrl;
        }

        public void setRtmpPullUrl(String rtmpPullUrl) {
            this.rtmpPullUrl = rtmpPullUrl;
        }
    }
}
