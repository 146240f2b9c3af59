/*
 * Holds one node of the point tree that the fragment loads. The response fields are nested through
 * pointList, and three flags (edit, open, checked) are changed in place by the adapters and the
 * fragment.
 */
package com.galtelor.onlinecourse.question.collection;

import java.util.List;

public class CollectionBean {

    private String pointId;
    /**
     * The adapter compares this with the strings "1" to "4" to pick icons and to hide the children
     * of level "4".
     */
    private String hierarchyId;
    private String pointName;
    private String fatherId;
    private String catelogId;
    /**
     * Kept as a String and passed straight to TextView.setText.
     */
    private String subjectCount;

    /**
     * Child nodes, possibly null or empty. A nested adapter renders each non-empty list.
     */
    private List<CollectionBean> pointList;

    /**
     * isOpen decides which children the fragment's walks visit, and isEdit with isChecked selects
     * the checkbox icon.
     */
    private boolean isEdit;
    private boolean isOpen;
    private boolean isChecked;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getHierarchyId() {
        return hierarchyId;
    }

    public void setHierarchyId(String hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getFatherId() {
        return fatherId;
    }

    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public List<CollectionBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<CollectionBean> pointList) {
        this.pointList = pointList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
