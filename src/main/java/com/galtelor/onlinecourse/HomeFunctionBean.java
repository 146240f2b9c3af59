/*
 * Holds one icon value and one display name, both set once by the constructor and read back
 * through the two getters, since the class has no setters.
 */
package com.galtelor.onlinecourse;

/**
 * One entry of the old home page's function grid: its icon and its name.
 */
public class HomeFunctionBean {
    private int functionIcon;
    private String functionName;

    public HomeFunctionBean(int functionIcon, String functionName) {
        this.functionIcon = functionIcon;
        this.functionName = functionName;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public String getFunctionName() {
        return functionName;
    }
}
