package com.galtelor.onlinecourse.module_im.bean;

/**
 * A day of a plan; no field of it is read yet.
 */
public class PlanDayBean {
}
