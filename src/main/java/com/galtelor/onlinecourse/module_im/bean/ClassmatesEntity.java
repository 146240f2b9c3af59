/*
 * Plain holder of a classmate's picture URL and name, plus a check flag for selection lists. Being
 * Serializable, it can travel as an Intent extra or in a Bundle.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.io.Serializable;

/**
 * A classmate offered for choosing; check is list state.
 */
public class ClassmatesEntity implements Serializable {
    private String imageUrl;
    private String memberName;
    /**
     * False by default, so new entries start unchecked.
     */
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
