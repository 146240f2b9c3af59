/*
 * Holds the data for one course as mutable fields with paired getters and setters, and adds no
 * validation, parsing or derived values. Most fields are text, including counts, prices and flags.
 * Beside them sit a few ints, lists of evaluations, tags and labels, and single discount, coupon
 * and activity objects. Values arrive through the setters or the public labelList field, and most
 * getters return the stored value unchanged: null for unset objects and 0 for unset ints. The
 * nested VideoList describes one video of the course and nests its own LabelList; both are
 * Serializable, while the outer class is not.
 */
package com.galtelor.onlinecourse.collection.beans;

import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.evaluation.model.NewLabelListBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one. An instance starts with
 * every field null or 0 and is filled only through setters or the public labelList field.
 */
public class CollectionCourseBean {

    /**
     * Kept and returned exactly as given; nothing in this class reads or interprets it.
     */
    private String bjyVideoId;
    private String isCollection;
    /**
     * goodCount, commentCount, watchCount and videoCount are counts held as String. Nothing here
     * parses them, so a caller doing arithmetic must convert them and deal with null or
     * non-numeric text itself.
     */
    private String goodCount;
    private String commentCount;
    private String watchCount;
    private String videoCount;
    private String catelogCount;
    /**
     * A single String, not a collection; it is stored and returned unchanged like the other text
     * fields.
     */
    private String courseBuyDescList;
    private String validDay;
    /**
     * An int rather than text like the counters above it, so it reads 0 before setLongTime is
     * called and needs no parsing.
     */
    private int longTime;
    private String coverImage;
    private String courseSubName;
    private String courseSubImage;
    private String uploadImage;
    private String uploadName;
    private String sourceType;
    private String allBuyCount;
    private String fontColor;
    /**
     * Like isCollection, isBuy, isVip and isExchange, this is a flag held as String, so callers
     * compare text and an unset flag is null rather than false.
     */
    private String isOver;
    private String labelName;
    private String labelColor;
    private String teacher;
    /**
     * Stored separately from evaluateList; setting the list does not update this count, and
     * setting the count does not touch the list.
     */
    private String evluateCount;
    private String isBuy;
    private String isVip;
    private String isExchange;
    /**
     * Public, unlike the other fields, so code can assign it directly. Doing so has the same
     * effect as setLabelList, and getLabelList returns whatever was assigned either way.
     */
    public List<NewLabelListBean> labelList;
    /**
     * evaluateList, tagList and highLightTagsList hold the list references passed to their
     * setters. Later changes made through the caller's reference therefore show up through the
     * getters.
     */
    private List<EvaluationListBean> evaluateList;
    private List<EvaluationTagBean> tagList;
    private List<HighLightTagEntity> highLightTagsList;
    /**
     * discountDetail and courseCoupon are both kept whatever couponOrDiscount holds; this class
     * does not clear one when the other is set.
     */
    private DiscountDetailEntity discountDetail;
    private CouponEntity courseCoupon;
    /**
     * An int, so an instance that never had it set reports 0, the first of the two values the note
     * lists.
     */
    private int couponOrDiscount;//0:课程折扣 1:优惠券
    private ActivityInfoBean activityInfo;
    /**
     * Held as String while enableGroupBuy is an int, so this status is compared as text such as
     * "1" but the group-buy code as the number 1.
     */
    private String activityStatus;//1进行中 0活动结束
    /**
     * Reads 0 until set, which is neither of the two values the note lists, so a test for 1 or for
     * 2 alone leaves 0 unhandled.
     */
    private int enableGroupBuy;//1 支持拼团 2不支持拼团


    /**
     * Stored and returned unchanged; no method in this class uses it.
     */
    private String token;
    /**
     * Text like price and oldPrice; this class does not compute it from them or from
     * discountDetail.
     */
    private String discountPrice;

    /**
     * The nested VideoList carries its own courseId, which is not linked to this one.
     */
    private String courseId;
    private String courseName;
    /**
     * price and oldPrice are text with no numeric form stored, so comparing or formatting them is
     * left to the caller.
     */
    private String price;
    private String oldPrice;
    private String cateGory;
    private String cateGoryParent;
    private String courseDescUpdate;
    private String view;

