/*
 * View for picking first-level categories of a self-built question bank; it receives every
 * category, the selected ones and toast text.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

/**
 * @Description: 自建题库第一级
 *
 */

public interface IQuestionLabAddView {
    void setAllLevelOneData(List<CategoryBean> data);
    void setSelectData(List<CategoryBean> levelOneData);
    void showToast(String msg);
}
