/*
 * Reports where the member's application stands and carries a list of ApplyCatalogBean entries
 * from the wheelview package next to it.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.byrun.wheelview.ApplyCatalogBean;
import java.util.List;

/**
 * The state of the member's companion application; checkStatus with refuseReason when refused.
 */
public class GetBxsApplyStatusBean {
    /**
     * checkStatus is text; the class defines no constants for it, so readers compare raw strings.
     */
    private String checkStatus;
    /**
     * Nothing here requires refuseReason to be set unless checkStatus says refused, so readers
     * should treat it as optional in every other state.
     */
    private String refuseReason;
    private List<ApplyCatalogBean> catelogList;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public List<ApplyCatalogBean> getCatelogList() {
        return catelogList;
    }

    public void setCatelogList(List<ApplyCatalogBean> catelogList) {
        this.catelogList = catelogList;
    }
}
