/*
 * Plain holder for one region with an id and a name, nesting sub-regions in provinceList to any
 * depth. It does not implement IPickerViewData, so WheelView.textOf falls back to toString, which
 * gives the name.
 */
package com.galtelor.byrun.wheelview;

import java.util.List;

/**
 * A region option of the picker, with its sub regions.
 */
public class ProvinceListBean {
    private String specId;
    private String specName;
    private List<ProvinceListBean> provinceList;

    /** The picker shows an option by its text. */
    @Override
    public String toString() {
        return specName;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }
}
