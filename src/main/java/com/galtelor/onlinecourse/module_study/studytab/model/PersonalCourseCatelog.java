/*
 * Gson-parsed label name and id pair; Lombok generates accessors, equals and hashCode, an empty
 * constructor and an all-fields constructor.
 */
package com.galtelor.onlinecourse.module_study.studytab.model;

import com.google.gson.Gson;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PersonalCourseCatelog {
    private String labelName;
    private String labelId;

    public static PersonalCourseCatelog objectFromData(String str) {

        return new Gson().fromJson(str, PersonalCourseCatelog.class);
    }

}
