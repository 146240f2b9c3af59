package com.galtelor.onlinecourse.payment.model;

/**
 * Result of paying a planner order; no field of it is read yet.
 */
public class PaymentEntity {
}
