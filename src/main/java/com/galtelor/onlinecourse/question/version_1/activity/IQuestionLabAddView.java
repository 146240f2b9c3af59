/*
 * Receives all level-one categories and the already selected ones, and is told when saving
 * succeeds or when a message must be shown.
 */
package com.galtelor.onlinecourse.question.version_1.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

public interface IQuestionLabAddView {

    void setAllLevelOneData(List<CategoryBean> list);

    //设置已选择的数据
    public void setSelectData(List<CategoryBean> list);

    void saveSuccess();

    void showToast(String msg);
}
