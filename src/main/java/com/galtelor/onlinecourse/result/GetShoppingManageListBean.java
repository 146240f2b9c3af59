/*
 * Carries one list of OrderInfoBean entries behind a getter and setter; the field is null until
 * set, not an empty list.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.OrderInfoBean;

import java.util.List;

public class GetShoppingManageListBean {

    private List<OrderInfoBean> dataList;

    public List<OrderInfoBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<OrderInfoBean> dataList) {
        this.dataList = dataList;
    }
}
