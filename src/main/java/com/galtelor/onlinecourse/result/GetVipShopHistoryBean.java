/*
 * Holds one list of VipHistoryBean entries behind a getter and setter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.payment.model.VipHistoryBean;

import java.util.List;

public class GetVipShopHistoryBean {


    private List<VipHistoryBean> VipShopHistoryList;

    public List<VipHistoryBean> getVipShopHistoryList() {
        return VipShopHistoryList;
    }

    /**
     * Parameter and field differ only in the case of their first letter, so the bare assignment
     * updates the field.
     */
    public void setVipShopHistoryList(List<VipHistoryBean> vipShopHistoryList) {
        VipShopHistoryList = vipShopHistoryList;
    }
}
