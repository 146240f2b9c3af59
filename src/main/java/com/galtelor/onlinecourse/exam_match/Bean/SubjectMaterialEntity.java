/*
 * Holds a material id and text, with no getters or setters.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

public class SubjectMaterialEntity {
    /**
     *   "materialId":1570,
     *   "materialDesc":"123"
     */

    private int materialId;
    private String materialDesc;

}
