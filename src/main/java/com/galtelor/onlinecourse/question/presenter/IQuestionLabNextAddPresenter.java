/*
 * Presenter contract handling category clicks, scoped by a parent id passed to setFatherId.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

public interface IQuestionLabNextAddPresenter extends BasePresenter{
    void allClickAction(CategoryBean bean);
    void setFatherId(String fatherId);

    }
