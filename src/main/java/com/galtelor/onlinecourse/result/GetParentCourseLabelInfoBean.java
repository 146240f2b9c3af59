/*
 * Holds a list of HomeLabelBean entries; the getter hands back the stored list itself, which stays
 * null until the setter is called.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeLabelBean;

import java.util.List;

public class GetParentCourseLabelInfoBean {
    private List<HomeLabelBean> parentCourseLabelInfo;

    public List<HomeLabelBean> getParentCourseLabelInfo() {
        return parentCourseLabelInfo;
    }

    public void setParentCourseLabelInfo(List<HomeLabelBean> parentCourseLabelInfo) {
        this.parentCourseLabelInfo = parentCourseLabelInfo;
    }
}
