/*
 * Lombok @Data generates accessors, equals, hashCode and toString for a course entry in the
 * add-plan list. subCourseInfo nests entries of the same type to form a tree.
 */
package com.galtelor.onlinecourse.study.model;

import java.util.List;

import lombok.Data;

@Data
public class AddPlanList {
    private String sortId;
    private String shoppingId;
    private String levelId;
    private String levelDesc;
    private String isAdd;
    private String levelName;
    private String courseId;
    private String productTypeNew;
    private List<AddPlanList> subCourseInfo;
    private String courseName;
    private String productType;
    // 是否选中的标识
    private boolean checked;
    // 是否是主标题
    private boolean isTitle;

    // 判断课程是不是已经添加过，true是已经添加过，false是没有添加过
    private boolean hasAdd;
    private List<levelList> levelList;

    /**
     * 课程的级别
     */
    @Data
    public class levelList {
        private String levelId;
        private String levelDesc;
        private String sortId;
        private String levelName;
    }
}
