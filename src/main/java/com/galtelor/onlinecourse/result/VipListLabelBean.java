/*
 * Wraps a list of QuestionHomeBean.PointBean in pointList; it has the same field and accessors as
 * SubjectNoteVipListBean, and the two classes are not linked.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;

import java.util.List;

public class VipListLabelBean {
    private List<QuestionHomeBean.PointBean> pointList;

    public List<QuestionHomeBean.PointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<QuestionHomeBean.PointBean> pointList) {
        this.pointList = pointList;
    }
}
