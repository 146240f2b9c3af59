/*
 * Same shape as the OrderInfoBean list holder but typed to OrderInfoBeanV2, so the two holders are
 * not interchangeable.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.OrderInfoBeanV2;

import java.util.List;

public class GetShoppingManageListNewBean {

    private List<OrderInfoBeanV2> dataList;

    public List<OrderInfoBeanV2> getDataList() {
        return dataList;
    }

    public void setDataList(List<OrderInfoBeanV2> dataList) {
        this.dataList = dataList;
    }
}
