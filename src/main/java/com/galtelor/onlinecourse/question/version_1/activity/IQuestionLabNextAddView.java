/*
 * Single callback that hands the screen a list of categories to display.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

public interface IQuestionLabNextAddView {

    void setAllLevelData(List<CategoryBean> list);
}
