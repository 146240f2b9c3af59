package com.galtelor.onlinecourse.module_im.bean;

/**
 * A stage of a plan; no field of it is read yet.
 */
public class PlanStatusBean {
}
