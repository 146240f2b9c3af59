/*
 * Holds an option's id, label and text, with no getters or setters declared.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class SubjectOptionsEntity {
    /**
     *   "optionId":57005,
     *   "optionName":"A",
     *   "optionDesc":"222"
     */
    private int optionId;
    private String optionName;
    private String optionDesc;
}
