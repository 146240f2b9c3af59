/*
 * Holds two lists of search strings returned together, one of past searches and one of recommended
 * keywords.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok skips generating the getters and setters because the hand-written ones below already
 * exist, but it still generates equals, hashCode, toString and a no-argument constructor over both
 * lists.
 */
@Data
public class HomeSearchWordBean implements Serializable {

    private List<String> searchRecord;   //搜索记录

    private List<String> recommendSearch;  //推荐关键字

    public void setRecommendSearch(List<String> recommendSearch) {
        this.recommendSearch = recommendSearch;
    }

    public void setSearchRecord(List<String> searchRecord) {
        this.searchRecord = searchRecord;
    }

    public List<String> getRecommendSearch() {
        return recommendSearch;
    }

    public List<String> getSearchRecord() {
        return searchRecord;
    }
}
