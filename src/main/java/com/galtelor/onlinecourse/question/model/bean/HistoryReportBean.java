/*
 * Holds one history summary parsed from JSON by Gson, with every value, counts, rank and rates
 * included, kept as a String exactly as received. objectFromData builds an instance with a new
 * Gson per call, and the getters and setters only read and write the fields.
 */
package com.galtelor.onlinecourse.question.model.bean;

import com.google.gson.Gson;

public class HistoryReportBean {

    /**
     * sunday : string
     * answerCount : string
     * rightRate : string
     * mostCount : string
     * index : string
     * ranking : string
     * mostAllCount : string
     * beatRate : string
     * monday : string
     */

    private String sunday;
    /**
     * Field names must match the JSON keys listed in the comment above, because Gson binds by name
     * and no field is annotated; a key absent from the JSON leaves its field null.
     */
    private String answerCount;
    private String rightRate;
    private String mostCount;
    private String index;
    private String ranking;
    private String mostAllCount;
    private String beatRate;
    private String monday;

    /**
     * Malformed input makes Gson throw JsonSyntaxException instead of returning an object.
     */
    public static HistoryReportBean objectFromData(String str) {

        return new Gson().fromJson(str, HistoryReportBean.class);
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getMostCount() {
        return mostCount;
    }

    public void setMostCount(String mostCount) {
        this.mostCount = mostCount;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getMostAllCount() {
        return mostAllCount;
    }

    public void setMostAllCount(String mostAllCount) {
        this.mostAllCount = mostAllCount;
    }

    public String getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(String beatRate) {
        this.beatRate = beatRate;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }
}
