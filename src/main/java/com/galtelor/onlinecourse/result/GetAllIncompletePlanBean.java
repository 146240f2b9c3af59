/*
 * Wraps a ShareTaskBean list in dataList, keeping the caller's list reference; the field stays
 * null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.List;

public class GetAllIncompletePlanBean {
    private List<ShareTaskBean> dataList;

    public List<ShareTaskBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShareTaskBean> dataList) {
        this.dataList = dataList;
    }
}
