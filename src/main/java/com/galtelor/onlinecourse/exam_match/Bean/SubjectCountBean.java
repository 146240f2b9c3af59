/*
 * Hand-written getters and setters over two strings. count is text, so it must be parsed before it
 * is used as a number.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

/**
 * The number of subjects of a knowledge point.
 */
public class SubjectCountBean {
    private String pointName;
    private String count;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
