/*
 * Wraps a single EnterExamBean in examPrepareInfo; with no constructor that takes it, the field is
 * null until setExamPrepareInfo runs.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.exam_match.Bean.EnterExamBean;

public class MegagamePrepareBean {
    private EnterExamBean examPrepareInfo;

    public EnterExamBean getExamPrepareInfo() {
        return examPrepareInfo;
    }

    public void setExamPrepareInfo(EnterExamBean examPrepareInfo) {
        this.examPrepareInfo = examPrepareInfo;
    }

}
