/*
 * Holds a local and a network URL string with a selection flag, each set and read on its own, with
 * nothing linking the two URLs.
 */
package com.galtelor.onlinecourse.material.bean;

public class UploadImageBean {

    private String localUrl;
    private String netUrl;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public boolean isSelected() {
        return selected;
    }
}
