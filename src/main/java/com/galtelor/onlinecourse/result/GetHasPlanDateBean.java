/*
 * Carries one list of date strings, so matching a calendar day means comparing against that same
 * text format.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

/**
 * The dates ("yyyy-MM-dd") that have plans.
 */
public class GetHasPlanDateBean {
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
