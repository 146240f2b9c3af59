/*
 * Groups three parts whose types are nested in QuestionHomeBean: a SecondButtonMap, a
 * CountMemberMap and a list of PointBean items. It only stores and returns those references, so
 * their content and meaning come from QuestionHomeBean's own types.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.QuestionHomeBean;

import java.util.List;

public class DynamicsnewBean {
    private QuestionHomeBean.SecondButtonMap secondButtonMap;
    private QuestionHomeBean.CountMemberMap countMemberMap;
    /**
     * pointList is null, not empty, until set.
     */
    private List<QuestionHomeBean.PointBean> pointList;

    public QuestionHomeBean.SecondButtonMap getSecondButtonMap() {
        return secondButtonMap;
    }

    public void setSecondButtonMap(QuestionHomeBean.SecondButtonMap secondButtonMap) {
        this.secondButtonMap = secondButtonMap;
    }

    public QuestionHomeBean.CountMemberMap getCountMemberMap() {
        return countMemberMap;
    }

    public void setCountMemberMap(QuestionHomeBean.CountMemberMap countMemberMap) {
        this.countMemberMap = countMemberMap;
    }

    public List<QuestionHomeBean.PointBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<QuestionHomeBean.PointBean> pointList) {
        this.pointList = pointList;
    }
}
