/*
 * Bundles one course description response: a coupon flag, highlight tags, an InsDetailBean,
 * activity info, comment info and a CourseDescribeBean, each behind a getter and setter with no
 * logic across fields.
 */
package com.galtelor.onlinecourse.result;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.beans.CourseDescribeBean;
import com.galtelor.onlinecourse.beans.HighLightTagEntity;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

import java.util.List;

public class GetBjyCourseDescWithVipCommentBean {

    /**
     * 优惠券
     * 0:无优惠券，1：有优惠券
     */
    private int couponOrDiscount;


    private List<HighLightTagEntity> highLightTagsList;

    @SerializedName(("userDetail"))
    private InsDetailBean insDetail;

    private ActivityInfoBean activityInfo;

    private CommentInfo commentInfo;

    private CourseDescribeBean courseDesc;


    /**
     * Accepts any int without checking it against 0 or 1; a bean whose value is never set keeps 0,
     * which the field comment reads as no coupon.
     */
    public void setCouponOrDiscount(int couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public int getCouponOrDiscount() {
        return couponOrDiscount;
    }

    public void setHighLightTagsList(List<HighLightTagEntity> highLightTagsList) {
        this.highLightTagsList = highLightTagsList;
    }

    public List<HighLightTagEntity> getHighLightTagsList() {
        return highLightTagsList;
    }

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

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public CourseDescribeBean getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(CourseDescribeBean courseDesc) {
        this.courseDesc = courseDesc;
    }
}
