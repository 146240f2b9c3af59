/*
 * Holds the parsed payload for a material detail view: the material itself, an optional activity,
 * a comment count, a coupon-or-discount flag and a list of recommended materials. Gson fills the
 * top-level object and its nested static classes from JSON, matching each field by its
 * @SerializedName key or, where there is none, by the field name. Gson writes to the fields
 * directly, so none of the setters run during parsing and any logic added to them would not apply
 * to parsed data. Nothing here converts or checks values: prices, counts, times and flags stay as
 * the strings sent, and callers read them through the getters.
 */
package com.galtelor.onlinecourse.material.bean;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;

import java.util.List;

/**
 * Root of the detail response; every object-typed field stays null when its key is missing from
 * the JSON, and only the primitive int field falls back to 0.
 */
public class MaterialGuideBean {
    /**
     * The JSON key "userDetail" differs from the field name, so renaming the field is harmless but
     * changing the annotation would stop this value from being filled.
     */
    @SerializedName("userDetail")
    private InsDetailBean insDetail;
    @SerializedName("materialInfo")
    private MaterialInfoDTO materialInfo;
    /**
     * Kept as a string even though it is a count; a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    @SerializedName("commentCount")
    private String commentCount;
    /**
     * Each element is a RecommendMaterialDTO parsed with the same keys as the main material's
     * first block; the list is null, not empty, when the key is absent.
     */
    @SerializedName("recommendMaterial")
    private List<RecommendMaterialDTO> recommendMaterial;
    /**
     * No annotation, so Gson reads it from the key "couponOrDiscount"; being a primitive int it
     * reads 0 both when the key is missing and when nothing sets it.
     */
    private int couponOrDiscount; //课程优惠信息


