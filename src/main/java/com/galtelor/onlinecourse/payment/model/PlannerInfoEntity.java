/*
 * Holds one planner's profile: names, ids, a description, an image, a score string, a help count,
 * an official marker, a catalog id and an entry type. Fields and accessors are interleaved, but
 * each accessor touches only its own field.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * 规划师信息  包含圆梦跟帮学师2部分
 */
public class PlannerInfoEntity{

    private String userName;
    private String userId;
    private String teacherDesc;

    public void setOfficialFlag(int officialFlag) {
        this.officialFlag = officialFlag;
    }

    public int getOfficialFlag() {
        return officialFlag;
    }

    /**
     * officialFlag, helpCount and cateLogId are ints that read as 0 when absent, while the string
     * fields read as null.
     */
    private int officialFlag;
    private String score;
    private int helpCount;
    private String teachName;
    /**
     * The score is returned as text, so averaging or sorting needs parsing first.
     */
    public String  getScore(){
        return score;
    }
    public void setScore(String score){
        this.score=score;
    }
    public String  getTeachName(){
        return teachName;
    }
    public void setTeachName(String teachName){
        this.teachName=teachName;
    }
    private String imageUrl;
    public String getImageUrl(){
        return imageUrl;
    }
    public void setImageUrl(String imageUrl){
        this.imageUrl=imageUrl;
    }
    public int getCateLogId() {
        return cateLogId;
    }

    public void setCateLogId(int cateLogId) {
        this.cateLogId = cateLogId;
    }

    private int cateLogId;

    /**
     * enterType is kept as free text, and nothing here checks which values it may hold.
     */
    public String getEnterType() {
        return enterType;
    }

    public void setEnterType(String enterType) {
        this.enterType = enterType;
    }

    private String enterType;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }
    /**
     * memberId is a separate field from userId, so setting one does not change the other.
     */
    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
