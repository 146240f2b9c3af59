/*
 * Carries the data for one material entry as plain mutable state. It holds String fields for
 * names, ids, prices, counts, images and flag-like values, plus one int, one activity object and
 * several lists of evaluation and label beans. No method derives, converts or checks anything:
 * each getter returns its field and each setter overwrites it. Any parsing of the string-typed
 * counts, prices and flags therefore happens in the code that reads them. Object fields start as
 * null and enableGroupBuy starts as 0 until a setter runs.
 */
package com.galtelor.onlinecourse.material.bean;

import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;
import com.galtelor.onlinecourse.evaluation.model.NewLabelListBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;

import java.util.List;

/**
 * There is no declared constructor, so Java supplies a public no-argument one. Instances are
 * filled field by field through setters, and nothing enforces that a field has been set before it
 * is read.
 */
public class MaterialListBean {
    private String materialName;
    private String materialId;
    /**
     * Counts such as this one are kept as text, so sorting or summing them needs a parse in the
     * caller, which must cope with null or non-numeric text.
     */
    private String materialWatch;
    private String materialSubscribe;
    private String materialSub;
    private String materialDesc;
    private String materialStatus;
    /**
     * Price and oldPrice are separate Strings with no link kept between them. Nothing here checks
     * that either one is a number or that one is lower than the other.
     */
    private String price;
    private String updateImage;
    private String materialImage;
    private String indexImage;
    /**
     * Stored apart from materialWatch and materialSubscribe; the class never combines or compares
     * the two pairs of values.
     */
    private String fakeWatch;
    private String fakeSubscribe;
    /**
     * Flag-like values such as isBuy, isSubscribe, isCollection, isExchange and isOver are Strings
     * rather than booleans, so callers compare text. A null here means the setter was never
     * called, not a false value.
     */
    private String isBuy;
    private String isSubscribe;
    private String bjyVideoId;
    private String token;
    /**
     * Setters for list fields store the caller's list reference, and getters hand back that same
     * reference. Changes made through the caller's list or the returned list therefore show up in
     * this bean, and a null list is stored as given.
     */
    private List<NewLabelListBean> labelList;

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    /**
     * In Java a field may be declared after the accessors that use it; its position has no effect
     * on behaviour or on its null default.
     */
    private String isOver;

    public String getBjyVideoId() {
        return bjyVideoId;
    }

    public void setBjyVideoId(String bjyVideoId) {
        this.bjyVideoId = bjyVideoId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    private String isCollection;

    private String catelogCount;
    private String point;
    private String buyDesc;
    private String buyCount;
    private String videoUrl;

    public void setIsExchange(String isExchange) {
        this.isExchange = isExchange;
    }

    public String getIsExchange() {
        return isExchange;
    }

    /**
     * This is the only primitive field. When unset it reads as 0 rather than null, so callers
     * cannot tell an absent value from an explicit 0.
     */
    public void setEnableGroupBuy(int enableGroupBuy) {
        this.enableGroupBuy = enableGroupBuy;
    }

    public int getEnableGroupBuy() {
        return enableGroupBuy;
    }

    private int enableGroupBuy;

    /*活动状态*/
    private String activityStatus;
    /**
     * Holds the given object by reference with no null check. activityStatus is kept separately,
     * and nothing here keeps the two consistent with each other.
     */
    private ActivityInfoBean activityInfo;
    private String isExchange;

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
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

    public List<EvaluationListBean> getEvaluateListNew() {
        return evaluateListNew;
    }

    public void setEvaluateListNew(List<EvaluationListBean> evaluateListNew) {
        this.evaluateListNew = evaluateListNew;
    }

    /**
     * Two evaluation lists of the same element type are kept side by side; setting one never
     * touches the other, so callers choose which one they read.
     */
    private List<EvaluationListBean> evaluateListNew;

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    private String oldPrice;
    /**
     * Kept independently of the evaluation lists, so its text need not match either list's size,
     * and neither setter updates it.
     */
    private String evluateCount;

    public String getEvluateCount() {
        return evluateCount;
    }

    public void setEvluateCount(String evluateCount) {
        this.evluateCount = evluateCount;
    }

    private List<EvaluationTagBean> tagList;

    public List<EvaluationTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<EvaluationTagBean> tagList) {
        this.tagList = tagList;
    }

    private List<EvaluationListBean> evaluateList;

    public List<EvaluationListBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluationListBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialWatch(String materialWatch) {
        this.materialWatch = materialWatch;
    }

    public String getMaterialWatch() {
        return materialWatch;
    }

    public void setMaterialSubscribe(String materialSubscribe) {
        this.materialSubscribe = materialSubscribe;
    }

    public String getMaterialSubscribe() {
        return materialSubscribe;
    }

    public void setMaterialSub(String materialSub) {
        this.materialSub = materialSub;
    }

    public String getMaterialSub() {
        return materialSub;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public void setMaterialStatus(String materialStatus) {
        this.materialStatus = materialStatus;
    }

    public String getMaterialStatus() {
        return materialStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setUpdateImage(String updateImage) {
        this.updateImage = updateImage;
    }

    public String getUpdateImage() {
        return updateImage;
    }

    public void setMaterialImage(String materialImage) {
        this.materialImage = materialImage;
    }

    public String getMaterialImage() {
        return materialImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setFakeWatch(String fakeWatch) {
        this.fakeWatch = fakeWatch;
    }

    public String getFakeWatch() {
        return fakeWatch;
    }

    public void setFakeSubscribe(String fakeSubscribe) {
        this.fakeSubscribe = fakeSubscribe;
    }

    public String getFakeSubscribe() {
        return fakeSubscribe;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setLabelList(List<NewLabelListBean> labelList) {
        this.labelList = labelList;
    }

    public List<NewLabelListBean> getLabelList() {
        return labelList;
    }
}
