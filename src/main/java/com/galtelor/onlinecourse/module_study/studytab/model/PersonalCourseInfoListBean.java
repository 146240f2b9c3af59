package com.galtelor.onlinecourse.module_study.studytab.model;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class PersonalCourseInfoListBean implements Comparable<PersonalCourseInfoListBean>{
    private String validTime;
    private String courseCount;
    private String isTop;
    private String courseId;
    private String finishCount;
    private String productTypeNew;
    private String courseName;
    private String productType;
    private String materialSub;
    private String isHidden;
    private String shoppingId;

    /**
     * Gson maps JSON keys onto the field names above, and every field is read as a String, so
     * numeric flags such as isTop must arrive quoted or as plain values Gson can coerce.
     */
    public static PersonalCourseInfoListBean objectFromData(String str) {

        return new Gson().fromJson(str, PersonalCourseInfoListBean.class);
    }

    // Pinned courses (isTop "1") are ordered ahead of unpinned ones ("0")
    @Override
    public int compareTo(PersonalCourseInfoListBean personalCourseInfoListBean) {
        // Returns 1 when only the other item has isTop "1", -1 when only this one has it, and 0
        // when both share the same pinned state.
        return Boolean.compare("1".equals(personalCourseInfoListBean.getIsTop()), "1".equals(this.getIsTop()));
    }
}
