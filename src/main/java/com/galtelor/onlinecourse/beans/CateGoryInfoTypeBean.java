/*
 * Wraps a list of category choices, each with a sort order, name, id and a selection flag. @Data
 * adds the outer setter plus equals, hashCode and toString; the nested class already defines every
 * getter and setter by hand.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data

public class CateGoryInfoTypeBean implements Serializable {
private List<CateGoryInfoBean> cateGoryInfo;

    public List<CateGoryInfoBean> getCateGoryInfo() {
        return cateGoryInfo;
    }

    @Data

    public static class CateGoryInfoBean implements Serializable{

/**
 * Primitive, so it defaults to 0 when never set.
 */
private int sort;
private String cateGoryName;//分类名称
private String cateGory;//分类id
/**
 * Defaults to false; accessors isChoose and setChoose expose it as the property choose.
 */
private boolean isChoose;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCateGoryName() {
            return cateGoryName;
        }

        public void setCateGoryName(String cateGoryName) {
            this.cateGoryName = cateGoryName;
        }

        public String getCateGory() {
            return cateGory;
        }

        public void setCateGory(String cateGory) {
            this.cateGory = cateGory;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
