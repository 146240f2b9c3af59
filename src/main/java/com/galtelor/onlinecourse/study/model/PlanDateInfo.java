/*
 * Wraps one date string, which is set directly or parsed from JSON by objectFromData.
 */
package com.galtelor.onlinecourse.study.model;

import com.google.gson.Gson;
import lombok.Data;

@Data
public class PlanDateInfo {

    private String dateStr;

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }



    /**
     * Gson maps the JSON key dateStr onto the field by name.
     */
    public static PlanDateInfo objectFromData(String str) {

        return new Gson().fromJson(str, PlanDateInfo.class);
    }
}
