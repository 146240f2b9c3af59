/*
 * Combines a list of MaterialOrderBean entries with one DefaultAddressBean. Each field has its own
 * setter, so either one can be null while the other is filled.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.DefaultAddressBean;
import com.galtelor.onlinecourse.material.bean.MaterialOrderBean;

import java.util.List;

public class GetMyBuyMaterialBean {
    private List<MaterialOrderBean> dataList;
    /**
     * Despite its name, this holds a single DefaultAddressBean object, not a java.util.Map, so
     * callers read it through that bean's own accessors.
     */
    private DefaultAddressBean addressMap;

    public List<MaterialOrderBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MaterialOrderBean> dataList) {
        this.dataList = dataList;
    }

    public DefaultAddressBean getAddressMap() {
        return addressMap;
    }

    public void setAddressMap(DefaultAddressBean addressMap) {
        this.addressMap = addressMap;
    }
}
