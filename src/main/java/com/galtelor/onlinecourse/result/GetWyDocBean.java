/*
 * Holds one list of MaterialCatalogBean entries; the getter returns exactly the list last set, or
 * null if none was.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.util.List;

public class GetWyDocBean {


    private List<MaterialCatalogBean> docList;

    public List<MaterialCatalogBean> getDocList() {
        return docList;
    }

    public void setDocList(List<MaterialCatalogBean> docList) {
        this.docList = docList;
    }
}
