/*
 * Data holder for one catalogue menu entry, either a course or a module, with its lesson list and
 * an expanded flag that starts as true.
 */
package com.galtelor.onlinecourse.module_course.bean;

import com.galtelor.onlinecourse.data.course.bean.CourseLessonEntity;
import com.galtelor.onlinecourse.module_course.adapter.GuideCourseListAdapter;

import java.util.List;

import lombok.Data;

/**
 * 课程目录
 */
@Data
public class GuideMenuBean {
    /**
     * 课程类型
     */
    String courseType;
    /**
     * 课程id 或者 模块Id
     */
    String modelDetailId;
    /**
     * 课程名称 或者 模块名称
     */
    String courseName;
    /**
     * 内容
     */
    List<CourseLessonEntity> catelogList;
    /**
     * 是否打开
     */
    boolean isOpen=true;

    private String courseId;
    GuideCourseListAdapter courseListAdapter;

}
