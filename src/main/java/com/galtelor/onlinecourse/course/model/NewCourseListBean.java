/*
 * Carries one course or order record as a flat set of fields that Gson fills from a JSON object
 * through objectFromData, with hand-written getters and setters for each field. No field is
 * annotated, so Gson matches each JSON key to the Java field name exactly. Only DataCount,
 * courseType and productType are int. Every other field, including prices, counts, times and
 * yes/no flags, keeps the raw String from the JSON and is never parsed or checked here.
 */
package com.galtelor.onlinecourse.course.model;

import com.google.gson.Gson;

public class NewCourseListBean {

    /**
     * Because the field name is capitalised, Gson reads the key DataCount, not dataCount. A
     * missing key leaves it at 0, and a value that cannot be read as an int makes objectFromData
     * throw JsonSyntaxException.
     */
    private int DataCount;
    /**
     * The pairs tailMoneyBtime/tailMoneyEtime and handSelBtime/handSelEtime are independent
     * strings, so any format or ordering rule between them must be kept by whoever reads them.
     */
    private String tailMoneyBtime;
    private String courseId;
    private String firstImage;
    private String publicWx;
    private String courseCount;
    private String memberName;
    /**
     * Unlike the String fields, this int reads as 0 when the JSON key is missing, which callers
     * cannot tell apart from an explicit 0.
     */
    private int courseType;
    private String orderId;
    /**
     * Flags such as isRecording, isStoreShopping, isUsed, isValid and isLive are Strings. A JSON
     * true or a number is stored as its text, for example "true" or "1", so callers must compare
     * text.
     */
    private String isRecording;
    /**
     * Counts like videoCount, courseCount, useCount, watchCount and playBackCount are Strings. A
     * JSON number 12 is stored as "12" and must be parsed by the caller, who also has to handle
     * null.
     */
    private String videoCount;
    /**
     * Money values such as tailMoney, handSel, price and productPrice stay as text, so a JSON
     * number written as 19.90 keeps its trailing zero and no arithmetic happens here.
     */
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

    private String allCount;
    private String chatRoomId;
    private String secondImage;
    private String teacherWxNumber;
    private String tid;
    private String chatId;

    private String teacherDesc;
    private String auditionUrl;
    private String isUsed;
    private String specialPrice;
    private String studyLength;
    private String channelId;
    private String catalog;
    private String orderStatus;
    private String validDaysCourse;
    private String discount;
    private String category;
    private String price;
    private String isPeriodOrder;
    private String watchCount;
    private String validTime;
    private String payType;
    private String memberId;
    /**
     * This field follows the same int handling as courseType. A fractional JSON value such as 2.5
     * cannot be read into it and makes objectFromData throw.
     */
    private int productType;
    private String isValid;
    private String teacherId;
    private String createTime;
    private String handSelEtime;
    private String playBackCount;
    private String teacherName;
    private String promotionId;
    private String payTime;

    /**
     * The field is declared apart from the others, but Gson maps it the same way, from the key
     * isLive.
     */
    private String isLive;
    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    /**
     * These are JavaBeans accessors for a property named dataCount, while Gson in objectFromData
     * uses the field name DataCount.
     */
    public int getDataCount() {
        return DataCount;
    }

    /**
     * The parameter is lower-case, so the plain assignment reaches the field without needing this.
     */
    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }

    /**
     * Each call parses one JSON object into a new instance with a fresh default Gson. Unknown keys
     * are ignored, missing keys leave fields null or 0, a null argument returns null, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static NewCourseListBean objectFromData(String str) {

        // Gson sets the fields reflectively and never calls the setters below, so logic added to a
        // setter would not run for parsed records.
        return new Gson().fromJson(str, NewCourseListBean.class);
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

    public int getProductType() {
        return productType;
    }

    /**
     * Any int is accepted; no set of allowed product types is enforced here.
     */
    public void setProductType(int productType) {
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

    public String getSecondImage() {
        return secondImage;
    }

    public void setSecondImage(String secondImage) {
        this.secondImage = secondImage;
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

    /**
     * The raw text is returned, so comparing it with price or productPrice needs numeric parsing:
     * a string comparison would rank "9" above "10".
     */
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

    /**
     * No discounted price is computed in this class; discount, price and specialPrice come back
     * exactly as read.
     */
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

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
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

    /**
     * Time fields such as createTime, payTime and validTime keep whatever text format the JSON
     * used, since no date parsing happens here.
     */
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

    public String getPlayBackCount() {
        return playBackCount;
    }

    public void setPlayBackCount(String playBackCount) {
        this.playBackCount = playBackCount;
    }

    public String getTailMoneyBtime() {
        return tailMoneyBtime;
    }

    public void setTailMoneyBtime(String tailMoneyBtime) {
        this.tailMoneyBtime = tailMoneyBtime;
    }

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

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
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

    /**
     * This returns null when the JSON omitted productPrice, so callers that parse it must check
     * for null first.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
