/*
 * Represents one course category label. It is either read from JSON by objectFromData through Gson
 * or built directly with the title and labelId constructor. Every field is a string, including the
 * numeric ids and the urlType code, and each field is reached through a plain getter and setter
 * pair.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.Gson;

public class homeCourseLabelBean {

    /**
     * parentId : 1
     * title : 全部分类
     * linkUrl : /templates/homes/zhusao/search.html
     * urlType : 2
     * labelId : 1
     */


    private String parentId;
    private String title;
    private String linkUrl;

    // 0 外链  1 内链  2 区分
    private String urlType;

    // 分类id
    private String labelId;

    private String belongId;
    private String hasProvince;

    /**
     * Gson uses this no-argument constructor when deserialising; declaring the two-argument
     * constructor removes the implicit default, so this one has to be written out.
     */
    public homeCourseLabelBean() {
    }

    /**
     * Builds a label from only a title and labelId, leaving the other five fields null.
     */
    public homeCourseLabelBean(String title, String labelId) {
        this.title = title;
        this.labelId = labelId;
    }

    public static homeCourseLabelBean objectFromData(String str) {

        return new Gson().fromJson(str, homeCourseLabelBean.class);
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getHasProvince() {
        return hasProvince;
    }

    public void setHasProvince(String hasProvince) {
        this.hasProvince = hasProvince;
    }
}
