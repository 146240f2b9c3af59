/*
 * Keeps a list of pointDetailListBean entries, with accessors that pass the same reference through
 * unchanged and do no validation.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_pointcenter.model.pointDetailListBean;

import java.util.List;

public class GetPointDetailBean {
    private List<pointDetailListBean> pointDeatilList;

    public List<pointDetailListBean> getPointDeatilList() {
        return pointDeatilList;
    }

    public void setPointDeatilList(List<pointDetailListBean> pointDeatilList) {
        this.pointDeatilList = pointDeatilList;
    }
}
