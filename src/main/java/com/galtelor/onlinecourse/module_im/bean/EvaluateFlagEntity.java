/*
 * Holds a single evaluation flag as an int, which reads 0 before any value is set.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class EvaluateFlagEntity {

    //0-未评价  1-已评价
    private int evaluateFlag;

    public void setEvaluateFlag(int evaluateFlag) {
        this.evaluateFlag = evaluateFlag;
    }

    public int getEvaluateFlag() {
        return evaluateFlag;
    }
}
