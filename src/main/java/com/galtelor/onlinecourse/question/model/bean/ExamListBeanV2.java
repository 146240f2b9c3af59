/*
 * Groups exam subjects under a knowledge point. The outer object carries the point's id, name,
 * sort order and description plus the list of its subjects. Each SubjectListBean carries one
 * subject along with its own copy of the point id and name. Gson fills both levels straight into
 * the fields, so the defaults in getPointName, getPointDesc and SubjectListBean.getSortId apply
 * only when a value is read, never to the stored value.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;

import java.util.List;

public class ExamListBeanV2 {

    private String pointId;
    private String pointName;
    private String sortId;
    private String pointDesc;
    /**
     * Null when the JSON has no subjectList. The getter returns this same list object, so changes
     * made through it are shared.
     */
    private List<SubjectListBean> subjectList;


    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    /**
     * Returns "" in place of any name that StringUtil.isEmpty flags, while the field keeps the raw
     * value. getPointDesc applies the same rule to the description.
     */
    public String getPointName() {
        return StringUtil.isEmpty(pointName) ? "" : pointName;
    }

    public String getPointDesc() {
        return StringUtil.isEmpty(pointDesc) ? "" : pointDesc;
    }


    public static ExamListBeanV2 objectFromData(String str) {

        return new Gson().fromJson(str, ExamListBeanV2.class);
    }

    /**
     * Subject level. Its pointName getter returns the raw field with no empty default, unlike the
     * outer getPointName.
     */
    public static class SubjectListBean {

        private String subExamPaperId;
        private String subjectId;
        private String score;
        private String sortId;
        private String dimensionId;
        private String collectionId;
        private String pointId;
        private String pointName;
        private String subjectType;
        private String subjectDesc;


        public String getSubExamPaperId() {
            return subExamPaperId;
        }

        public void setSubExamPaperId(String subExamPaperId) {
            this.subExamPaperId = subExamPaperId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }


        public String getSubjectDesc() {
            return subjectDesc;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }

        public String getDimensionId() {
            return dimensionId;
        }

        public void setDimensionId(String dimensionId) {
            this.dimensionId = dimensionId;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getPointId() {
            return pointId;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getSortId() {
            // Falls back to "0" whenever StringUtil.isEmpty flags the stored value, so a flagged
            // value still parses with Integer.parseInt. The outer getSortId has no such fallback.
            return StringUtil.isEmpty(sortId) ? "0" : sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public static SubjectListBean objectFromData(String str) {

            return new Gson().fromJson(str, SubjectListBean.class);
        }
    }
}
