/*
 * Uses the same four field names as GetKnowledgeInfo2Bean and GetMarkingCateLogBean, but each list
 * holds materialKnowledgeBean instead of MaterialMenuBean. All four are plain fields with their
 * own getter and setter, independent of each other.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.point.model.materialKnowledgeBean;

import java.util.List;

public class GetMaterialCateLogBean {

    /**
     * Elements are the lowercase-named materialKnowledgeBean type, so lists from the
     * MaterialMenuBean holders cannot be passed to these setters.
     */
    private List<materialKnowledgeBean> tryMaterial;
    private List<materialKnowledgeBean> materialJob;
    private List<materialKnowledgeBean> materialDoc;
    private List<materialKnowledgeBean> materialKnowledge;

    public List<materialKnowledgeBean> getTryMaterial() {
        return tryMaterial;
    }

    public void setTryMaterial(List<materialKnowledgeBean> tryMaterial) {
        this.tryMaterial = tryMaterial;
    }

    public List<materialKnowledgeBean> getMaterialJob() {
        return materialJob;
    }

    public void setMaterialJob(List<materialKnowledgeBean> materialJob) {
        this.materialJob = materialJob;
    }

    public List<materialKnowledgeBean> getMaterialDoc() {
        return materialDoc;
    }

    public void setMaterialDoc(List<materialKnowledgeBean> materialDoc) {
        this.materialDoc = materialDoc;
    }

    public List<materialKnowledgeBean> getMaterialKnowledge() {
        return materialKnowledge;
    }

    public void setMaterialKnowledge(List<materialKnowledgeBean> materialKnowledge) {
        this.materialKnowledge = materialKnowledge;
    }
}
