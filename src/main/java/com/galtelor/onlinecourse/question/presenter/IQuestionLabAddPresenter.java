/*
 * Contract for a presenter that edits a selection of CategoryBean items: clicks in the full and
 * selected lists, adding and removing entries, and saving.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

public interface IQuestionLabAddPresenter extends BasePresenter {
    void allClickAction(CategoryBean bean);
    void selectedClickAction(CategoryBean bean);
    void addSelectedBean(CategoryBean bean);
    void deleteSelectedBean(CategoryBean bean);
    void saveAction();
    void setIsFirst(boolean isFirst);
}
