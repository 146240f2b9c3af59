/*
 * Bundles the review summary for one course. It holds the count and average score as strings, the
 * review list, the keyword tag list, and the course and teacher info as a CommentProductBean.
 * Setters store the references as given, so whoever supplied the lists and nested objects still
 * owns them.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.evaluation.model.CommentProductBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;
import com.galtelor.onlinecourse.evaluation.model.EvaluationTagBean;

import java.util.List;

public class EvaluateCourseBean {
    /**
     * The spelling evluateCount is carried into the accessor names getEvluateCount and
     * setEvluateCount.
     */
    private String evluateCount;
    /**
     * scoreAver is text, so any rounding of the average happens before it is set.
     */
    private String scoreAver;
    private List<EvaluationListBean> evaluateInfoList;
    private List<EvaluationTagBean> keyWordsLableList;
    private CommentProductBean courseTeacherInfo;

    public CommentProductBean getCourseTeacherInfo() {
        return courseTeacherInfo;
    }

    public void setCourseTeacherInfo(CommentProductBean courseTeacherInfo) {
        this.courseTeacherInfo = courseTeacherInfo;
    }

    public String getScoreAver() {
        return scoreAver;
    }

    public void setScoreAver(String scoreAver) {
        this.scoreAver = scoreAver;
    }

    public List<EvaluationListBean> getEvaluateInfoList() {
        return evaluateInfoList;
    }

    public void setEvaluateInfoList(List<EvaluationListBean> evaluateInfoList) {
        this.evaluateInfoList = evaluateInfoList;
    }

    public List<EvaluationTagBean> getKeyWordsLableList() {
        return keyWordsLableList;
    }

    public void setKeyWordsLableList(List<EvaluationTagBean> keyWordsLableList) {
        this.keyWordsLableList = keyWordsLableList;
    }

    public String getEvluateCount() {
        return evluateCount;
    }

    public void setEvluateCount(String evluateCount) {
        this.evluateCount = evluateCount;
    }
}
