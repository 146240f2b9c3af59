/*
 * Holds ApplyCatalogBean items, a type from the wheelview package, under catelogList; the accessor
 * names keep that spelling, and the list is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.byrun.wheelview.ApplyCatalogBean;

import java.util.List;

public class GetBxsCatelogBean {

    private List<ApplyCatalogBean> catelogList;

    public List<ApplyCatalogBean> getCatelogList() {
        return catelogList;
    }

    public void setCatelogList(List<ApplyCatalogBean> catelogList) {
        this.catelogList = catelogList;
    }
}
