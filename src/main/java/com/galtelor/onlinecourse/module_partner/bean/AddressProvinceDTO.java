/*
 * Holds a province name, its list of AddressCityDTO cities and its own selected flag, which is
 * separate from each city's flag. getCityList returns the stored list itself, so edits made
 * through it change this object, and it stays null until setCityList is called.
 */
package com.galtelor.onlinecourse.module_partner.bean;

import java.util.List;

/**
 * 省份
 */

public class AddressProvinceDTO {

    private String province;
    private List<AddressCityDTO> cityList;
    private boolean isSelected;


    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCityList(List<AddressCityDTO> cityList) {
        this.cityList = cityList;
    }

    public List<AddressCityDTO> getCityList() {
        return cityList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
