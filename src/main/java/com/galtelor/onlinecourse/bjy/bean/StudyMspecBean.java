/*
 * Holds one specialty entry of the course list as plain string fields with getters and setters,
 * with no parsing or validation. Flags such as status, isValid, isHidden and isTop are kept as raw
 * strings. Callers therefore compare text, and an unset flag reads as null, not a default.
 */
package com.galtelor.onlinecourse.bjy.bean;

//课程列表 专业实体
public class StudyMspecBean {
	private String mspecProName;//": "PHP工程师",
	private String homePageDesc;//": "PHP工程师说明",
	private String courseAttr;//": "1001",
	private String proId;//": "Tx00484422ade71e9ae71d1de531ec1e5b6ca5d7bf87b",
	private String specIds;//": "Px00234f38e97b390ae71d1d0031ec1e5b6cae19002",
	private String status;//": "4",
	/**
	 * isValid, isHidden and isTop are strings, not booleans. Check them with a string comparison
	 * against the expected value, written so that a null field does not throw.
	 */
	private String isValid;//": "1",
	private String isHidden;//": "1",
	private String isTop;//": "0",
	/**
	 * mspecProId is separate from proId, with its own accessors. Setting one never fills in the
	 * other.
	 */
	private String mspecProId;
	private String appImage;//封面图url


	public String getAppImage() {
		return appImage;
	}

	public void setAppImage(String appImage) {
		this.appImage = appImage;
	}

	public String getMspecProName() {
		return mspecProName;
	}

	public void setMspecProName(String mspecProName) {
		this.mspecProName = mspecProName;
	}

	public String getMspecProId() {
		return mspecProId;
	}

	public void setMspecProId(String mspecProId) {
		this.mspecProId = mspecProId;
	}

	public String getHomePageDesc() {
		return homePageDesc;
	}

	public void setHomePageDesc(String homePageDesc) {
		this.homePageDesc = homePageDesc;
	}

	public String getCourseAttr() {
		return courseAttr;
	}

	public void setCourseAttr(String courseAttr) {
		this.courseAttr = courseAttr;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	public String getSpecIds() {
		return specIds;
	}

	public void setSpecIds(String specIds) {
		this.specIds = specIds;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getIsHidden() {
		return isHidden;
	}

	public void setIsHidden(String isHidden) {
		this.isHidden = isHidden;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}
}
