/*
 * Wraps a list of refund applications. The list is null rather than empty until it is set or
 * parsed.
 */
package com.galtelor.onlinecourse.payment.model;

import java.util.List;

public class RefundDetailRsp {

    private List<RefundDetailEntity> dataList;

    public void setDataList(List<RefundDetailEntity> dataList) {
        this.dataList = dataList;
    }

    public List<RefundDetailEntity> getDataList() {
        return dataList;
    }

}
