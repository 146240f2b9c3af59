/*
 * Describes one material file: its name, file type, download URL, size, uploader's name and
 * creation time, all kept as strings exactly as received, plus a check flag. Because it is
 * Serializable, a whole instance can be put into an Intent or Bundle extra.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.io.Serializable;

/**
 * A material file shared in chat; check is list state.
 */
public class MaterialEntity implements Serializable {
    private String materialName;
    private String fileType;
    private String fileUrl;
    /**
     * A preformatted string rather than a byte count, so it can be shown but not summed or
     * compared as a number.
     */
    private String size;
    private String memberName;
    private String createTime;
    /**
     * Starts false; it is serialized along with the other fields, so a copy passed through an
     * Intent keeps the tick it had.
     */
    private boolean check;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
