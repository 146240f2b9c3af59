/*
 * Wraps a single KnowLedgeInfoBean object, not a list, stored and returned by reference.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.version_2.point.model.KnowLedgeInfoBean;

public class GetKnowledgeInfoBean {
    /**
     * Null until setKnowledgeInfo is called.
     */
    private KnowLedgeInfoBean knowledgeInfo;

    public KnowLedgeInfoBean getKnowledgeInfo() {
        return knowledgeInfo;
    }

    public void setKnowledgeInfo(KnowLedgeInfoBean knowledgeInfo) {
        this.knowledgeInfo = knowledgeInfo;
    }

}
