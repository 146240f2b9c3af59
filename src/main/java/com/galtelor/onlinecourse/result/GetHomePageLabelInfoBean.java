/*
 * Holds a single list of HomeLabelBean entries, stored and returned by reference with no copying
 * or null check.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.List;

public class GetHomePageLabelInfoBean {
    private List<HomeLabelBean> labelInfo;

    public List<HomeLabelBean> getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(List<HomeLabelBean> labelInfo) {
        this.labelInfo = labelInfo;
    }

   
}
