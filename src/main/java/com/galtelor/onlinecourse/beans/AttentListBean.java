/*
 * Wraps a list of follow entries, each a nested record of ids, display fields and counts held as
 * strings. The nested class writes out every getter and setter itself, so @Data there only
 * contributes equals, hashCode and toString; on the outer class it also adds the followList
 * accessors.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data

public class AttentListBean implements Serializable {

    /**
     * Null until assigned; there is no empty-list default.
     */
    private List<FollowListBean> followList;


    /**
     * Static nested, so entries can be built without an outer AttentListBean instance.
     */
    @Data
    public static class FollowListBean implements Serializable {

        private String followId;
        private String imageUrl;
        private String sex;
        private String memberName;
        /**
         * A String flag, not a boolean, so comparisons must use string equality.
         */
        private String isBothFollow;
        private String funsId;
        /**
         * Age and funsCount are text too, with no numeric check when set.
         */
        private String age;
        private String funsCount;

        public String getFollowId() {
            return followId;
        }

        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getIsBothFollow() {
            return isBothFollow;
        }

        public void setIsBothFollow(String isBothFollow) {
            this.isBothFollow = isBothFollow;
        }

        public String getFunsId() {
            return funsId;
        }

        public void setFunsId(String funsId) {
            this.funsId = funsId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getFunsCount() {
            return funsCount;
        }

        public void setFunsCount(String funsCount) {
            this.funsCount = funsCount;
        }
    }
}
