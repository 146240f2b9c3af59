/*
 * Holds one flag, isLiveClass, kept as a String rather than a boolean and null until set.
 */
package com.galtelor.onlinecourse.result;

public class GetLiveClassBean {
    private String isLiveClass;

    public String getIsLiveClass() {
        return isLiveClass;
    }

    public void setIsLiveClass(String isLiveClass) {
        this.isLiveClass = isLiveClass;
    }

   

}
