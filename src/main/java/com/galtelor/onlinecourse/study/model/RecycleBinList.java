/*
 * Holds course data as plain string fields with Lombok-generated accessors, where each course can
 * carry a list of levels and nest further courses of the same type.
 */
package com.galtelor.onlinecourse.study.model;

import java.util.List;

import lombok.Data;

@Data
public class RecycleBinList {
    private String levelId;
    private String validDay;
    private String levelDesc;
    private String sortId;
    private String levelName;
    private List<levelList> levelList;
    private String courseId;
    private String productTypeNew;
    /**
     * Self-referencing list, so courses form a tree of any depth.
     */
    private List<RecycleBinList> subCourseInfo;
    private String productType;
    private String longTime;
    private String courseName;

    @Data
    class levelList{
        private String levelId;
        private String levelDesc;
        private String sortId;
        private String levelName;
    }
}
