/*
 * Holds a knowledge point's id, name and collected count, all as strings.
 */
package com.galtelor.onlinecourse.question.model.bean;

/**
 * A knowledge point with the number of collected subjects under it.
 */
public class CollPointBean {
    private String pointId;
    private String pointName;
    /**
     * Text, so parse it before summing or comparing; as strings, "10" sorts before "9".
     */
    private String count;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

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
