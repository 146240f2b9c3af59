package com.galtelor.onlinecourse.module_im.bean;

/**
 * A study plan as listed; no field of it is read yet.
 */
public class PlanBean {
}
