/*
 * Wraps one list of LabelItemEntity rows; the getter returns the same list instance the setter
 * received, or null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;

import java.util.List;

/**
 * 标签
 */
public class LabelListByTypeBean {

    private List<LabelItemEntity> rows;

    public List<LabelItemEntity> getRows() {
        return rows;
    }

    public void setRows(List<LabelItemEntity> rows) {
        this.rows = rows;
    }
}
