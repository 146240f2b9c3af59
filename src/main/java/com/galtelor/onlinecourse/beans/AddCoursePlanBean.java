/*
 * Holds a course plan as plain serializable data: one top course summary and a list of course
 * entries, each with its own list of levels and list of sub-courses. The objects nest only through
 * these fields. No method computes or checks anything, so every getter returns exactly what was
 * last stored, and unset references stay null. Lombok's @Data on each class adds equals, hashCode,
 * toString and any accessor not written by hand, so the explicit accessors here are used instead
 * of generated ones.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AddCoursePlanBean implements Serializable {

    /**
     * Stays null until set, since nothing here creates a default instance, so callers reading the
     * top course must handle null.
     */
    private TopCourseInfoBean topCourseInfo;
    /**
     * The same list reference is stored and returned, so changes made through the getter alter
     * this bean's contents.
     */
    private List<AllCourseListBean> allCourseList;

    public TopCourseInfoBean getTopCourseInfo() {
        return topCourseInfo;
    }

    public void setTopCourseInfo(TopCourseInfoBean topCourseInfo) {
        this.topCourseInfo = topCourseInfo;
    }

    public List<AllCourseListBean> getAllCourseList() {
        return allCourseList;
    }

    public void setAllCourseList(List<AllCourseListBean> allCourseList) {
        this.allCourseList = allCourseList;
    }

    @Data

    public static class TopCourseInfoBean implements Serializable {

        /**
         * Unlike the string identifiers in the nested classes, this id and productType are
         * primitives, so a value never assigned reads as 0 rather than null.
         */
        private int productId;
        /**
         * Kept as text, not a number, so any percentage formatting is whatever the source
         * supplied.
         */
        private String studyPercent;
        private String productName;
        private int productType;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getStudyPercent() {
            return studyPercent;
        }

        public void setStudyPercent(String studyPercent) {
            this.studyPercent = studyPercent;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }
    }

    /**
     * Shares most field names with SubCourseInfoBean and adds memberId, createTime and the two
     * child lists; under the generated equals, two entries are equal only when all fourteen
     * fields, lists included, match.
     */
    @Data

    public static class AllCourseListBean implements Serializable {
        private String shoppingId;
        private String levelName;
        /**
         * isAdd and topFlag are strings, not booleans, so comparisons must use the exact text
         * values the data carries.
         */
        private String isAdd;
        private String courseName;
        private String levelDesc;
        /**
         * createTime is held as raw text; no parsing or time zone handling happens here.
         */
        private String createTime;
        private String levelId;
        /**
         * productTypeNew and productType are separate fields, and no link between them is
         * enforced; each keeps its own value.
         */
        private String productTypeNew;
        private String courseId;
        private String productType;
        private String memberId;
        private String topFlag;
        /**
         * levelList and subCourseInfo are independent lists; nothing ties an element of one to an
         * element of the other, though both element types carry a levelId that callers can match
         * on.
         */
        private List<LevelListBean> levelList;
        private List<SubCourseInfoBean> subCourseInfo;

        public String getShoppingId() {
            return shoppingId;
        }

        public void setShoppingId(String shoppingId) {
            this.shoppingId = shoppingId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getLevelDesc() {
            return levelDesc;
        }

        public void setLevelDesc(String levelDesc) {
            this.levelDesc = levelDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getProductTypeNew() {
            return productTypeNew;
        }

        public void setProductTypeNew(String productTypeNew) {
            this.productTypeNew = productTypeNew;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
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

        public String getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
        }

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            this.levelList = levelList;
        }

        public List<SubCourseInfoBean> getSubCourseInfo() {
            return subCourseInfo;
        }

        public void setSubCourseInfo(List<SubCourseInfoBean> subCourseInfo) {
            this.subCourseInfo = subCourseInfo;
        }

        /**
         * Nested inside AllCourseListBean, so outside code refers to it as
         * AddCoursePlanBean.AllCourseListBean.LevelListBean.
         */
        @Data
        public static class LevelListBean implements Serializable {

            private String levelDesc;
            /**
             * sortId is text, so ordering by it compares strings unless a caller converts it, and
             * "10" sorts before "9".
             */
            private String sortId;
            private String levelId;
            private String levelName;

            public String getLevelDesc() {
                return levelDesc;
            }

            public void setLevelDesc(String levelDesc) {
                this.levelDesc = levelDesc;
            }

            public String getSortId() {
                return sortId;
            }

            public void setSortId(String sortId) {
                this.sortId = sortId;
            }

            public String getLevelId() {
                return levelId;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }
        }

        @Data
        public static class SubCourseInfoBean implements Serializable {

            private String shoppingId;
            private String courseName;
            private String levelDesc;
            private String sortId;
            private String levelId;
            private String levelName;
            /**
             * Holds its own isAdd and topFlag strings; nothing here copies these flags from the
             * parent entry or keeps them in sync with it.
             */
            private String isAdd;
            private String productTypeNew;
            private String courseId;
            private String productType;
            private String topFlag;

            public String getShoppingId() {
                return shoppingId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getLevelDesc() {
                return levelDesc;
            }

            public String getSortId() {
                return sortId;
            }

            public String getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getIsAdd() {
                return isAdd;
            }

            public String getProductTypeNew() {
                return productTypeNew;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getProductType() {
                return productType;
            }

            /**
             * Last hand-written accessor; the generated setter for this field follows Lombok's
             * naming as setTopFlag(String).
             */
            public String getTopFlag() {
                return topFlag;
            }
        }
    }
}
