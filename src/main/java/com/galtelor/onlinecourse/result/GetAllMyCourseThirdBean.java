/*
 * Holds one response's rating data (scoreList, scoreCount, avgScore), paging counts, a
 * TeacherServiceInfoBean, a HomeCourseBean list, three InsDetailBean values, top-student strings
 * and a credential list. Every member is a plain field with a matching getter and setter, and
 * nothing derives one field from another, so avgScore, scoreCount and the per-level counts in
 * scoreList are kept as given and never checked against each other. Unset object and list fields
 * stay null; unset numbers stay 0.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.material.bean.InsDetailBean;

import java.io.Serializable;
import java.util.List;

public class GetAllMyCourseThirdBean {

    /**
     * 评分级别
     */
    private List<ScoreBean> scoreList;

    /**
     * Stored as a String while avgScore is a double, so numeric use needs parsing and a null check
     * for when it was never set.
     */
    private String scoreCount;

    private double avgScore;

    /**
     * allCount and allPage are separate ints that default to 0; the bean does not compute allPage
     * from allCount, so both must be set.
     */
    private int allCount;

    private int allPage;

    private TeacherServiceInfoBean serviceInfo;

    private List<HomeCourseBean> dataList;

    private InsDetailBean insDetail;

    private String userDesc;

    private String imageUrl;

    /**
     * 助教名字
     */
    private String memberName;

    /**
     * 成绩最高同学-资质名
     */
    private String topStudentCourseName;

    /**
     * 成绩最高同学-头像
     */
    private String topStudentImageUrl;

    /**
     * 成绩最高同学-名字
     */
    private String topStudentNickName;

    /**
     * 成绩最高同学-成绩
     */
    private String topStudentScore;


    /**
     * 成绩最高同学-输出评语
     */
    private String topStudentComment;

    /**
     * 老师资质
     */
    private List<String> credentialList;

    /**
     * 老师评分
     */
    private int commentCount;

    /**
     * orgDetail, userDetail and insDetail share the InsDetailBean type, so a value passed to the
     * wrong setter compiles without complaint; keep each source on its own field.
     */
    private InsDetailBean orgDetail;

    private InsDetailBean userDetail;


    public void setOrgDetail(InsDetailBean orgDetail) {
        this.orgDetail = orgDetail;
    }

    public InsDetailBean getOrgDetail() {
        return orgDetail;
    }

    public void setUserDetail(InsDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public InsDetailBean getUserDetail() {
        return userDetail;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTopStudentCourseName() {
        return topStudentCourseName;
    }

    public void setTopStudentCourseName(String topStudentCourseName) {
        this.topStudentCourseName = topStudentCourseName;
    }

    public String getTopStudentImageUrl() {
        return topStudentImageUrl;
    }

    public void setTopStudentImageUrl(String topStudentImageUrl) {
        this.topStudentImageUrl = topStudentImageUrl;
    }

    public String getTopStudentNickName() {
        return topStudentNickName;
    }

    public void setTopStudentNickName(String topStudentNickName) {
        this.topStudentNickName = topStudentNickName;
    }

    /**
     * The score comes back as text, not a number, like the other top-student fields.
     */
    public String getTopStudentScore() {
        return topStudentScore;
    }

    public void setTopStudentScore(String topStudentScore) {
        this.topStudentScore = topStudentScore;
    }

    public void setInsDetail(InsDetailBean insDetail) {
        this.insDetail = insDetail;
    }

    public InsDetailBean getInsDetail() {
        return insDetail;
    }


    public List<HomeCourseBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeCourseBean> dataList) {
        this.dataList = dataList;
    }


    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getAllPage() {
        return allPage;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public String getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(String scoreCount) {
        this.scoreCount = scoreCount;
    }

    public TeacherServiceInfoBean getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(TeacherServiceInfoBean serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getTopStudentComment() {
        return topStudentComment;
    }

    public void setTopStudentComment(String topStudentComment) {
        this.topStudentComment = topStudentComment;
    }

    public List<String> getCredentialList() {
        return credentialList;
    }

    public void setCredentialList(List<String> credentialList) {
        this.credentialList = credentialList;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean.
     */
    public List<ScoreBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * ScoreBean is a non-static inner class, so code that creates one needs an enclosing instance,
     * as in outer.new ScoreBean(). Each item pairs a rating level with scoreNum, and nothing
     * checks that the scoreNum values add up to any total.
     */
    public class ScoreBean implements Serializable {

        /**
         * 评分级别
         */
        private int score;

        /**
         * 人数
         */
        private int scoreNum;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }
    }
}
