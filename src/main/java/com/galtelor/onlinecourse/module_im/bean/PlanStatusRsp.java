/*
 * Empty response class that declares no fields or methods.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class PlanStatusRsp {
}
