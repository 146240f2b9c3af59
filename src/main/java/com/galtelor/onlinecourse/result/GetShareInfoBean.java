/*
 * Wraps one list of ShareTaskBean entries. It stays null until the setter is called, so callers
 * check before iterating.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.List;

public class GetShareInfoBean {


    private List<ShareTaskBean> shareList;

    public List<ShareTaskBean> getShareList() {
        return shareList;
    }

    public void setShareList(List<ShareTaskBean> shareList) {
        this.shareList = shareList;
    }
}
