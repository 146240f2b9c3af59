/*
 * Wraps a list of GroupEntity in rows with plain accessors; no copying or validation happens here.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_im.bean.GroupEntity;

import java.util.List;

public class RecommendGroupBean  {

    private List<GroupEntity> rows;

    public List<GroupEntity> getRows() {
        return rows;
    }

    public void setRows(List<GroupEntity> rows) {
        this.rows = rows;
    }

}
