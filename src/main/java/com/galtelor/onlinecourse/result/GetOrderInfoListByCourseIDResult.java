/*
 * Models an order preview as nested plain beans: the outer object holds a String flag, a String
 * total, one ParamInfoBean and a list of OrderInfoListBean entries. Each entry carries its own
 * course details, coupon, discount, price strings, spec list and a ParamInfoBeanX. Every member is
 * reached through its own getter and setter, and none of them computes, validates or links values,
 * so any agreement between the outer total and the entry prices is left to whoever fills the
 * object. Only the nested classes implement Serializable; the outer class does not.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.model.DiscountDetailEntity;
import com.galtelor.onlinecourse.payment.model.MspecEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable. Its static nested classes do, and because they
 * keep no reference to an outer instance, each can be serialized on its own.
 */
public class GetOrderInfoListByCourseIDResult {

    /**
     * Kept as a String here, while CourseInfoBean keeps a field of the same name as an int, so the
     * two are not directly comparable without conversion.
     */
    private String officialFlag;
    /**
     * Holds the outer ParamInfoBean, a different type from the ParamInfoBeanX that each list entry
     * carries, although both declare the same nine fields with the same types.
     */
    private ParamInfoBean paramInfo;
    /**
     * A String, not a number, so any arithmetic against the entry prices first needs parsing, and
     * it fails if the text is not numeric.
     */
    private String priceAll;
    /**
     * Starts null, and the getter returns this same list, so callers adding or removing entries
     * change the bean's own state.
     */
    private List<OrderInfoListBean> orderInfoList;

    public String getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(String priceAll) {
        this.priceAll = priceAll;
    }

    public String getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(String officialFlag) {
        this.officialFlag = officialFlag;
    }

