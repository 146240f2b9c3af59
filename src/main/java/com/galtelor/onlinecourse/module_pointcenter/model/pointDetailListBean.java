package com.galtelor.onlinecourse.module_pointcenter.model;

/**
 * A change of the member's points; no field of it is read yet.
 */
public class pointDetailListBean {
}
