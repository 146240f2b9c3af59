/*
 * Carries one string switch, isDelete, read through its getter; the class sets no default, so the
 * switch stays null until it is set.
 */
package com.galtelor.onlinecourse.result;

/**
 * Whether a subject answered right is removed from the wrong-question book: isDelete "0" off.
 */
public class DeleteconfigBean {
    private String isDelete;

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }
}
