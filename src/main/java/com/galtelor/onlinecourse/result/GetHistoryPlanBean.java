/*
 * Wraps one list of PlanTaskBean entries; the setter stores the reference as given and the getter
 * returns that same list.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.PlanTaskBean;

import java.util.List;

public class GetHistoryPlanBean {
    private List<PlanTaskBean> dataList;

    public List<PlanTaskBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<PlanTaskBean> dataList) {
        this.dataList = dataList;
    }
}
