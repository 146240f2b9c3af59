/*
 * Carries one to-do list entry as strings, with Lombok generating the accessors and equality. Only
 * the type getter is written by hand, so its name matches what callers use.
 */
package com.galtelor.onlinecourse.study_data.bean;

import lombok.Data;

/**
 * One item of today's to-do list ("todayTodoList"): fType "1" is a target with a deadline,
 * "2" a habit repeated by period ("0", "1", "2"); minutes and hours are sent as strings.
 */
@Data
public class ToDoListBean {

    /**
     * A title row of the list rather than an item; Lombok names the getter isTitle().
     */
    private boolean isTitle = false;

    private String fid;
    private String name;
    private String fType;
    private String period;
    private String targetMin;
    private String everyDayMin;
    private String totalHours;
    private String totalTargetHours;
    private String lastDays;
    private String deadlineDate;

    /** Callers read the type as getfType(); Lombok would name it getFType(). */
    public String getfType() {
        // Returns the stored text as is, so an entry whose type was never set gives null, not a
        // default.
        return fType;
    }
}
