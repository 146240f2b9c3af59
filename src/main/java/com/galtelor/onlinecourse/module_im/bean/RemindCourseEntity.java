package com.galtelor.onlinecourse.module_im.bean;

/**
 * A course reminder of a teacher service; no field of it is read yet.
 */
public class RemindCourseEntity {
}
