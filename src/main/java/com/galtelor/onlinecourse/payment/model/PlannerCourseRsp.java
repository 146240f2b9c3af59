/*
 * Gathers the data for one checkout in a single response: order parameters, course details, a list
 * of planners, spec rows, service-cycle info, teacher info, and coupon or discount data. Only
 * plannerList has @SerializedName. It is filled from the JSON key "allOfficialPlanner", so the
 * payload has no "plannerList" key. The other fields take their JSON keys from their own names, so
 * priceCouse and useCounpon read keys with exactly those spellings.
 */
package com.galtelor.onlinecourse.payment.model;

import com.google.gson.annotations.SerializedName;
import com.galtelor.onlinecourse.data.course.bean.MarkTeacherInfoEntity;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;

import java.util.List;

public class PlannerCourseRsp {
    private String associationsCycle;
    private OrderParamEntity paramInfo;
    private CourseInfoEntity courseInfo;
    /**
     * Renaming the Java field leaves parsing unchanged because the annotation fixes the key.
     */
    @SerializedName("allOfficialPlanner")
    private List<PlannerInfoEntity> plannerList;
    /**
     * Holds MspecEntity rows. Each row may come from JSON or from MspecEntity.transform.
     */
    private List<MspecEntity> courseInfoList;
    private PlannerServiceEntity serverCycleInfo;
    private String priceCouse;
    private String useCounpon;
    private MarkTeacherInfoEntity markTeacherInfo;

    public void setMarkTeacherInfo(MarkTeacherInfoEntity markTeacherInfo) {
        this.markTeacherInfo = markTeacherInfo;
    }

    public MarkTeacherInfoEntity getMarkTeacherInfo() {
        return markTeacherInfo;
    }

    /**
     * couponOrDiscount is a plain int with no constants defined here, and an absent key gives 0.
     * Nothing in this class ties its value to whether courseCoupon or discountDetail is filled,
     * because the two are independent fields.
     */
    public void setCouponOrDiscount(int couponOrDiscount) {
        this.couponOrDiscount = couponOrDiscount;
    }

    public int getCouponOrDiscount() {
        return couponOrDiscount;
    }

    private int couponOrDiscount;

    public void setDiscountDetail(DiscountDetailEntity discountDetail) {
        this.discountDetail = discountDetail;
    }

    public void setCourseCoupon(CouponEntity courseCoupon) {
        this.courseCoupon = courseCoupon;
    }

    public DiscountDetailEntity getDiscountDetail() {
        return discountDetail;
    }

    public CouponEntity getCourseCoupon() {
        return courseCoupon;
    }

    /**
     * Both default to null when absent, so check for null before reading them.
     */
    private DiscountDetailEntity discountDetail;
    private CouponEntity courseCoupon;




    public void setCourseInfo(CourseInfoEntity courseInfo) {
        this.courseInfo = courseInfo;
    }

   /**
    * Returns the nested course details, or null when the response had none.
    */
   public  CourseInfoEntity getCourseInfo(){
        return this.courseInfo;
   }

    public void setPlannerList(List<PlannerInfoEntity> plannerList) {
        this.plannerList = plannerList;
    }

    public List<PlannerInfoEntity> getPlannerList() {
        return plannerList;
    }

    public void setCourseInfoList(List<MspecEntity> courseInfoList) {
        this.courseInfoList = courseInfoList;
    }

    public List<MspecEntity> getCourseInfoList() {
        return courseInfoList;
    }

    public void setAssociationsCycle(String associationsCycle) {
        this.associationsCycle = associationsCycle;
    }

    public String getAssociationsCycle() {
        return associationsCycle;
    }

    public void setParamInfo(OrderParamEntity paramInfo) {
        this.paramInfo = paramInfo;
    }

    public OrderParamEntity getParamInfo() {
        return paramInfo;
    }

    public void setServerCycleInfo(PlannerServiceEntity serverCycleInfo) {
        this.serverCycleInfo = serverCycleInfo;
    }

    public PlannerServiceEntity getServerCycleInfo() {
        return serverCycleInfo;
    }

    public void setPriceCouse(String priceCouse) {
        this.priceCouse = priceCouse;
    }

    public String getPriceCouse() {
        return priceCouse;
    }

    public void setUseCounpon(String useCounpon) {
        this.useCounpon = useCounpon;
    }

    public String getUseCounpon() {
        return useCounpon;
    }
}
