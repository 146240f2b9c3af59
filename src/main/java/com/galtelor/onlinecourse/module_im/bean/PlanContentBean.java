package com.galtelor.onlinecourse.module_im.bean;

/**
 * A content item of a plan day; no field of it is read yet.
 */
public class PlanContentBean {
}
