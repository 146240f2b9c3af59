/*
 * Carries a list of the nested HomeSearchContentBean.CourseInfoSBean type, so the course info
 * shape is shared with other beans that use that nested class.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.HomeSearchContentBean;

import java.util.List;

public class GetMaterialRankBean {
    private List<HomeSearchContentBean.CourseInfoSBean> materialInfos;

    /**
     * Returns the stored reference itself, so changes a caller makes to the list are seen by every
     * other holder of this bean; it is null until set.
     */
    public List<HomeSearchContentBean.CourseInfoSBean> getMaterialInfos() {
        return materialInfos;
    }

    public void setMaterialInfos(List<HomeSearchContentBean.CourseInfoSBean> materialInfos) {
        this.materialInfos = materialInfos;
    }
}
