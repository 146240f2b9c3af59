/*
 * The flag is text, not a boolean: compare it with equals, and expect null when it was never set.
 */
package com.galtelor.onlinecourse.result;

public class GetCheckBean {

    /**
     * 是否有直播间--1.有 0.没有
     */
    private String isView;

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }
}
