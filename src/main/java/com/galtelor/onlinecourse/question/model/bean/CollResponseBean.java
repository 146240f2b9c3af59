/*
 * Holds the same two string fields as CollListBean, subjectId and collectionId; no accessor checks
 * or converts them.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * One entry of "collectionSubjectList" the server answers after a subject is collected.
 */
public class CollResponseBean {
    private String subjectId;
    private String collectionId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
