/*
 * Describes one label in a tree of labels: each label can hold child labels in sonLabelInfo and
 * thirdLabelInfo, a province list and two boolean flags. equals, hashCode and toString all cover
 * every one of the 13 fields, including the nested lists, so comparing, hashing or printing a
 * label walks its whole subtree. These methods read mutable fields, so changing any field, or any
 * child label, after a label is stored in a hash-based collection changes its hash and can make it
 * unfindable there.
 */
package com.galtelor.onlinecourse.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a label and the lists it holds travel together as one object graph through Java
 * serialization.
 */
public class HomeLabelBean implements Serializable {

    private String showStatus;
    private String hasProvince;
    private String labelId;
    private String sort;
    private String labelName;
    private String parentId;
    private String labelType;
    /**
     * Children are of the same type, so labels nest. sonLabelInfo and thirdLabelInfo are separate
     * lists, and nothing here checks that a child's parentId matches this labelId.
     */
    private List<HomeLabelBean> sonLabelInfo;
    private List<HomeProvinceEntity> provinceList;
    private List<HomeLabelBean> thirdLabelInfo;
    /**
     * Both boolean flags have is-prefixed names, but their setters are setSpecialType and
     * setEmptyThird, while their getters are isSpecialType and isEmptyThird.
     */
    private boolean isSpecialType;
    private String sonLabelId;
    private boolean isEmptyThird;

