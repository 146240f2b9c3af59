/*
 * Holds one catalog tree node as a mutable bean: an id, a name, a parent id, a checked flag and a
 * list of child nodes of the same type.
 */
package com.galtelor.byrun.wheelview;

import java.util.List;

/**
 * 目录节点，可嵌套下级目录列表
 */

public class ApplyCatalogBean {

    /**
     * Defaults to false; setting it changes no other node.
     */
    private boolean isCheck;
    private String catelogId;
    private String catelogName;
    /**
     * Null until setCatelogList is called, so callers walking the tree must check for null; the
     * setter stores the list reference as given.
     */
    private List<ApplyCatalogBean> catelogList;
    private String parentId;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getCatelogName() {
        return catelogName;
    }

    public void setCatelogName(String catelogName) {
        this.catelogName = catelogName;
    }

    public List<ApplyCatalogBean> getCatelogList() {
        return catelogList;
    }

    public void setCatelogList(List<ApplyCatalogBean> catelogList) {
        this.catelogList = catelogList;
    }
}
