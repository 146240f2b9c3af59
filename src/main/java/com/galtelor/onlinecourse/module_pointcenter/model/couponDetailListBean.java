package com.galtelor.onlinecourse.module_pointcenter.model;

/**
 * A coupon of the member; no field of it is read yet.
 */
public class couponDetailListBean {
}
