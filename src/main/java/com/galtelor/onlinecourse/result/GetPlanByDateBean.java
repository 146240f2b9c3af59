/*
 * Wraps a list of ShareTaskBean entries, passed through the getter and setter without copying or
 * null checks.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.List;

public class GetPlanByDateBean {
    private List<ShareTaskBean> dataList;

    public List<ShareTaskBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShareTaskBean> dataList) {
        this.dataList = dataList;
    }
}
