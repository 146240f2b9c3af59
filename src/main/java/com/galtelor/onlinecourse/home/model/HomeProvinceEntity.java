/*
 * Serializable Lombok data holder carrying one province name string.
 */
package com.galtelor.onlinecourse.home.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页 -  所在地 - 数据模型
 */
@Data
public class HomeProvinceEntity implements Serializable{

    private String provinceName;
}
