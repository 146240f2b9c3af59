/*
 * Combines four single objects, InsDetailBean, MaterialListBean, CommentInfo and ActivityInfoBean,
 * each with a plain getter and setter and no logic. None is a list and none depends on another, so
 * any may be null while the rest are set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.InsDetailBean;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_event.event.model.ActivityInfoBean;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

public class GetMaterialDetailCommentBean {
    private InsDetailBean insDetail;
    private MaterialListBean materialInfo;
    private CommentInfo commentInfo;
    private ActivityInfoBean activityInfo; //活动信息

    /**
     * The setter for insDetail is declared before its getter, unlike the other fields; the order
     * has no effect on behavior.
     */
    public void setInsDetail(InsDetailBean insDetail) {
        this.insDetail = insDetail;
    }

    public InsDetailBean getInsDetail() {
        return insDetail;
    }

    public MaterialListBean getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(MaterialListBean materialInfo) {
        this.materialInfo = materialInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }
}
