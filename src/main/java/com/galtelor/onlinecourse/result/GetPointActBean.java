/*
 * Holds a list of MemberPointBean entries; despite the name pointActMap, the field is a List, not
 * a Map.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;

import java.util.List;

public class GetPointActBean {
    private List<MemberPointBean> pointActMap;

    public List<MemberPointBean> getPointActMap() {
        return pointActMap;
    }

    public void setPointActMap(List<MemberPointBean> pointActMap) {
        this.pointActMap = pointActMap;
    }
}
