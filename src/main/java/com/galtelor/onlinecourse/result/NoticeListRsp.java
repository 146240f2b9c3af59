/*
 * Holds a list of NoticeListBean in rows; nothing is copied or checked, and rows is null until
 * setRows is called.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.message.model.NoticeListBean;

import java.util.List;

public class NoticeListRsp {
    private List<NoticeListBean> rows;

    public List<NoticeListBean> getRows() {
        return rows;
    }

    public void setRows(List<NoticeListBean> rows) {
        this.rows = rows;
    }
}