    public ParamInfoBean getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(ParamInfoBean paramInfo) {
        this.paramInfo = paramInfo;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * Serializing an entry also writes its CourseInfoBean, CouponEntity, DiscountDetailEntity,
     * ParamInfoBeanX and the MspecEntity list whenever they are non-null, so those types must be
     * serializable at runtime, or the write throws NotSerializableException.
     */
    public static class OrderInfoListBean implements Serializable {

        private String associationsCycle;
        /**
         * Declared as Object, so it can hold a value of any runtime type; callers must check the
         * type with instanceof before casting.
         */
        private Object bxsInfo;
        /**
         * Holds the course details for this one entry, separate from the spec list kept in
         * courseInfoList.
         */
        private CourseInfoBean courseInfo;
        /**
         * The coupon and the discount are stored side by side in two fields, and nothing here
         * stops both, or neither, from being set at once.
         */
        private CouponEntity courseCoupon;
        private DiscountDetailEntity discountDetail;
        /**
         * Like the outer priceAll, these price fields are Strings, so parsing and rounding are up
         * to the caller.
         */
        private String priceAll;
        private String useCounpon;
        private String priceCouse;
        /**
         * Despite its name, this holds MspecEntity objects, not CourseInfoBean instances.
         */
        private List<MspecEntity> courseInfoList;
        /**
         * Uses ParamInfoBeanX, not the outer ParamInfoBean, so moving parameters between the two
         * levels means copying them field by field.
         */
        private ParamInfoBeanX paramInfo;

        public String getPriceAll() {
            return priceAll;
        }

        public void setPriceAll(String priceAll) {
            this.priceAll = priceAll;
        }

        public DiscountDetailEntity getDiscountDetail() {
            return discountDetail;
        }

        public void setDiscountDetail(DiscountDetailEntity discountDetail) {
            this.discountDetail = discountDetail;
        }

        public Object getBxsInfo() {
            return bxsInfo;
        }

        public void setBxsInfo(Object bxsInfo) {
            this.bxsInfo = bxsInfo;
        }

        public String getUseCounpon() {
            return useCounpon;
        }

        public void setUseCounpon(String useCounpon) {
            this.useCounpon = useCounpon;
        }

        /**
         * Declared in the middle of the accessors and set to 0 here, which matches the default an
         * int field gets anyway; the setter accepts any int without a range check.
         */
        private int couponOrDiscount = 0;

        public int getCouponOrDiscount() {
            return couponOrDiscount;
        }

        public void setCouponOrDiscount(int couponOrDiscount) {
            this.couponOrDiscount = couponOrDiscount;
        }

        public String getAssociationsCycle() {
            return associationsCycle;
        }

        public void setAssociationsCycle(String associationsCycle) {
            this.associationsCycle = associationsCycle;
        }

        /**
         * A ParamInfoBean cannot be assigned to this type or the other way round; although their
         * nine fields match one for one, the two are separate classes.
         */
        public static class ParamInfoBeanX implements Serializable {
            /**
             * The four Object fields here (activityId, bxsId, shoppingId and markTeacher) accept
             * values of any runtime type, so readers must cast them, and a wrong cast throws
             * ClassCastException.
             */
            private Object activityId;
            private String productId;
            private Object bxsId;
            private String configPriceId;
            private String type;
            private String productType;
            private String memberId;
            private Object shoppingId;
            private Object markTeacher;

            public Object getMarkTeacher() {
                return markTeacher;
            }

            public void setMarkTeacher(Object markTeacher) {
                this.markTeacher = markTeacher;
            }

            public Object getActivityId() {
                return activityId;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public Object getShoppingId() {
                return shoppingId;
            }

            public void setShoppingId(Object shoppingId) {
                this.shoppingId = shoppingId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public Object getBxsId() {
                return bxsId;
            }

            public void setBxsId(Object bxsId) {
                this.bxsId = bxsId;
            }

            public String getConfigPriceId() {
                return configPriceId;
            }

            public void setConfigPriceId(String configPriceId) {
                this.configPriceId = configPriceId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }
        }

        public ParamInfoBeanX getParamInfo() {
            return paramInfo;
        }

        public void setParamInfo(ParamInfoBeanX paramInfo) {
            this.paramInfo = paramInfo;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public CouponEntity getCourseCoupon() {
            return courseCoupon;
        }

        public void setCourseCoupon(CouponEntity courseCoupon) {
            this.courseCoupon = courseCoupon;
        }

        public String getPriceCouse() {
            return priceCouse;
        }

        public void setPriceCouse(String priceCouse) {
            this.priceCouse = priceCouse;
        }

        public List<MspecEntity> getCourseInfoList() {
            return courseInfoList;
        }

        public void setCourseInfoList(List<MspecEntity> courseInfoList) {
            this.courseInfoList = courseInfoList;
        }

        /**
         * Course details for one order entry. Here bxsId is a String, while in both parameter
         * beans it is an Object.
         */
        public static class CourseInfoBean implements Serializable {

            private String orgName;
            private String courseName;
            private String courseImage;
            private String bxsId;
            /**
             * A double, so decimal prices such as 0.1 are stored as the nearest binary value, and
             * sums can drift by tiny amounts; an unset price reads 0.0.
             */
            private double price;
            /**
             * An int here, unlike the String officialFlag on the outer result; an unset value
             * reads 0.
             */
            private int officialFlag;

            public int getOfficialFlag() {
                return officialFlag;
            }

            public void setOfficialFlag(int officialFlag) {
                this.officialFlag = officialFlag;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getCourseImage() {
                return courseImage;
            }

            public void setCourseImage(String courseImage) {
                this.courseImage = courseImage;
            }

            public String getBxsId() {
                return bxsId;
            }

            public void setBxsId(String bxsId) {
                this.bxsId = bxsId;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }


    }


    /**
     * Serializable on its own even though the outer result is not, so it can be written
     * independently of the outer object.
     */
    public static class ParamInfoBean implements Serializable {

        private String type;
        private String productType;
        private String productId;
        private String configPriceId;
        /**
         * Typed as Object, like shoppingId, activityId and markTeacher below, so the runtime type
         * of the stored value decides how callers may use it.
         */
        private Object bxsId;
        private Object shoppingId;
        private Object activityId;
        private Object markTeacher;
        private String memberId;

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getConfigPriceId() {
            return configPriceId;
        }

        public void setConfigPriceId(String configPriceId) {
            this.configPriceId = configPriceId;
        }

        public Object getBxsId() {
            return bxsId;
        }

        public void setBxsId(Object bxsId) {
            this.bxsId = bxsId;
        }

        public Object getShoppingId() {
            return shoppingId;
        }

        public void setShoppingId(Object shoppingId) {
            this.shoppingId = shoppingId;
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public Object getMarkTeacher() {
            return markTeacher;
        }

        public void setMarkTeacher(Object markTeacher) {
            this.markTeacher = markTeacher;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
