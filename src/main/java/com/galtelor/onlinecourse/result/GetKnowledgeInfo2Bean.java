/*
 * Groups four lists of MaterialMenuBean, named tryMaterial, materialKnowledge, materialJob and
 * materialDoc, each with its own plain getter and setter. The fields share an element type but
 * nothing links them, so any may stay null while the others are set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialMenuBean;

import java.util.List;

public class GetKnowledgeInfo2Bean {

    /**
     * All four lists start null, and a setter stores the reference it is given, so later edits to
     * that list show through the getter.
     */
    private List<MaterialMenuBean> tryMaterial;
    private List<MaterialMenuBean> materialKnowledge;
    private List<MaterialMenuBean> materialJob;
    private List<MaterialMenuBean> materialDoc;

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

    public List<MaterialMenuBean> getMaterialDoc() {
        return materialDoc;
    }

    public void setMaterialDoc(List<MaterialMenuBean> materialDoc) {
        this.materialDoc = materialDoc;
    }
}
