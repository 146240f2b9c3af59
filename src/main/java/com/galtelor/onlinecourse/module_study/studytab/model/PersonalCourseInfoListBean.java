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
        // Returns 1 only when the other item has isTop "1" and this one has "0". Every other pair,
        // including equal items, gives -1.
        if("1".equals(personalCourseInfoListBean.getIsTop()) && "0".equals(this.getIsTop())){
            return 1;
        }
        return -1;
    }
}
