/*
 * Wraps a single list of ChartBean entries; the getter returns the stored reference, which is null
 * until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.ChartBean;

import java.util.List;

public class GetPrecisionBean {
    private List<ChartBean> result;

    public List<ChartBean> getResult() {
        return result;
    }

    public void setResult(List<ChartBean> result) {
        this.result = result;
    }
}
