/*
 * Holds one record of teacher, course, product, order, payment and member values, built from a
 * JSON string by objectFromData and read back through plain getters. Gson fills the private fields
 * by reflection and matches each JSON key to the field of the same name, so the field names act as
 * the JSON contract. Every field is a String except courseType, which is an int. The setters store
 * values as given, with no parsing or checks.
 */
package com.galtelor.onlinecourse.beans;

import com.google.gson.Gson;

/**
 * Unlike the beans around it, this class does not implement Serializable, so it cannot go through
 * Java serialization as it stands. Gson needs no such marker and uses the implicit no-argument
 * constructor.
 */
public class LessonInfo {


    /**
     * Time values such as this one, createTime, handSelBtime, handSelEtime, tailMoneyBtime and
     * tailMoneyEtime are kept as raw strings. No format is parsed here, so any comparison or
     * arithmetic must convert them first.
     */
    private String payTime;
    private String teacherName;
    private String productType;
    private String promotionId;
    /**
     * Counts such as allCount, courseCount and useCount are strings. Gson also accepts a JSON
     * number for a String field and stores its text, so a value of 12 arrives as "12".
     */
    private String allCount;
    private String chatRoomId;
    private String teacherWxNumber;
    private String tid;
    private String chatId;
    private String teacherDesc;
    private String auditionUrl;
    /**
     * Flag fields such as isUsed, isValid, isPeriodOrder, isRecording and isStoreShopping are
     * strings, not booleans. A JSON true lands as "true" and a missing key leaves null, so compare
     * them as text.
     */
    private String isUsed;
    private String specialPrice;
    private String studyLength;
    private String channelId;
    private String catalog;
    private String orderStatus;
    private String validDaysCourse;
    private String discount;
    private String category;
    /**
     * Price values (price, specialPrice, discount, tailMoney, productPrice) are stored as text.
     * This keeps exactly the digits the JSON carried, with no floating-point rounding, and callers
     * parse them when they need numbers.
     */
    private String price;
    private String isPeriodOrder;
    private String validTime;
    private String courseLongTime;
    private String payType;
    private String memberId;
    private String isValid;
    private String teacherId;
    private String createTime;
    private String handSelEtime;
    private String tailMoneyBtime;
    private String courseId;
    private String firstImage;
    private String publicWx;
    private String courseCount;
    private String memberName;
    /**
     * The only primitive field. When the JSON lacks this key or holds null, it stays 0. A numeric
     * string like "3" is read as 3, and a non-numeric value makes fromJson throw
     * JsonSyntaxException.
     */
    private int courseType;
    private String orderId;
    private String isRecording;
    private String tailMoney;
    private String teacherWx;
    private String useCount;
    private String tailMoneyEtime;
    private String productId;
    private String serialNo;
    private String shoppingId;
    private String handSelBtime;
    private String handSel;
    private String isStoreShopping;
    private String productName;
    private String productPrice;

    /**
     * Builds an instance from JSON text with a fresh Gson on each call. Keys without a matching
     * field are ignored, and fields without a key stay null, or 0 for courseType. Null or empty
     * input yields null rather than an object, and malformed JSON throws JsonSyntaxException, so
     * callers should check for both.
     */
    public static LessonInfo objectFromData(String str) {

        // Passing LessonInfo.class lets Gson pick the field types by reflection. If the JSON root
        // is an array or a bare string instead of an object, Gson throws rather than returning a
        // partial result.
        return new Gson().fromJson(str, LessonInfo.class);
    }

    /**
     * Getters return the stored value unchanged, so anything absent from the parsed JSON comes
     * back as null here and in every other String getter.
     */
    public String getPayTime() {
        return payTime;
    }

    /**
     * Setters store the argument without validation or trimming. Null is accepted and simply
     * replaces the current value.
     */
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

    /**
     * Gson fills this field only when the JSON key is exactly "tid". It is read and written as
     * given.
     */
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

    public String getValidDaysCourse() {
        return validDaysCourse;
    }

    public void setValidDaysCourse(String validDaysCourse) {
        this.validDaysCourse = validDaysCourse;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getCourseLongTime() {
        return courseLongTime;
    }

    public void setCourseLongTime(String courseLongTime) {
        this.courseLongTime = courseLongTime;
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
     * Identifier fields like courseId, orderId and productId are strings. A long numeric id
     * survives without overflow because Gson keeps the number's text.
     */
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public void setFirstImage(String firstImage) {
        this.firstImage = firstImage;
    }

    public String getPublicWx() {
        return publicWx;
    }

    public void setPublicWx(String publicWx) {
        this.publicWx = publicWx;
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

    /**
     * Returns 0 rather than null when the type was never supplied, so 0 cannot be told apart from
     * a missing value.
     */
    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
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

    public String getTailMoney() {
        return tailMoney;
    }

    public void setTailMoney(String tailMoney) {
        this.tailMoney = tailMoney;
    }

    public String getTeacherWx() {
        return teacherWx;
    }

    public void setTeacherWx(String teacherWx) {
        this.teacherWx = teacherWx;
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
}
