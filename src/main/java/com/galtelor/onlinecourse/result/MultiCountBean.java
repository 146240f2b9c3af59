/*
 * Holds a list of the ErrorCountBean type nested in ErrorQuestionV2Presenter, so this result class
 * depends on that presenter class, and moving or renaming the nested type breaks it.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.presenter.impl.ErrorQuestionV2Presenter;

import java.util.List;

public class MultiCountBean {
    private List<ErrorQuestionV2Presenter.ErrorCountBean> errorCountList;

    public List<ErrorQuestionV2Presenter.ErrorCountBean> getErrorCountList() {
        return errorCountList;
    }

    public void setErrorCountList(List<ErrorQuestionV2Presenter.ErrorCountBean> errorCountList) {
        this.errorCountList = errorCountList;
    }
}
