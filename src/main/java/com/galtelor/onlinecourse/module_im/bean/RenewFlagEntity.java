/*
 * Holds one renewal flag as an int, which reads 0 until a value is set.
 */
package com.galtelor.onlinecourse.module_im.bean;

public class RenewFlagEntity {

    private int renewFlag;

    public void setRenewFlag(int renewFlag) {
        this.renewFlag = renewFlag;
    }

    public int getRenewFlag() {
        return renewFlag;
    }
}
