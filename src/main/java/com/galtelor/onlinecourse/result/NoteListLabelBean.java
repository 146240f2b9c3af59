/*
 * Wraps a list of CollectionBean in pointList; the setter stores the given reference as is, so
 * null or an empty list passes straight through.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.collection.CollectionBean;

import java.util.List;

public class NoteListLabelBean {
    private List<CollectionBean> pointList;

    public List<CollectionBean> getPointList() {
        return pointList;
    }

    public void setPointList(List<CollectionBean> pointList) {
        this.pointList = pointList;
    }
}
