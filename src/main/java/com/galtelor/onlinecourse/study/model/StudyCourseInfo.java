/*
 * Holds study progress data as strings with Lombok-generated accessors: one plan, plus lists of
 * plan courses, plan dates and per-date finish counts.
 */
package com.galtelor.onlinecourse.study.model;

import java.util.List;

import lombok.Data;

@Data
public class StudyCourseInfo {

    private String isStudyDay;
    private PlanInfo planInfo;
    private String studyDay;
    private String allDay;
    private String studyTimeToday;
    private String allTime;
    private List<PlanCourseInfo> planCourseInfo;
    private List<PlanDateInfo> planDateInfo;
    private String allTimeToday;
    private List<FinishInfo> finishInfo;
    private String studyTime;


    @Data
    public class PlanInfo {
        private String planType;
        private String planStudyLength;
        private String begintime;
        /**
         * The only int field in PlanInfo; every other value stays a string, so callers parse
         * numbers themselves.
         */
        private int planId;
        private String endTime;
    }

    @Data
    public class FinishInfo{
        private String count;
        private String dateStr;
    }

    @Data
    public class PlanDateInfo{
        private String dateStr;
    }

}
