/*
 * Describes a course service by description, id and name strings plus a list of price options,
 * each a nested CourseServicePriceInfoBean with its own id, a serviceCycle string and a double
 * price. Both levels implement Serializable, so an instance can go whole through Java
 * serialization provided the assigned list is itself serializable, as ArrayList is.
 */
package com.galtelor.onlinecourse.result;

import java.io.Serializable;
import java.util.List;

public class TeacherServiceInfoBean implements Serializable {

    private String courseServiceDescription;
    private String courseServiceId;
    private String courseServiceName;
    private List<CourseServicePriceInfoBean> courseServicePriceInfo;

    public String getCourseServiceDescription() {
        return courseServiceDescription;
    }

    public void setCourseServiceDescription(String courseServiceDescription) {
        this.courseServiceDescription = courseServiceDescription;
    }

    public String getCourseServiceId() {
        return courseServiceId;
    }

    public void setCourseServiceId(String courseServiceId) {
        this.courseServiceId = courseServiceId;
    }

    public String getCourseServiceName() {
        return courseServiceName;
    }

    public void setCourseServiceName(String courseServiceName) {
        this.courseServiceName = courseServiceName;
    }

    public List<CourseServicePriceInfoBean> getCourseServicePriceInfo() {
        return courseServicePriceInfo;
    }

    public void setCourseServicePriceInfo(List<CourseServicePriceInfoBean> courseServicePriceInfo) {
        this.courseServicePriceInfo = courseServicePriceInfo;
    }

    /**
     * Static, so it can be created and serialized without an outer instance; it implements
     * Serializable because serializing the outer object also writes each element of
     * courseServicePriceInfo.
     */
    public static class CourseServicePriceInfoBean implements Serializable{
        private String courseServicePriceId;
        private String serviceCycle;
        /**
         * A double holds decimal amounts only approximately in binary; for example, 0.1 + 0.2
         * gives 0.30000000000000004 when summed.
         */
        private double servicePrice;

        public String getCourseServicePriceId() {
            return courseServicePriceId;
        }

        public void setCourseServicePriceId(String courseServicePriceId) {
            this.courseServicePriceId = courseServicePriceId;
        }

        public String getServiceCycle() {
            return serviceCycle;
        }

        public void setServiceCycle(String serviceCycle) {
            this.serviceCycle = serviceCycle;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }
    }
}
