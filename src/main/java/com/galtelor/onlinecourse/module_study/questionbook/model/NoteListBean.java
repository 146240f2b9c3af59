/*
 * Holds one label's statistics parsed from JSON: its id, its name, its error count and its study
 * count. The counts are stored as strings, and the list adapter shows them exactly as received.
 */
package com.galtelor.onlinecourse.module_study.questionbook.model;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class NoteListBean {

    /**
     * studyCount : 0
     * labelId : (Number) 指标id
     * labelName : more
     * errorCount : 3
     */

    private String studyCount;
    public String labelId;
    public String labelName;
    private String errorCount;

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getErrorCount() {
        return errorCount;
    }

    /**
     * Builds an instance from a JSON object string with Gson, matching JSON keys to field names.
     */
    public static NoteListBean objectFromData(String str) {

        return new Gson().fromJson(str, NoteListBean.class);
    }
}
