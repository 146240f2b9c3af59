/*
 * Plain holder of a service's name and content, read and written only through its getters and
 * setters, with no checks on either value.
 */
package com.galtelor.onlinecourse.course.model;

/**
 * A service that comes with a course.
 */
public class CourseServiceV1ListBean {
    private String serviceName;
    private String serviceContent;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }
}
