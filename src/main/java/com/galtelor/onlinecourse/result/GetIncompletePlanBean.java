/*
 * Pairs a list of ShareTaskBean entries with an unfinished count kept as a String, and the two
 * fields are independent.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.ShareTaskBean;

import java.util.List;

public class GetIncompletePlanBean {

    private List<ShareTaskBean> dataList;
    /**
     * Stored as text, so callers must parse it themselves; it is not derived from dataList.
     */
    private String unFinishCount;


    public String getUnFinishCount() {
        return unFinishCount;
    }

    public void setUnFinishCount(String unFinishCount) {
        this.unFinishCount = unFinishCount;
    }




    public List<ShareTaskBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShareTaskBean> dataList) {
        this.dataList = dataList;
    }

}
