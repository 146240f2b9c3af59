/*
 * Holds one string, read and replaced through a plain getter and setter.
 */
package com.galtelor.onlinecourse.result;

public class GetRemindInfoBean {

    private String remindStr;

    public String getRemindStr() {
        return remindStr;
    }

    public void setRemindStr(String remindStr) {
        this.remindStr = remindStr;
    }
}
