/*
 * Holds a member's profile as parsed from JSON by Gson, with hand-written getters and setters for
 * every field and two nested element types for the medal and label lists. Gson fills the private
 * fields by reflection and uses each field name as the JSON key, so the accessors play no part in
 * parsing. Renaming a field therefore changes the key it reads unless a @SerializedName pins it.
 * objectFromData is the entry point: it creates a new Gson per call and returns the populated
 * object. A key missing from the input leaves its field null, and keys with no matching field are
 * ignored.
 */
package com.galtelor.onlinecourse.module_me.personcenter.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberInfoBean {

    /**
     * Every scalar field is a String, so Gson's string adapter also accepts JSON numbers and
     * booleans; for example a followCount of 12 arrives as "12", and any arithmetic on counts
     * needs an explicit parse by the caller.
     */
    private String memberId;
    private String memberName;
    private String sex;
    private String bgColor;
    private String followCount;
    private String funsCount;
    private String realName;
    private String idNumber;
    private String imageUrl;
    private String remark;
    private String userDesc;
    /**
     * The JSON key is the upper-case "IP", which the field name iP would not match by default;
     * without this annotation an "IP" key in the input would be ignored and the field left null.
     */
    @SerializedName("IP")
    private String iP;
    private String province;
    private String city;
    private String area;
    private String labelId;
    private String yellowVFlag;
    private String labelName;
    private String memberType;
    private String phoneNum;
    private String blueVFlag;
    private String approveFlag;
    /**
     * Unlike iP, this field has no annotation, so the JSON key must be exactly "VIPFlag" with that
     * case.
     */
    private String VIPFlag;
    private String blackFlag;
    private String friendFlag;
    private String mailAddress;
    private String detailAddress;
    private String powerType;
    private String fontColor;
    private String randomId;
    private String age;
    /**
     * Gson matches keys exactly, so this field and registionId are filled only from keys spelled
     * exactly as these field names.
     */
    private String catelogId;
    private String likeCount;
    private String wxNumber;
    private String wyToken;
    private String qqId;
    private String appleId;
    private String registionId;
    /**
     * Parsed from a JSON array of medal objects; a JSON object under "medalMap" would make Gson
     * throw instead of parsing.
     */
    private List<MedalMapBean> medalMap;
    /**
     * Read from the JSON key "labelList", independent of the single labelId and labelName fields
     * above, which come from their own top-level keys.
     */
    private List<LabelBean> labelList;
    private String storeId;
    private String isBxs;
    private String isMySelf;// 是否是自己
    private String randomIdWeb;
    private String backImageUrl;

    public String getIsMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(String isMySelf) {
        this.isMySelf = isMySelf;
    }

    public String getIsBxs() {
        return isBxs;
    }

    public void setIsBxs(String isBxs) {
        this.isBxs = isBxs;
    }

    public String getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(String friendFlag) {
        this.friendFlag = friendFlag;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLabelList; setMedalMap behaves the same way.
     */
    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(String blackFlag) {
        this.blackFlag = blackFlag;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getCatelogId() {
        return catelogId;
    }

    public void setCatelogId(String catelogId) {
        this.catelogId = catelogId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getYellowVFlag() {
        return yellowVFlag;
    }

    public void setYellowVFlag(String yellowVFlag) {
        this.yellowVFlag = yellowVFlag;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFunsCount() {
        return funsCount;
    }

    public void setFunsCount(String funsCount) {
        this.funsCount = funsCount;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getVIPFlag() {
        return VIPFlag;
    }

    /**
     * The parameter is named vipFlag, so the bare assignment reaches the field VIPFlag without
     * needing this.
     */
    public void setVIPFlag(String vipFlag) {
        VIPFlag = vipFlag;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getBlueVFlag() {
        return blueVFlag;
    }

    public void setBlueVFlag(String blueVFlag) {
        this.blueVFlag = blueVFlag;
    }

    public String getApproveFlag() {
        return approveFlag;
    }

    public void setApproveFlag(String approveFlag) {
        this.approveFlag = approveFlag;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object's medal list; it
     * is null when the JSON had no medalMap key.
     */
    public List<MedalMapBean> getMedalMap() {
        return medalMap;
    }

    public void setMedalMap(List<MedalMapBean> medalMap) {
        this.medalMap = medalMap;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getRegistionId() {
        return registionId;
    }

    public void setRegistionId(String registionId) {
        this.registionId = registionId;
    }

    public String getWyToken() {
        return wyToken;
    }

    public void setWyToken(String wyToken) {
        this.wyToken = wyToken;
    }

    /**
     * The lower-case i after get follows the field name iP; Gson does not use these accessors, so
     * their names do not affect parsing.
     */
    public String getiP() {
        return iP;
    }

    public void setiP(String iP) {
        this.iP = iP;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    /**
     * Element type of medalMap; objectFromData parses a single medal object from a JSON string.
     */
    public static class MedalMapBean {

        /**
         * Boxed Integer so an absent id stays null instead of 0; a quoted "5" is still read as 5,
         * while a value such as "abc" makes Gson throw during parsing.
         */
        private Integer medalId;
        private String imageUrl;

        public Integer getMedalId() {
            return medalId;
        }

        public void setMedalId(Integer medalId) {
            this.medalId = medalId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public static MedalMapBean objectFromData(String str) {

            return new Gson().fromJson(str, MedalMapBean.class);
        }
    }

    /**
     * Element type of labelList, holding one label's id, name and type; Gson fills it when parsing
     * the enclosing labelList array.
     */
    public static class LabelBean {

        private String labelId;
        private String labelName;
        private String labelType;

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRandomIdWeb() {
        return randomIdWeb;
    }

    public void setRandomIdWeb(String randomIdWeb) {
        this.randomIdWeb = randomIdWeb;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Creates a new Gson on every call and maps the whole JSON string, nested lists included;
     * malformed JSON makes Gson throw JsonSyntaxException rather than return a partial object.
     */
    public static MemberInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, MemberInfoBean.class);
    }

}
