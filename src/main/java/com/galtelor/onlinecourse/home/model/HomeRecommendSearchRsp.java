/*
 * Carries a list of recommended search terms and a new-member flag, both set and read through
 * plain accessors, with no parsing in this class.
 */
package com.galtelor.onlinecourse.home.model;

import java.util.List;

public class HomeRecommendSearchRsp {

    /**
     * recommendSear : ["收个","Oracle数据库管理","友情提示：","Java黑马程序员课程体系综述讲解  包含了100多期课程哦！"]
     * isNewMember : 1
     */

    private String isNewMember;
    private List<String> recommendSear;

    public void setIsNewMember(String isNewMember) {
        this.isNewMember = isNewMember;
    }

    public String getIsNewMember() {
        return isNewMember;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRecommendSear.
     */
    public void setRecommendSear(List<String> recommendSear) {
        this.recommendSear = recommendSear;
    }

    public List<String> getRecommendSear() {
        return recommendSear;
    }
}
