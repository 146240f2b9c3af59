/*
 * Holds a province id and name with Lombok accessors, and builds an instance from JSON text
 * through Gson.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HomeProvinceBean implements Serializable {

    private String provinceId;
    private String provincName;



    /**
     * Gson matches JSON keys to field names as spelled, so the name must arrive under provincName.
     */
    public static HomeProvinceBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeProvinceBean.class);
    }
}
