/*
 * Keeps one list of MaterialListBean entries; getter and setter pass the same reference through
 * unchanged.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialListBean;

import java.util.List;

public class GetMyMaterialBean {
    private List<MaterialListBean> infoList;

    public List<MaterialListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<MaterialListBean> infoList) {
        this.infoList = infoList;
    }
}
