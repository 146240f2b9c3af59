/*
 * Wraps one MarkAnswerBean under a field whose name starts with a capital letter, so the accessors
 * are getMarkAnswerModel and setMarkAnswerModel.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.model.MarkAnswerBean;

public class GetMarkingDetailBean {

    private MarkAnswerBean MarkAnswerModel;

    public MarkAnswerBean getMarkAnswerModel() {
        return MarkAnswerModel;
    }

    public void setMarkAnswerModel(MarkAnswerBean MarkAnswerModel) {
        this.MarkAnswerModel = MarkAnswerModel;
    }



}
