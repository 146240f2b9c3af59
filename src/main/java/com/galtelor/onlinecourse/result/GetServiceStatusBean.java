/*
 * Holds one string status value behind a plain getter and setter with no validation.
 */
package com.galtelor.onlinecourse.result;

public class GetServiceStatusBean {

    private String onService;

    public String getOnService() {
        return onService;
    }

    public void setOnService(String onService) {
        this.onService = onService;
    }
}
