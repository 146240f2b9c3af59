/*
 * Holds one lesson entry (name, buy count and id) as strings. objectFromData parses it from a JSON
 * object via Gson, which binds keys to fields of the same name.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.Gson;

public class homeLabelLessonSetBean {

    /**
     * lessonName : 警察写真化训练营【初级】
     * buyCount : 89
     * lessonId : 5776
     */

    private String lessonName;
    /**
     * buyCount arrives as a string, such as "89" in the sample, so numeric use needs parsing.
     */
    private String buyCount;
    private String lessonId;

    public static homeLabelLessonSetBean objectFromData(String str) {

        return new Gson().fromJson(str, homeLabelLessonSetBean.class);
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
