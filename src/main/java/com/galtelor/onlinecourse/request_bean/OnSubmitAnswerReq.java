/*
 * Collects one answer sheet: the course by id and type, the time used, a model name, the exam
 * paper id and the answers as AnswerBean items.
 */
package com.galtelor.onlinecourse.request_bean;

import com.galtelor.onlinecourse.question.version_1.fragment.model.AnswerBean;
import java.util.List;

/**
 * Body of the submit-answers call.
 */
public class OnSubmitAnswerReq {
    private String courseId;
    private String courseType;
    /**
     * useTime is a long and 0 unless set. Its unit is whatever the caller measures, since nothing
     * here converts it.
     */
    private long useTime;
    private String modelName;
    private String examPaperId;
    /**
     * The answer list is stored by reference, so changes to it after setAnswerList show up in the
     * request.
     */
    private List<AnswerBean> answerList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public List<AnswerBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }
}
