/*
 * Wraps the CategoryBean list from the question package, the same type StaticsnewBean uses; the
 * list is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import java.util.List;

/**
 * The categories of the member's collections.
 */
public class MainCollectionBean {
    private List<CategoryBean> categoryList;

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }
}
