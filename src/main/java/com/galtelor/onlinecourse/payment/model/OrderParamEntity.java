package com.galtelor.onlinecourse.payment.model;

/**
 * The parameters of a planner order; no field of it is read yet.
 */
public class OrderParamEntity {
}
