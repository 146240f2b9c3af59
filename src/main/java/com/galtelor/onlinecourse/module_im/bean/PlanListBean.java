/*
 * Holds a list of PlanBean items, null until set, with no JSON name mapping.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class PlanListBean {

    private List<PlanBean> dataList;

    public void setDataList(List<PlanBean> dataList) {
        this.dataList = dataList;
    }

    public List<PlanBean> getDataList() {
        return dataList;
    }
}
