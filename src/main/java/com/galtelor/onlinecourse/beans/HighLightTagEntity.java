/*
 * Holds one highlight tag as an id and a name, both strings stored and returned exactly as given,
 * with no checks.
 */
package com.galtelor.onlinecourse.beans;

public class HighLightTagEntity {
    private String highLightId;
    private String highLightName;

    public void setHighLightId(String highLightId) {
        this.highLightId = highLightId;
    }

    public String getHighLightId() {
        return highLightId;
    }

    public void setHighLightName(String highLightName) {
        this.highLightName = highLightName;
    }

    public String getHighLightName() {
        return highLightName;
    }
}