    /**
     * Plain assignment with no range check; only code that builds or changes the bean by hand
     * calls this, because Gson sets the field directly.
     */
    public void setCouponOrDiscount(int couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public int getCouponOrDiscount() {
        return couponOrDiscount;
    }
    public void setInsDetail(InsDetailBean insDetail) {
        this.insDetail = insDetail;
    }

    /**
     * Returns the object bound to the "userDetail" key, or null when the response lacked it.
     */
    public InsDetailBean getInsDetail() {
        return insDetail;
    }

    /**
     * 活动信息
     */
    private com.galtelor.onlinecourse.material.bean.MaterialGuideBean.ActivityInfo activityInfo;

    /**
     * Null unless the response carried an "activityInfo" object; callers must check before reading
     * any activity field.
     */
    public com.galtelor.onlinecourse.material.bean.MaterialGuideBean.ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(com.galtelor.onlinecourse.material.bean.MaterialGuideBean.ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * All eight fields are plain strings read from keys equal to their names, since none carries
     * an annotation; begin and end times, counts and amounts are kept unparsed, so any comparison
     * or arithmetic happens in the caller.
     */
    public static class ActivityInfo {
        private String beginTime; //活动开始时间
        private String endTime;  //活动结束时间
        private String activityStatus; //当前时间点活动状态
        /**
         * A count delivered as text; a missing key leaves it null rather than "0".
         */
        private String canBuyCount;  //活动可购买次数
        private String activityId;  //活动id
        /**
         * Stored separately from subPrice; nothing in this class relates the two amounts or checks
         * that either is numeric.
         */
        private String discountPrice; //优惠金额
        private String activityType; //活动类型
        private String subPrice;  //满减活动

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getCanBuyCount() {
            return canBuyCount;
        }

        public void setCanBuyCount(String canBuyCount) {
            this.canBuyCount = canBuyCount;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        /**
         * Returns the raw string from the JSON, with no formatting or rounding applied.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSubPrice() {
            return subPrice;
        }

        public void setSubPrice(String subPrice) {
            this.subPrice = subPrice;
        }
    }

    /**
     * Null when the "materialInfo" key is missing; most detail fields live in this nested object,
     * so callers should guard this call first.
     */
    public MaterialInfoDTO getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(MaterialInfoDTO materialInfo) {
        this.materialInfo = materialInfo;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later reader of this bean.
     */
    public List<RecommendMaterialDTO> getRecommendMaterial() {
        return recommendMaterial;
    }

    /**
     * Replaces the reference outright; passing null clears the list, with no empty-list fallback.
     */
    public void setRecommendMaterial(List<RecommendMaterialDTO> recommendMaterial) {
        this.recommendMaterial = recommendMaterial;
    }


    /**
     * Carries the main material's fields: a block of annotated keys shared with
     * RecommendMaterialDTO, a second annotated block only this class has, and a set of unannotated
     * fields that Gson binds by their own names. Strings hold ids, prices, flags and counts as
     * sent; only enableGroupBuy and viewCount are primitives, so they alone default to 0 when
     * absent.
     */
    public static class MaterialInfoDTO {
        @SerializedName("materialId")
        private String materialId;
        @SerializedName("materialName")
        private String materialName;
        @SerializedName("materialWatch")
        private String materialWatch;
        @SerializedName("materialSub")
        private String materialSub;
        @SerializedName("materialDesc")
        private String materialDesc;
        @SerializedName("materialStatus")
        private String materialStatus;
        /**
         * Price, oldPrice and discountPrice are three independent strings; nothing here derives
         * one from another or compares them.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("updateImage")
        private String updateImage;
        @SerializedName("materialImage")
        private String materialImage;
        /**
         * Read from its own key "fakeWatch", independent of materialWatch; the class never
         * combines or chooses between the two.
         */
        @SerializedName("fakeWatch")
        private String fakeWatch;
        /**
         * Flag values arrive as strings, so callers compare text and must allow for null when the
         * key is missing.
         */
        @SerializedName("isBuy")
        private String isBuy;
        @SerializedName("isSubscribe")
        private String isSubscribe;
        /**
         * Parsed into LabelListBean objects; a missing key gives null, an empty JSON array gives
         * an empty list.
         */
        @SerializedName("labelList")
        private List<LabelListBean> labelList;
        /**
         * The key is spelled exactly as the JSON sends it; the annotation pins that spelling, so
         * correcting the field name is harmless but correcting the key would break parsing.
         */
        @SerializedName("evluateCount")
        private String evluateCount;
        /**
         * Declared as a string, so the JSON must send a string here; Gson throws if this key holds
         * an array or object.
         */
        @SerializedName("tagList")
        private String tagList;
        @SerializedName("evaluateList")
        private String evaluateList;
        /**
         * Kept apart from evaluateList under its own key; both are strings, so any structured
         * content inside has to be parsed by the caller.
         */
        @SerializedName("evaluateListNew")
        private String evaluateListNew;
        @SerializedName("oldPrice")
        private String oldPrice;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("buyCount")
        private String buyCount;
        @SerializedName("buyDesc")
        private String buyDesc;
        @SerializedName("point")
        private String point;
        @SerializedName("catelogCount")
        private String catelogCount;
        @SerializedName("isCollection")
        private String isCollection;
        /**
         * Stored next to token as plain strings; the class neither links nor checks them.
         */
        @SerializedName("bjyVideoId")
        private String bjyVideoId;
        @SerializedName("token")
        private String token;
        @SerializedName("isOver")
        private String isOver;
        @SerializedName("imageDetail")
        private String imageDetail;
        @SerializedName("vipId")
        private String vipId;
        @SerializedName("teacherName")
        private String teacherName;
        /**
         * Holds whatever value the JSON sends for "categoryParent", unparsed.
         */
        @SerializedName("categoryParent")
        private String categoryParent;
        @SerializedName("isCollect")
        private String isCollect;
        @SerializedName("sort")
        private String sort;
        @SerializedName("teacher")
        private String teacher;
        /**
         * A second purchase count beside buyCount; both are kept as sent, and this class never
         * adds, compares or picks between them.
         */
        @SerializedName("allBuyCount")
        private String allBuyCount;
        @SerializedName("uploadName")
        private String uploadName;
        @SerializedName("uploadImage")
        private String uploadImage;
        @SerializedName("isMark")
        private String isMark;
        @SerializedName("validTime")
        private String validTime;
        @SerializedName("markTeacherId")
        private String markTeacherId;
        @SerializedName("sourceType")
        private String sourceType;

        /**
         * No annotation, so Gson reads key "enableGroupBuy"; as an int it is 0 when absent, so an
         * absent key and an explicit 0 look the same to callers.
         */
        private int enableGroupBuy; //是否允许拼团
        /**
         * Bound from key "correctionTeacherList"; null when absent, otherwise one
         * CorrectionTeacherBean per JSON element.
         */
        private List<CorrectionTeacherBean> correctionTeacherList; //详情页面纠错老师列表
        private String subCourseName; //集合课子课程名称
        /**
         * Boxed Integer, unlike the int fields, so a missing key leaves null; unboxing it into an
         * int without a null check would throw.
         */
        private Integer longTime;  //测评试题的时长
        private String validDay;  //课程有效期时间
        /**
         * Bound from "highLightTagsList" into HighLightTagEntity objects; null when the key is
         * absent.
         */
        private List<HighLightTagEntity> highLightTagsList;// 高亮标签列表
        /**
         * Held separately from price and oldPrice; no code here fills it from them when it is
         * missing.
         */
        private String discountPrice;   //现支付价格
        /**
         * A nested object from key "discountDetail", parsed by DiscountDetailEntity's own field
         * rules.
         */
        private DiscountDetailEntity discountDetail;
        /**
         * Bound from key "courseCoupon" as a CouponEntity; null when absent.
         */
        private CouponEntity courseCoupon;          // 折扣券
        private String isExchange;
        private String correctionValidDay;
        /**
         * Kept as one string; nothing here splits it into bounds or checks its format.
         */
        private String priceRange;

        public void setPriceRange(String priceRange){
            this.priceRange = priceRange;
        }

        public String getPriceRange(){
            return priceRange;
        }

        /**
         * Int bound from key "viewCount"; it is separate from the string field view below, and
         * nothing keeps the two in step.
         */
        private int viewCount;

        public void setViewCount(int  viewCount){
            this.viewCount = viewCount;
        }

        /**
         * Returns 0 both when the key was missing and when the server sent 0.
         */
        public int getViewCount(){
            return viewCount;
        }

        /**
         * String bound from key "view", parsed independently of viewCount.
         */
        private String view;

        public void setView(String view){
            this.view = view;
        }

        public String getView(){
            return view;
        }

        public void setCorrectionValidDay(String correctionValidDay) {
            this.correctionValidDay = correctionValidDay;
        }

        public String getCorrectionValidDay() {
            return correctionValidDay;
        }

        public void setIsExchange(String isExchange) {
            this.isExchange = isExchange;
        }

        public String getIsExchange() {
            return isExchange;
        }

        public void setCourseCoupon(CouponEntity courseCoupon) {
            this.courseCoupon = courseCoupon;
        }

        public CouponEntity getCourseCoupon() {
            return courseCoupon;
        }

        public void setDiscountDetail(DiscountDetailEntity discountDetail) {
            this.discountDetail = discountDetail;
        }

        public DiscountDetailEntity getDiscountDetail() {
            return discountDetail;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setHighLightTagsList(List<HighLightTagEntity> highLightTagsList) {
            this.highLightTagsList = highLightTagsList;
        }

        public List<HighLightTagEntity> getHighLightTagsList() {
            return highLightTagsList;
        }

        public void setValidDay(String validDay) {
            this.validDay = validDay;
        }

        public String getValidDay() {
            return validDay;
        }

        /**
         * Accepts null, which getLongTime then returns as is.
         */
        public void setLongTime(Integer longTime) {
            this.longTime = longTime;
        }

        public Integer getLongTime() {
            // May return null; callers doing arithmetic must check first.
            return longTime;
        }


        public void setSubCourseName(String subCourseName) {
            this.subCourseName = subCourseName;
        }

        public String getSubCourseName() {
            return subCourseName;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * through here.
         */
        public void setCorrectionTeacherList(List<CorrectionTeacherBean> correctionTeacherList) {
            this.correctionTeacherList = correctionTeacherList;
        }

        public List<CorrectionTeacherBean> getCorrectionTeacherList() {
            return correctionTeacherList;
        }

        public void setEnableGroupBuy(int enableGroupBuy) {
            this.enableGroupBuy = enableGroupBuy;
        }

        /**
         * Returns the raw int; the class gives no meaning to values other than what callers infer.
         */
        public int getEnableGroupBuy() {
            return enableGroupBuy;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }


        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        /**
         * Returns the string exactly as parsed, with no numeric check.
         */
        public String getAllBuyCount() {
            return allBuyCount;
        }

        public void setAllBuyCount(String allBuyCount) {
            this.allBuyCount = allBuyCount;
        }

        public String getUploadName() {
            return uploadName;
        }

        public void setUploadName(String uploadName) {
            this.uploadName = uploadName;
        }

        public String getUploadImage() {
            return uploadImage;
        }

        public void setUploadImage(String uploadImage) {
            this.uploadImage = uploadImage;
        }

        /**
         * A string flag like the others; null when absent, so equality checks should be null-safe.
         */
        public String getIsMark() {
            return isMark;
        }

        public void setIsMark(String isMark) {
            this.isMark = isMark;
        }

        /**
         * Kept beside validDay and correctionValidDay as three independent strings; none is
         * derived from another here.
         */
        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public String getMarkTeacherId() {
            return markTeacherId;
        }

        public void setMarkTeacherId(String markTeacherId) {
            this.markTeacherId = markTeacherId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialWatch() {
            return materialWatch;
        }

        public void setMaterialWatch(String materialWatch) {
            this.materialWatch = materialWatch;
        }

        public String getMaterialSub() {
            return materialSub;
        }

        public void setMaterialSub(String materialSub) {
            this.materialSub = materialSub;
        }

        public String getMaterialDesc() {
            return materialDesc;
        }

        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public String getMaterialStatus() {
            return materialStatus;
        }

        public void setMaterialStatus(String materialStatus) {
            this.materialStatus = materialStatus;
        }

        /**
         * Raw price text; parse it before any sum or comparison.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUpdateImage() {
            return updateImage;
        }

        public void setUpdateImage(String updateImage) {
            this.updateImage = updateImage;
        }

        public String getMaterialImage() {
            return materialImage;
        }

        public void setMaterialImage(String materialImage) {
            this.materialImage = materialImage;
        }

        public String getFakeWatch() {
            return fakeWatch;
        }

        public void setFakeWatch(String fakeWatch) {
            this.fakeWatch = fakeWatch;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(String isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        /**
         * Returns the stored list reference; it may be null.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        /**
         * Getter and setter keep the field's spelling, so callers use these names.
         */
        public String getEvluateCount() {
            return evluateCount;
        }

        public void setEvluateCount(String evluateCount) {
            this.evluateCount = evluateCount;
        }

        /**
         * Returns the raw string; the class never splits it into tags.
         */
        public String getTagList() {
            return tagList;
        }

        public void setTagList(String tagList) {
            this.tagList = tagList;
        }

        public String getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(String evaluateList) {
            this.evaluateList = evaluateList;
        }

        public String getEvaluateListNew() {
            return evaluateListNew;
        }

        public void setEvaluateListNew(String evaluateListNew) {
            this.evaluateListNew = evaluateListNew;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyDesc() {
            return buyDesc;
        }

        public void setBuyDesc(String buyDesc) {
            this.buyDesc = buyDesc;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCatelogCount() {
            return catelogCount;
        }

        public void setCatelogCount(String catelogCount) {
            this.catelogCount = catelogCount;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getBjyVideoId() {
            return bjyVideoId;
        }

        public void setBjyVideoId(String bjyVideoId) {
            this.bjyVideoId = bjyVideoId;
        }

        /**
         * Returns the stored string unchanged.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsOver() {
            return isOver;
        }

        public void setIsOver(String isOver) {
            this.isOver = isOver;
        }

        public String getImageDetail() {
            return imageDetail;
        }

        public void setImageDetail(String imageDetail) {
            this.imageDetail = imageDetail;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCategoryParent() {
            return categoryParent;
        }

        public void setCategoryParent(String categoryParent) {
            this.categoryParent = categoryParent;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * Sort value kept as text, so comparing two values as strings orders them lexically, not
         * numerically.
         */
        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        // Always reports source type "9", regardless of the stored value
        public String getSourceType() {
            return "9";
        }


    }

    /**
     * Shared by MaterialInfoDTO and RecommendMaterialDTO through their labelList fields; its four
     * string fields carry no annotations, so Gson binds them by field name.
     */
    public static class LabelListBean {
        private String labelId;
        private String labelName;
        /**
         * Both colours are stored as raw strings; turning them into colour values is left to the
         * caller, which must handle null or malformed text.
         */
        private String labelColor;
        private String bgColor;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getLabelColor() {
            return labelColor;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * Recommended entries parsed with the same 33 annotated keys as the first block of
     * MaterialInfoDTO, but without that class's extra fields, so teacher, price range, discount
     * and coupon data are not present on recommendations. The two classes share no supertype, so
     * code handling both must read each one separately.
     */
    public static class RecommendMaterialDTO {
        @SerializedName("materialId")
        private String materialId;
        @SerializedName("materialName")
        private String materialName;
        @SerializedName("materialWatch")
        private String materialWatch;
        @SerializedName("materialSub")
        private String materialSub;
        @SerializedName("materialDesc")
        private String materialDesc;
        @SerializedName("materialStatus")
        private String materialStatus;
        @SerializedName("price")
        private String price;
        @SerializedName("updateImage")
        private String updateImage;
        @SerializedName("materialImage")
        private String materialImage;
        @SerializedName("fakeWatch")
        private String fakeWatch;
        @SerializedName("isBuy")
        private String isBuy;
        @SerializedName("isSubscribe")
        private String isSubscribe;
        /**
         * Uses the same LabelListBean type as MaterialInfoDTO, so a change to that class affects
         * labels in both places.
         */
        @SerializedName("labelList")
        private List<LabelListBean> labelList;
        /**
         * Same key spelling as in MaterialInfoDTO; the two annotations must stay identical for
         * both to parse.
         */
        @SerializedName("evluateCount")
        private String evluateCount;
        @SerializedName("tagList")
        private String tagList;
        @SerializedName("evaluateList")
        private String evaluateList;
        @SerializedName("evaluateListNew")
        private String evaluateListNew;
        @SerializedName("oldPrice")
        private String oldPrice;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("buyCount")
        private String buyCount;
        @SerializedName("buyDesc")
        private String buyDesc;
        /**
         * Kept as an unparsed string, like every other value in this class.
         */
        @SerializedName("point")
        private String point;
        @SerializedName("catelogCount")
        private String catelogCount;
        @SerializedName("isCollection")
        private String isCollection;
        /**
         * Parsed from the same key as in MaterialInfoDTO; each recommended entry carries its own
         * value.
         */
        @SerializedName("bjyVideoId")
        private String bjyVideoId;
        @SerializedName("token")
        private String token;
        @SerializedName("isOver")
        private String isOver;
        @SerializedName("imageDetail")
        private String imageDetail;
        @SerializedName("vipId")
        private String vipId;
        @SerializedName("teacherName")
        private String teacherName;
        @SerializedName("categoryParent")
        private String categoryParent;
        @SerializedName("isCollect")
        private String isCollect;
        @SerializedName("sort")
        private String sort;

        /**
         * Returns null if the entry's JSON object had no "materialId" key; nothing here skips such
         * entries.
         */
        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialWatch() {
            return materialWatch;
        }

        public void setMaterialWatch(String materialWatch) {
            this.materialWatch = materialWatch;
        }

        public String getMaterialSub() {
            return materialSub;
        }

        public void setMaterialSub(String materialSub) {
            this.materialSub = materialSub;
        }

        public String getMaterialDesc() {
            return materialDesc;
        }

        public void setMaterialDesc(String materialDesc) {
            this.materialDesc = materialDesc;
        }

        public String getMaterialStatus() {
            return materialStatus;
        }

        public void setMaterialStatus(String materialStatus) {
            this.materialStatus = materialStatus;
        }

        /**
         * Raw price text per entry; callers must parse before comparing prices between entries.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUpdateImage() {
            return updateImage;
        }

        public void setUpdateImage(String updateImage) {
            this.updateImage = updateImage;
        }

        public String getMaterialImage() {
            return materialImage;
        }

        public void setMaterialImage(String materialImage) {
            this.materialImage = materialImage;
        }

        public String getFakeWatch() {
            return fakeWatch;
        }

        public void setFakeWatch(String fakeWatch) {
            this.fakeWatch = fakeWatch;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(String isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        /**
         * Returns the stored list reference, which may be null.
         */
        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public String getEvluateCount() {
            return evluateCount;
        }

        public void setEvluateCount(String evluateCount) {
            this.evluateCount = evluateCount;
        }

        public String getTagList() {
            return tagList;
        }

        public void setTagList(String tagList) {
            this.tagList = tagList;
        }

        public String getEvaluateList() {
            return evaluateList;
        }

        public void setEvaluateList(String evaluateList) {
            this.evaluateList = evaluateList;
        }

        public String getEvaluateListNew() {
            return evaluateListNew;
        }

        public void setEvaluateListNew(String evaluateListNew) {
            this.evaluateListNew = evaluateListNew;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyDesc() {
            return buyDesc;
        }

        public void setBuyDesc(String buyDesc) {
            this.buyDesc = buyDesc;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCatelogCount() {
            return catelogCount;
        }

        public void setCatelogCount(String catelogCount) {
            this.catelogCount = catelogCount;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getBjyVideoId() {
            return bjyVideoId;
        }

        public void setBjyVideoId(String bjyVideoId) {
            this.bjyVideoId = bjyVideoId;
        }

        /**
         * Returns this entry's own token string, kept apart from the main material's token.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsOver() {
            return isOver;
        }

        public void setIsOver(String isOver) {
            this.isOver = isOver;
        }

        public String getImageDetail() {
            return imageDetail;
        }

        public void setImageDetail(String imageDetail) {
            this.imageDetail = imageDetail;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCategoryParent() {
            return categoryParent;
        }

        public void setCategoryParent(String categoryParent) {
            this.categoryParent = categoryParent;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * Returns the raw sort string; ordering entries by it as text differs from numeric order.
         */
        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }


    }
}
