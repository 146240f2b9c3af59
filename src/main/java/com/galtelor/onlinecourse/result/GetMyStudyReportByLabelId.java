/*
 * Keeps the study report as a raw Gson JsonObject, so callers read its members by key instead of
 * through typed fields.
 */
package com.galtelor.onlinecourse.result;

import com.google.gson.JsonObject;

import lombok.Data;

/**
 * Lombok's Data generates the getter, setter, equals, hashCode and toString for studyReport.
 */
@Data
public class GetMyStudyReportByLabelId {
    private JsonObject studyReport;
}