    /**
     * equals calls this on the other object, so a subclass that overrides it to demand its own
     * type refuses to equal a plain HomeLabelBean, which keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HomeLabelBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeLabelBean)) return false;
        HomeLabelBean other = (HomeLabelBean) o;
        if (!other.canEqual((Object) this)) return false;
        // The two booleans are compared first because they need no null handling. After them, each
        // object field gets a null-safe test in which two nulls count as equal and null against a
        // value does not.
        if (this.isSpecialType() != other.isSpecialType()) return false;
        if (this.isEmptyThird() != other.isEmptyThird()) return false;
        Object this$showStatus = this.getShowStatus();
        Object other$showStatus = other.getShowStatus();
        if (this$showStatus == null ? other$showStatus != null : !this$showStatus.equals(other$showStatus))
            return false;
        Object this$hasProvince = this.getHasProvince();
        Object other$hasProvince = other.getHasProvince();
        if (this$hasProvince == null ? other$hasProvince != null : !this$hasProvince.equals(other$hasProvince))
            return false;
        Object this$labelId = this.getLabelId();
        Object other$labelId = other.getLabelId();
        if (this$labelId == null ? other$labelId != null : !this$labelId.equals(other$labelId)) return false;
        Object this$sort = this.getSort();
        Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        Object this$labelName = this.getLabelName();
        Object other$labelName = other.getLabelName();
        if (this$labelName == null ? other$labelName != null : !this$labelName.equals(other$labelName)) return false;
        Object this$parentId = this.getParentId();
        Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId)) return false;
        Object this$labelType = this.getLabelType();
        Object other$labelType = other.getLabelType();
        if (this$labelType == null ? other$labelType != null : !this$labelType.equals(other$labelType)) return false;
        // Lists compare element by element in order, so this recurses into each child label's
        // equals. Two labels holding the same children in a different order are not equal.
        Object this$sonLabelInfo = this.getSonLabelInfo();
        Object other$sonLabelInfo = other.getSonLabelInfo();
        if (this$sonLabelInfo == null ? other$sonLabelInfo != null : !this$sonLabelInfo.equals(other$sonLabelInfo))
            return false;
        Object this$provinceList = this.getProvinceList();
        Object other$provinceList = other.getProvinceList();
        if (this$provinceList == null ? other$provinceList != null : !this$provinceList.equals(other$provinceList))
            return false;
        Object this$thirdLabelInfo = this.getThirdLabelInfo();
        Object other$thirdLabelInfo = other.getThirdLabelInfo();
        if (this$thirdLabelInfo == null ? other$thirdLabelInfo != null : !this$thirdLabelInfo.equals(other$thirdLabelInfo))
            return false;
        Object this$sonLabelId = this.getSonLabelId();
        Object other$sonLabelId = other.getSonLabelId();
        if (this$sonLabelId == null ? other$sonLabelId != null : !this$sonLabelId.equals(other$sonLabelId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 13 fields in the same order as equals, using result = result * 59 + part,
        // where true counts as 79, false as 97 and a null field as 43. For a label with both flags
        // true, 1*59+79 = 138 and then 138*59+79 = 8221; a null showStatus then gives 8221*59+43 =
        // 485082. Any overflow past the int range wraps silently.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isSpecialType() ? 79 : 97);
        result = result * PRIME + (this.isEmptyThird() ? 79 : 97);
        Object $showStatus = this.getShowStatus();
        result = result * PRIME + ($showStatus == null ? 43 : $showStatus.hashCode());
        Object $hasProvince = this.getHasProvince();
        result = result * PRIME + ($hasProvince == null ? 43 : $hasProvince.hashCode());
        Object $labelId = this.getLabelId();
        result = result * PRIME + ($labelId == null ? 43 : $labelId.hashCode());
        Object $sort = this.getSort();
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        Object $labelName = this.getLabelName();
        result = result * PRIME + ($labelName == null ? 43 : $labelName.hashCode());
        Object $parentId = this.getParentId();
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        Object $labelType = this.getLabelType();
        result = result * PRIME + ($labelType == null ? 43 : $labelType.hashCode());
        // Hashing a list hashes each child label in turn, so the cost grows with the size of the
        // subtree.
        Object $sonLabelInfo = this.getSonLabelInfo();
        result = result * PRIME + ($sonLabelInfo == null ? 43 : $sonLabelInfo.hashCode());
        Object $provinceList = this.getProvinceList();
        result = result * PRIME + ($provinceList == null ? 43 : $provinceList.hashCode());
        Object $thirdLabelInfo = this.getThirdLabelInfo();
        result = result * PRIME + ($thirdLabelInfo == null ? 43 : $thirdLabelInfo.hashCode());
        Object $sonLabelId = this.getSonLabelId();
        result = result * PRIME + ($sonLabelId == null ? 43 : $sonLabelId.hashCode());
        return result;
    }

    public void setEmptyThird(boolean isEmptyThird) {
        this.isEmptyThird = isEmptyThird;
    }

    public void setHasProvince(String hasProvince) {
        this.hasProvince = hasProvince;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProvinceList(List<HomeProvinceEntity> provinceList) {
        this.provinceList = provinceList;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public void setSonLabelId(String sonLabelId) {
        this.sonLabelId = sonLabelId;
    }

    public void setSonLabelInfo(List<HomeLabelBean> sonLabelInfo) {
        this.sonLabelInfo = sonLabelInfo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSpecialType(boolean isSpecialType) {
        this.isSpecialType = isSpecialType;
    }

    public void setThirdLabelInfo(List<HomeLabelBean> thirdLabelInfo) {
        this.thirdLabelInfo = thirdLabelInfo;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString, so child labels print their own
        // children and the text covers the whole subtree.
        return "HomeLabelBean(showStatus=" + this.getShowStatus() + ", hasProvince=" + this.getHasProvince() + ", labelId=" + this.getLabelId() + ", sort=" + this.getSort() + ", labelName=" + this.getLabelName() + ", parentId=" + this.getParentId() + ", labelType=" + this.getLabelType() + ", sonLabelInfo=" + this.getSonLabelInfo() + ", provinceList=" + this.getProvinceList() + ", thirdLabelInfo=" + this.getThirdLabelInfo() + ", isSpecialType=" + this.isSpecialType() + ", sonLabelId=" + this.getSonLabelId() + ", isEmptyThird=" + this.isEmptyThird() + ")";
    }

    public String getShowStatus() {
        return this.showStatus;
    }

    public String getHasProvince() {
        return this.hasProvince;
    }

    public String getLabelId() {
        return this.labelId;
    }

    public String getSort() {
        return this.sort;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getLabelType() {
        return this.labelType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this label's
     * equality and hash.
     */
    public List<HomeLabelBean> getSonLabelInfo() {
        return this.sonLabelInfo;
    }

    public List<HomeProvinceEntity> getProvinceList() {
        return this.provinceList;
    }

    public List<HomeLabelBean> getThirdLabelInfo() {
        return this.thirdLabelInfo;
    }

    public boolean isSpecialType() {
        return this.isSpecialType;
    }

    public String getSonLabelId() {
        return this.sonLabelId;
    }

    /**
     * equals, hashCode and toString read this flag through this getter rather than the field, so
     * overriding it changes all three.
     */
    public boolean isEmptyThird() {
        return this.isEmptyThird;
    }
}
