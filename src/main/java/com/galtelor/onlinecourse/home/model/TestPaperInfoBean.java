/*
 * Models a paged list of test papers decoded from JSON: outer paging counters and a list of nested
 * TestPaperBean entries. The outer objectFromData hands the whole string to Gson, which builds the
 * nested beans itself from the testPaper array. TestPaperBean.objectFromData is therefore needed
 * only to parse a single paper object on its own. Field names must match the JSON keys exactly,
 * because Gson binds them by name.
 */
package com.galtelor.onlinecourse.home.model;

import com.google.gson.Gson;

import java.util.List;

public class TestPaperInfoBean {

    /**
     * paperCount : 2
     * paperAllPage : 1
     * paperSize : 10
     * paperNo : 1
     * testPaper : [{"exampaperName":"人脸识别技术检测","answerCount":"31","allCount":"31","exampaperId":"1004","imageurl":"digital_library/image/66caf57fb6d748f99425bf5b8a37a854.jpg"},{"exampaperName":"2017 省公务员考试A类试题","answerCount":"30","allCount":"30","exampaperId":"1007","imageurl":"digital_library/image/3d62a65e7a7548db8373c64e9c125480.jpeg"}]
     */

    private int paperCount;
    /**
     * Paging values: in the sample, 2 papers fit on 1 page of size 10, so the response is page 1.
     */
    private int paperAllPage;
    private int paperSize;
    private int paperNo;
    /**
     * Stays null if the JSON has no testPaper key.
     */
    private List<TestPaperBean> testPaper;

    public static TestPaperInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, TestPaperInfoBean.class);
    }

    public int getPaperCount() {
        return paperCount;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public int getPaperAllPage() {
        return paperAllPage;
    }

    public void setPaperAllPage(int paperAllPage) {
        this.paperAllPage = paperAllPage;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public int getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public List<TestPaperBean> getTestPaper() {
        return testPaper;
    }

    public void setTestPaper(List<TestPaperBean> testPaper) {
        this.testPaper = testPaper;
    }

    /**
     * Declared static, so an instance needs no enclosing TestPaperInfoBean.
     */
    public static class TestPaperBean {
        /**
         * exampaperName : 人脸识别技术检测
         * answerCount : 31
         * allCount : 31
         * exampaperId : 1004
         * imageurl : digital_library/image/66caf57fb6d748f99425bf5b8a37a854.jpg
         */

        private String exampaperName;
        /**
         * Counts stay strings as in the JSON, such as "31", so arithmetic on them needs parsing
         * first.
         */
        private String answerCount;
        private String allCount;
        private String exampaperId;
        /**
         * In the sample this is a relative path, with no scheme or host.
         */
        private String imageurl;

        /**
         * Parses one paper object in isolation; Gson returns null when given null input.
         */
        public static TestPaperBean objectFromData(String str) {

            return new Gson().fromJson(str, TestPaperBean.class);
        }

        public String getExampaperName() {
            return exampaperName;
        }

        public void setExampaperName(String exampaperName) {
            this.exampaperName = exampaperName;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getExampaperId() {
            return exampaperId;
        }

        public void setExampaperId(String exampaperId) {
            this.exampaperId = exampaperId;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }
    }
}
