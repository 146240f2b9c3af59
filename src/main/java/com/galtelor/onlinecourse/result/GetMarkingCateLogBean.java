/*
 * Groups four MaterialMenuBean lists with the same names and element type as
 * GetKnowledgeInfo2Bean, though declared in a different order. Each field has an independent
 * getter and setter, none is derived from another, and all start null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;

import java.util.List;

public class GetMarkingCateLogBean {
    /**
     * Declaration order here differs from GetKnowledgeInfo2Bean, which matters only to code that
     * depends on field order.
     */
    private List<MaterialMenuBean> materialDoc;
    private List<MaterialMenuBean> tryMaterial;
    private List<MaterialMenuBean> materialKnowledge;
    private List<MaterialMenuBean> materialJob;

    public List<MaterialMenuBean> getMaterialDoc() {
        return materialDoc;
    }

    public void setMaterialDoc(List<MaterialMenuBean> materialDoc) {
        this.materialDoc = materialDoc;
    }

    public List<MaterialMenuBean> getTryMaterial() {
        return tryMaterial;
    }

    public void setTryMaterial(List<MaterialMenuBean> tryMaterial) {
        this.tryMaterial = tryMaterial;
    }

    public List<MaterialMenuBean> getMaterialKnowledge() {
        return materialKnowledge;
    }

    public void setMaterialKnowledge(List<MaterialMenuBean> materialKnowledge) {
        this.materialKnowledge = materialKnowledge;
    }

    public List<MaterialMenuBean> getMaterialJob() {
        return materialJob;
    }

    public void setMaterialJob(List<MaterialMenuBean> materialJob) {
        this.materialJob = materialJob;
    }
}
