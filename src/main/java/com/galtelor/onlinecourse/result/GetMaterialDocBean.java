/*
 * Holds one list of MaterialCatalogBean, set and read through a plain setter and getter pair, with
 * Lombok generating equals, hashCode and toString over that list.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialCatalogBean;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from docList, so two instances are equal only when their lists
 * are equal by List.equals, which in turn uses each element's own equals.
 */
@EqualsAndHashCode
@ToString
public class GetMaterialDocBean implements Serializable {
    private List<MaterialCatalogBean> docList;

    public List<MaterialCatalogBean> getDocList() {
        return docList;
    }

    public void setDocList(List<MaterialCatalogBean> docList) {
        this.docList = docList;
    }
}
