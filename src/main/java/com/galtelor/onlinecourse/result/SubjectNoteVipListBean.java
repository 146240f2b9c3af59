/*
 * Wraps a list of the PointBean type nested in QuestionHomeBean; VipListLabelBean in this package
 * has the same field and accessors, and the two classes are not linked.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;

import java.util.List;

public class SubjectNoteVipListBean {
    private List<QuestionHomeBean.PointBean> pointList;

    public List<QuestionHomeBean.PointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<QuestionHomeBean.PointBean> pointList) {
        this.pointList = pointList;
    }
}
