/*
 * Holds a city name and a selected flag that can change. Its accessors are named setSelected and
 * isSelected, not after the field.
 */
package com.galtelor.onlinecourse.module_partner.bean;

/**
 * 城市
 */

public class AddressCityDTO {

    private String city;
    private boolean isSelected;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
