/*
 * Holds one VipTypeBean list through a getter and setter that keep the caller's reference; the
 * list is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.vip.model.VipTypeBean;

import java.util.List;

public class GetVipInfomationBean {


    private List<VipTypeBean> mainInfoList;

    public List<VipTypeBean> getMainInfoList() {
        return mainInfoList;
    }

    public void setMainInfoList(List<VipTypeBean> mainInfoList) {
        this.mainInfoList = mainInfoList;
    }
}
