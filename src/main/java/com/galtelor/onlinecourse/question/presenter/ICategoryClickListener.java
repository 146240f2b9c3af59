/*
 * Callback that receives the CategoryBean the user clicked.
 */
package com.galtelor.onlinecourse.question.presenter;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

public interface ICategoryClickListener {
    void onClick(CategoryBean bean);
}
