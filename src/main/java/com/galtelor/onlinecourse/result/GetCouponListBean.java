/*
 * Wraps a list of couponDetailListBean, a class whose name starts in lowercase; the getter returns
 * the stored list, which is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_pointcenter.model.couponDetailListBean;

import java.util.List;

public class GetCouponListBean {

    private List<couponDetailListBean> couponList;

    public List<couponDetailListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<couponDetailListBean> couponList) {
        this.couponList = couponList;
    }
}
