/*
 * View for a deeper level of a self-built question bank, which is given every category on that
 * level.
 */
package com.galtelor.onlinecourse.question.activity;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

/**
 * @Description: 自建题库下一级
 *
 */

public interface IQuestionLabNextAddView {
    void setAllLevelData(List<CategoryBean> data);
}
