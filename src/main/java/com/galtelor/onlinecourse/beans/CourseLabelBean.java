/*
 * Carries four text values for a course label through Android Parcel serialization. writeToParcel
 * and the protected Parcel constructor must handle the fields in the same order, title, linkUrl,
 * urlType and labelId, because a Parcel is read back sequentially.
 */
package com.galtelor.onlinecourse.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseLabelBean implements Parcelable {
    private String title;
    private String linkUrl;
    private String urlType;
    private String labelId;
    /**
     * Reads in the order writeToParcel wrote; swapping any two reads would put values into the
     * wrong fields without raising any error.
     */
    protected CourseLabelBean(Parcel in) {
        title = in.readString();
        linkUrl = in.readString();
        urlType = in.readString();
        labelId = in.readString();
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(linkUrl);
        dest.writeString(urlType);
        dest.writeString(labelId);
    }

    /**
     * Required by Parcelable; it rebuilds each instance through the protected constructor above.
     */
    public static final Creator<CourseLabelBean> CREATOR = new Creator<CourseLabelBean>() {
        @Override
        public CourseLabelBean createFromParcel(Parcel in) {
            return new CourseLabelBean(in);
        }

        @Override
        public CourseLabelBean[] newArray(int size) {
            return new CourseLabelBean[size];
        }
    };
}
