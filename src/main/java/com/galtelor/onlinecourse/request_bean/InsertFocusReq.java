/*
 * Carries the settings of a new focus entry as six strings: type, name, target minutes, deadline
 * date, total target hours and period. The constructor sets all six at once, and the setters can
 * change any of them afterwards.
 */
package com.galtelor.onlinecourse.request_bean;

public class InsertFocusReq {
    private String fType;
    private String name;
    private String targetMin;
    private String deadlineDate;
    private String totalTargetHours;
    private String period;

    /**
     * Arguments are stored in the given order without parsing. Numbers and dates must already be
     * text in the form the reader expects, and swapping two string arguments still compiles.
     */
    public InsertFocusReq(String fType, String name, String targetMin, String deadlineDate, String totalTargetHours, String period) {
        this.fType = fType;
        this.name = name;
        this.targetMin = targetMin;
        this.deadlineDate = deadlineDate;
        this.totalTargetHours = totalTargetHours;
        this.period = period;
    }

    /**
     * getfType and setfType keep the lowercase f that comes from the field name fType.
     */
    public String getfType() {
        return fType;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetMin() {
        return targetMin;
    }

    public void setTargetMin(String targetMin) {
        this.targetMin = targetMin;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getTotalTargetHours() {
        return totalTargetHours;
    }

    public void setTotalTargetHours(String totalTargetHours) {
        this.totalTargetHours = totalTargetHours;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
