/*
 * Wraps a list of PushTypeListBean in pushTypeList and returns the same reference it stored, so a
 * caller that edits the returned list changes this object's contents.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.message.model.PushTypeListBean;

import java.util.List;

public class NoticeTypeListBean {
    private List<PushTypeListBean> pushTypeList;

    public List<PushTypeListBean> getPushTypeList() {
        return pushTypeList;
    }

    public void setPushTypeList(List<PushTypeListBean> pushTypeList) {
        this.pushTypeList = pushTypeList;
    }
}
