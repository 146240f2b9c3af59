/*
 * Holds a list of CorrectRecordBean entries, though the field and its accessors are named
 * materialJob; the list is stored by reference and null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.search.bean.CorrectRecordBean;

import java.util.List;

public class GetMarkingRecordBean {

    private List<CorrectRecordBean> materialJob;

    public List<CorrectRecordBean> getMaterialJob() {
        return materialJob;
    }

    public void setMaterialJob(List<CorrectRecordBean> materialJob) {
        this.materialJob = materialJob;
    }

}