    private String videoUrl;//课程免费试听视频
    /**
     * The element type is the nested CollectionCourseBean.VideoList declared below. It is distinct
     * from the VideoList nested in CollectionModuleBean even though the names match.
     */
    private List<VideoList> videoList;//视频列表
    /**
     * courseImage, coverImage, courseSubImage and uploadImage are separate fields, and none falls
     * back to another when null.
     */
    private String courseImage;
    private String buyCount;
    private String point;
    private String buyDesc;
    private String isSubscription;

    /**
     * Independent of isCollection; setting one leaves the other unchanged.
     */
    private String isLikeCollection;

    /**
     * Plain assignment, with no check that the value is numeric or lower than price.
     */
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Returns the stored ActivityInfoBean reference itself, so changes made through the returned
     * object are seen by every later caller.
     */
    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getCatelogCount() {
        return catelogCount;
    }

    public void setCatelogCount(String catelogCount) {
        this.catelogCount = catelogCount;
    }
    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getBuyDesc() {
        return buyDesc;
    }

    public void setBuyDesc(String buyDesc) {
        this.buyDesc = buyDesc;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    public String getIsExchange() {
        return isExchange;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getView() {
        return view;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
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
     * Accepts any int, including negative values; no range is enforced.
     */
    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public int getLongTime() {
        return longTime;
    }

    /**
     * Writes courseSubName, the field getCourseSubName reads, so the pair works as one property
     * even though the two method names differ.
     */
    public void setSubCourseName(String courseSubName) {
        this.courseSubName = courseSubName;
    }

    public String getCourseSubName() {
        return courseSubName;
    }

    /**
     * Replaces this reference only; courseCoupon and couponOrDiscount stay as they were.
     */
    public void setDiscountDetail(DiscountDetailEntity discountDetail) {
        this.discountDetail = discountDetail;
    }

    public DiscountDetailEntity getDiscountDetail() {
        return discountDetail;
    }

    public void setCourseCoupon(CouponEntity courseCoupon) {
        this.courseCoupon = courseCoupon;
    }

    public CouponEntity getCourseCoupon() {
        return courseCoupon;
    }

    /**
     * Stores any int without checking it against the two values in the field note.
     */
    public void setCouponOrDiscount(int couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public int getCouponOrDiscount() {
        return couponOrDiscount;
    }

    /**
     * Stores any int; values other than 1 and 2 are kept as given.
     */
    public void setEnableGroupBuy(int enableGroupBuy) {
        this.enableGroupBuy = enableGroupBuy;
    }

    public int getEnableGroupBuy() {
        return enableGroupBuy;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    public String getSourceType(){
        return "9";
    }

    /**
     * Static, so an entry can be created without a CollectionCourseBean, as new
     * CollectionCourseBean.VideoList(). It declares no serialVersionUID, so the JVM derives one
     * from the class structure. Changing its members changes that id, which stops earlier
     * serialized entries from being read back.
     */
    public static class VideoList implements Serializable{

        /**
         * This and the other text fields below are stored and returned unchanged. Counts, sizes,
         * lengths and times here are all text and are never parsed in this class.
         */
        private String videoId;
        private String isBuckShee;
        private String videoName;
        private String courseId;
        private String videoSize;
        private String videoUrl;
        private String videoLength;
        private String videoImage;
        private String cateGory;
        private String goodCount;
        private String watchCount;
        private String sort;
        private String presentTime;
        private String endTime;
        private String sizeTime;
        /**
         * The per-video price, independent of the course-level price on the outer bean.
         */
        private String price;
        private String videoStatus;
        private String isEnd;

        /**
         * An int, so an entry that never had it set reads 0, the first state the note lists.
         */
        private int type;//直播状态0:回看 1:直播  2:预告
        /**
         * Text, so callers compare against "0" or "1" as strings; an unset value reads null, which
         * matches neither.
         */
        private String flag;//0:免费/未购买 1:已购买
        /**
         * A boolean whose accessors isPromotion and setPromotion describe a property called
         * promotion; it reads false until set.
         */
        private boolean isPromotion;//是否限时优惠
        public boolean isPromotion() {
            return isPromotion;
        }

        public void setPromotion(boolean promotion) {
            isPromotion = promotion;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoLength(String videoLength) {
            this.videoLength = videoLength;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setCateGory(String cateGory) {
            this.cateGory = cateGory;
        }

        public String getCateGory() {
            return cateGory;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setWatchCount(String watchCount) {
            this.watchCount = watchCount;
        }

        public String getWatchCount() {
            return watchCount;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        public void setPresentTime(String presentTime) {
            this.presentTime = presentTime;
        }

        public String getPresentTime() {
            return presentTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setSizeTime(String sizeTime) {
            this.sizeTime = sizeTime;
        }

        public String getSizeTime() {
            return sizeTime;
        }

        public void setIsBuckShee(String isBuckShee) {
            this.isBuckShee = isBuckShee;
        }

        public String getIsBuckShee() {
            return isBuckShee;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }
        /**
         * Public, so it can be set directly as well as through the accessors. Its element type
         * LabelList is an inner class that implements Serializable, so its entries serialize
         * along with this entry.
         */
        public List<LabelList> labelList;

        public List<LabelList> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelList> labelList) {
            this.labelList = labelList;
        }

        /**
         * Not static, so each instance holds a hidden reference to the VideoList it belongs to and
         * must be made through an existing entry, as entry.new LabelList(). Serializing a label
         * therefore also writes out that enclosing entry.
         */
        public class LabelList implements Serializable{

            /**
             * The accessors sit above the fields they use; Java allows this, so the order has no
             * effect.
             */
            public void setLabelId(String labelId) { this.labelId = labelId; }
            public String getLabelId() { return labelId; }
            public void setLabelName(String labelName) { this.labelName = labelName; }
            public String getLabelName() { return labelName; }
            public void setLabelColor(String labelColor) { this.labelColor = labelColor; }
            public String getLabelColor() { return labelColor; }
            public void setBgColor(String bgColor) { this.bgColor = bgColor; }
            public String getBgColor() { return bgColor; }
            public void setLabelLevel(String labelLevel) { this.labelLevel = labelLevel; }
            public String getLabelLevel() { return labelLevel; }
            public void setProductId(String productId) { this.productId = productId; }
            public String getProductId() { return productId; }
            /**
             * labelId through productId are plain text, kept and returned unchanged.
             */
            private String labelId;
            private String labelName;
            private String labelColor;
            private String bgColor;
            private String labelLevel;
            private String productId;

        }
    }

    public String getCateGoryParent() {
        return cateGoryParent;
    }

    public void setCateGoryParent(String cateGoryParent) {
        this.cateGoryParent = cateGoryParent;
    }

    public String getCateGory() {
        return cateGory;
    }

    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getCourseDescUpdate() {
        return courseDescUpdate;
    }

    public void setCourseDescUpdate(String courseDescUpdate) {
        this.courseDescUpdate = courseDescUpdate;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setVideoList was never called, so
     * callers iterating it need a null check.
     */
    public List<VideoList> getVideoList() {
        return videoList;
    }

    /**
     * Keeps the caller's list reference; adding to that list later changes what getVideoList
     * returns.
     */
    public void setVideoList(List<VideoList> videoList) {
        this.videoList = videoList;
    }

    public String getCourseBuyDescList() {
        return courseBuyDescList;
    }

    public void setCourseBuyDescList(String courseBuyDescList) {
        this.courseBuyDescList = courseBuyDescList;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseSubImage(String courseSubImage) {
        this.courseSubImage = courseSubImage;
    }

    public String getCourseSubImage() {
        return courseSubImage;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getAllBuyCount() {
        return allBuyCount;
    }

    public void setAllBuyCount(String allBuyCount) {
        this.allBuyCount = allBuyCount;
    }

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public String getEvluateCount() {
        return evluateCount;
    }

    public void setEvluateCount(String evluateCount) {
        this.evluateCount = evluateCount;
    }

    /**
     * Returns the list reference passed to setEvaluateList, or null before that call; to a caller,
     * an empty list and null are distinct states.
     */
    public List<EvaluationListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluationListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<EvaluationTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<EvaluationTagBean> tagList) {
        this.tagList = tagList;
    }

    /**
     * Reads the public labelList field, so it also returns values assigned to that field directly.
     */
    public List<NewLabelListBean> getLabelList() {
        return labelList;
    }

    /**
     * Equivalent to assigning the public labelList field.
     */
    public void setLabelList(List<NewLabelListBean> labelList) {
        this.labelList = labelList;
    }
    /**
     * Returns the price text as stored; for example "99.00" stays a String and is neither rounded
     * nor parsed here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsSubscription() {
        return isSubscription;
    }

    public void setIsSubscription(String isSubscription) {
        this.isSubscription = isSubscription;
    }

    public String getIsLikeCollection() {
        return isLikeCollection;
    }

    public void setIsLikeCollection(String isLikeCollection) {
        this.isLikeCollection = isLikeCollection;
    }

}
