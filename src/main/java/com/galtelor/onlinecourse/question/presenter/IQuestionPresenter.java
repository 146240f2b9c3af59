/*
 * Presenter contract covering top and child id switches, daily plan refresh, grid button clicks on
 * MainButtonBean, and the list of child entries to show.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;

import java.util.List;

public interface IQuestionPresenter extends BasePresenter {
    void exchangeTop(String topId);
    void exchangeChild(String childId);
    void refreshDailyPlan();
    void onGridClickAction(MainButtonBean bean);
    List<String> getShowChildList();
}
