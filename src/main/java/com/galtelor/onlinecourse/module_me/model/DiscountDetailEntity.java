/*
 * Holds one discount benefit: its id, reduction amount, total count, validity window, price after
 * discount, description, selection flag and the course it applies to, whose prices sit in the
 * inner Course object. The only constructor takes the id and the description, so every instance
 * starts with those two set and all other fields at their defaults until their setters run.
 */
package com.galtelor.onlinecourse.module_me.model;

public class DiscountDetailEntity {
    private String discountId; //折扣权益ID
    private String reductionAmount; //立减金额
    private int discountNum; //折扣权益总数
    private String discountStartTime; //折扣权益有效期开始时间
    private String discountEndTime; //折扣权益有效期结束时间
    /**
     * A float here, while Course keeps its own afterDiscountPrice as a String. They are separate
     * values, and no code keeps them equal.
     */
    private float afterDiscountPrice; //折扣后价格
    private String rightDesc; //权益描述
    /**
     * Null until setCourse is called.
     */
    private Course course; //课程
    private boolean isChecked; //已选择

    public void setAfterDiscountPrice(float afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setDiscountEndTime(String discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDiscountNum(int discountNum) {
        this.discountNum = discountNum;
    }

    public void setDiscountStartTime(String discountStartTime) {
        this.discountStartTime = discountStartTime;
    }

    public void setReductionAmount(String reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getReductionAmount() {
        return reductionAmount;
    }

    public int getDiscountNum() {
        return discountNum;
    }

    public String getDiscountStartTime() {
        return discountStartTime;
    }

    public String getDiscountEndTime() {
        return discountEndTime;
    }

    public float getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public Course getCourse() {
        return course;
    }

    /**
     * No no-arg constructor is declared, so any code that builds an instance must supply these two
     * values; the other fields start as 0, 0.0f, false or null.
     */
    public DiscountDetailEntity(String discountId, String rightDesc) {
        this.discountId = discountId;
        this.rightDesc = rightDesc;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in entity.new
     * Course(). Its prices are strings stored as given.
     */
    public class Course{
        private String price; // 价格（元）
        private String afterDiscountPrice; // 折扣后价格（元）

        /**
         * Flash-sale prices are kept next to the regular ones, and nothing here picks which one
         * applies.
         */
        private String afterDiscountDynamicPrice;//折扣后闪购价（元）

        private String dynamicPrice; //闪购价（元）


        public void setAfterDiscountDynamicPrice(String afterDiscountDynamicPrice) {
            this.afterDiscountDynamicPrice = afterDiscountDynamicPrice;
        }

        public void setAfterDiscountPrice(String afterDiscountPrice) {
            this.afterDiscountPrice = afterDiscountPrice;
        }

        public void setDynamicPrice(String dynamicPrice) {
            this.dynamicPrice = dynamicPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public String getAfterDiscountPrice() {
            return afterDiscountPrice;
        }

        public String getAfterDiscountDynamicPrice() {
            return afterDiscountDynamicPrice;
        }

        public String getDynamicPrice() {
            return dynamicPrice;
        }
    }
}
