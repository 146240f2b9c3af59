/*
 * Mutable holder pairing a string flag with a list of strings. Each is read and replaced through
 * its own getter and setter, with no checks and no copying.
 */
package com.galtelor.onlinecourse.result;

import java.util.List;

public class GetRecommendSearBean {

    /**
     * Kept as a String rather than a boolean, so callers compare text values.
     */
    private String isNewMember;
    private List<String> recommendSear;

    public String getIsNewMember() {
        return isNewMember;
    }

    public void setIsNewMember(String isNewMember) {
        this.isNewMember = isNewMember;
    }

    public List<String> getRecommendSear() {
        return recommendSear;
    }

    public void setRecommendSear(List<String> recommendSear) {
        this.recommendSear = recommendSear;
    }
}
