/*
 * Holds one page of lesson sets decoded from JSON: paging counters plus the list of entries.
 * objectFromData passes a JSON string to a new Gson instance, which fills fields by matching
 * names, so field names must stay equal to the JSON keys. The getters and setters then only read
 * and replace those fields.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;

import java.util.List;

public class LessonSetInfoBean {

    /**
     * lessonSetCount : 5
     * lessonSetPageNo : 1
     * lessonSetAllPage : 1
     * lessonSetSize : 5
     * lessonSet : [{"lessonName":"中共十九大报告","buyCount":"115","lessonId":"5690"},{"lessonName":"警察理论强警古训【中级】","buyCount":"384","lessonId":"338"},{"lessonName":"执法办案警示教育【中级】","buyCount":"67","lessonId":"339"},{"lessonName":"中共十九大报告","buyCount":"250","lessonId":"341"},{"lessonName":"《行政强制法》解读","buyCount":"131","lessonId":"342"}]
     */

    private int lessonSetCount;
    /**
     * With the sample data there are 5 items on 1 page of size 5, at page 1; any key absent from
     * the JSON leaves its counter at 0.
     */
    private int lessonSetPageNo;
    private int lessonSetAllPage;
    private int lessonSetSize;
    private List<LessonSetListBean> lessonSet;

    /**
     * Each element of the lessonSet array becomes a LessonSetListBean; a missing key leaves the
     * list null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static LessonSetInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, LessonSetInfoBean.class);
    }

    public int getLessonSetCount() {
        return lessonSetCount;
    }

    public void setLessonSetCount(int lessonSetCount) {
        this.lessonSetCount = lessonSetCount;
    }

    public int getLessonSetPageNo() {
        return lessonSetPageNo;
    }

    public void setLessonSetPageNo(int lessonSetPageNo) {
        this.lessonSetPageNo = lessonSetPageNo;
    }

    public int getLessonSetAllPage() {
        return lessonSetAllPage;
    }

    public void setLessonSetAllPage(int lessonSetAllPage) {
        this.lessonSetAllPage = lessonSetAllPage;
    }

    public int getLessonSetSize() {
        return lessonSetSize;
    }

    public void setLessonSetSize(int lessonSetSize) {
        this.lessonSetSize = lessonSetSize;
    }

    public List<LessonSetListBean> getLessonSet() {
        return lessonSet;
    }

    public void setLessonSet(List<LessonSetListBean> lessonSet) {
        this.lessonSet = lessonSet;
    }

}
