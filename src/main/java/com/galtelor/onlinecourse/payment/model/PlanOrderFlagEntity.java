/*
 * Wraps a single int status behind a getter and setter; an unset status reads as 0.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * The state of a planner order.
 */
public class PlanOrderFlagEntity {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
