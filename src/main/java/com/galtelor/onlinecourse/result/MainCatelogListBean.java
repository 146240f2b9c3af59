/*
 * Holds one list of MatchCatalogBean entries in catelogList; the list is null until setCatelogList
 * is called, so callers check before iterating.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.MatchCatalogBean;

import java.util.List;

public class MainCatelogListBean {
    private List<MatchCatalogBean> catelogList;

    public List<MatchCatalogBean> getCatelogList() {
        return catelogList;
    }

    public void setCatelogList(List<MatchCatalogBean> catelogList) {
        this.catelogList = catelogList;
    }
}
