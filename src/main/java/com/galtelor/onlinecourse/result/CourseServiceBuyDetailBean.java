/*
 * Describes what can be bought for a course service: a list of courses, a list of service price
 * options and a price range text. Each nested item also has two local flags. isSelect starts false
 * and isCanSelect starts true, and callers change them through setSelect and setCanSelect. The
 * outer bean only stores and returns these values and does no choosing or summing of its own.
 */
package com.galtelor.onlinecourse.result;

import java.io.Serializable;
import java.util.List;

public class CourseServiceBuyDetailBean {

    private List<CourseInfoListBean> courseInfoList;
    private List<ServicePriceInfoListBean> servicePriceInfoList;
    /**
     * priceRange is stored text and is not computed from the price list here, so it can disagree
     * with the listed prices if only one of them is changed.
     */
    private String priceRange;

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public List<CourseInfoListBean> getCourseInfoList() {
        return courseInfoList;
    }

    public void setCourseInfoList(List<CourseInfoListBean> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    public List<ServicePriceInfoListBean> getServicePriceInfoList() {
        return servicePriceInfoList;
    }

    public void setServicePriceInfoList(List<ServicePriceInfoListBean> servicePriceInfoList) {
        this.servicePriceInfoList = servicePriceInfoList;
    }

    /**
     * One price option. Its boolean flags follow the JavaBean pattern, so the accessors are
     * isSelect/setSelect and isCanSelect/setCanSelect, without a second "is" prefix.
     */
    public static class ServicePriceInfoListBean implements Serializable {
        private String courseServicePriceId;
        private String serviceCycle;
        /**
         * servicePrice is a double, so summing options can show binary rounding; for example, 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double servicePrice;
        /**
         * A new option starts unselected but selectable, because these initializers run in the
         * implicit no-argument constructor.
         */
        private boolean isSelect=false;
        private boolean isCanSelect=true;

        public boolean isCanSelect() {
            return isCanSelect;
        }

        public void setCanSelect(boolean canSelect) {
            isCanSelect = canSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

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

    /**
     * One course in the purchase set. It carries a course buy status and a service buy status as
     * separate ints, so each state is reported on its own.
     */
    public static class CourseInfoListBean implements Serializable {

        /**
         * Both buy status ints are 0 when unset, and this class does not define what each number
         * means.
         */
        private int courseBuyStatus;
        private String courseId;
        private String courseName;
        private String courseServiceId;
        /**
         * courseServiceProxyCourseId is a separate string next to courseId, and nothing here links
         * the two.
         */
        private String courseServiceProxyCourseId;
        private String courseType;
        private int serviceBuyStatus;
        private double coursePrice;
        /**
         * Same defaults as a price option: unselected and selectable until a caller changes them.
         */
        private boolean isSelect =false;
        private boolean isCanSelect=true;

        public boolean isCanSelect() {
            return isCanSelect;
        }

        public void setCanSelect(boolean canSelect) {
            isCanSelect = canSelect;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCourseBuyStatus() {
            return courseBuyStatus;
        }

        public void setCourseBuyStatus(int courseBuyStatus) {
            this.courseBuyStatus = courseBuyStatus;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseServiceId() {
            return courseServiceId;
        }

        public void setCourseServiceId(String courseServiceId) {
            this.courseServiceId = courseServiceId;
        }

        public String getCourseServiceProxyCourseId() {
            return courseServiceProxyCourseId;
        }

        public void setCourseServiceProxyCourseId(String courseServiceProxyCourseId) {
            this.courseServiceProxyCourseId = courseServiceProxyCourseId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getServiceBuyStatus() {
            return serviceBuyStatus;
        }

        public void setServiceBuyStatus(int serviceBuyStatus) {
            this.serviceBuyStatus = serviceBuyStatus;
        }
    }
}
