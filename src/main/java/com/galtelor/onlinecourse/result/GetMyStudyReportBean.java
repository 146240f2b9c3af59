/*
 * Holds a single ReportBean, with no list around it; the getter returns the stored object, or null
 * if it was never set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.ReportBean;

public class GetMyStudyReportBean {
    private ReportBean personalReport;

    public ReportBean getPersonalReport() {
        return personalReport;
    }

    public void setPersonalReport(ReportBean personalReport) {
        this.personalReport = personalReport;
    }
}
