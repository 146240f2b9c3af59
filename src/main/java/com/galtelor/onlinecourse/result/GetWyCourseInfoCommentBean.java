/*
 * Aggregates several parts of one response: a tag list, an InsDetailBean, an ActivityInfoBean, a
 * string, a CommentInfo and a CollectionCourseBean. Each is stored and returned exactly as given.
 */
package com.galtelor.onlinecourse.result;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.collection.beans.CollectionCourseBean;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

import java.util.List;

public class GetWyCourseInfoCommentBean {


    private List<HighLightTagEntity> highLightTagsList;

    // Sent by the server as "userDetail"
    @SerializedName("userDetail")
    private InsDetailBean insDetail;

    private ActivityInfoBean activityInfo;

    /**
     * Held as a String; the class does no parsing of it.
     */
    private String couponOrDiscount;

    private CommentInfo commentInfo;

    private CollectionCourseBean wyCourseNew;

    public void setHighLightTagsList(List<HighLightTagEntity> highLightTagsList) {
        this.highLightTagsList = highLightTagsList;
    }

    public List<HighLightTagEntity> getHighLightTagsList() {
        return highLightTagsList;
    }

    /**
     * Gson reads and writes the field directly, so this setter and its getter play no part in
     * mapping the userDetail key.
     */
    public void setInsDetail(InsDetailBean insDetail) {
        this.insDetail = insDetail;
    }

    public InsDetailBean getInsDetail() {
        return insDetail;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getCouponOrDiscount() {
        return couponOrDiscount;
    }

    public void setCouponOrDiscount(String couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public CollectionCourseBean getWyCourseNew() {
        return wyCourseNew;
    }

    public void setWyCourseNew(CollectionCourseBean wyCourseNew) {
        this.wyCourseNew = wyCourseNew;
    }


}
