/*
 * Holds the MaterialCatalogBean list; the getter returns the stored reference, which is null until
 * setDocList is called.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.List;

public class GetBjyDocBean {

    private List<MaterialCatalogBean> docList;

    /*
     * 获取课件目录
     * */
    public List<MaterialCatalogBean> getDocList() {
        return docList;
    }

    public void setDocList(List<MaterialCatalogBean> docList) {
        this.docList = docList;
    }
}
