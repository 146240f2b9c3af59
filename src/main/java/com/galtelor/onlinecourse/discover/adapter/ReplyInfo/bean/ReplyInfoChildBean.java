/*
 * Holds one nested reply as parsed from JSON by Gson and lets it travel between Android components
 * as a Parcelable. Identity is the reply id alone: equals and hashCode look at nothing else, so
 * two beans with the same id count as one in sets and maps even if their text differs.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel hands
 * values back by position, not by name.
 */
package com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ReplyInfoChildBean implements Parcelable {

    private String memberId;
    private String fatherMemberName;
    private String fatherReplyId;
    private String replyContent;
    private String replyType;
    private String approveCount;


    private String createTime;
    private String memberName;
    private String imageUrl;
    private String replyId;
    private String communityId;

    /**
     * Gson fills fields by matching JSON keys to these field names; it returns null for a null or
     * empty string and throws a JsonSyntaxException for malformed JSON.
     */
    public static ReplyInfoChildBean objectFromData(String str) {

        return new Gson().fromJson(str, ReplyInfoChildBean.class);
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFatherMemberName() {
        return fatherMemberName;
    }

    public void setFatherMemberName(String fatherMemberName) {
        this.fatherMemberName = fatherMemberName;
    }

    public String getFatherReplyId() {
        return fatherReplyId;
    }

    public void setFatherReplyId(String fatherReplyId) {
        this.fatherReplyId = fatherReplyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getApproveCount() {
        return approveCount;
    }

    public void setApproveCount(String approveCount) {
        this.approveCount = approveCount;
    }

    /**
     * Two beans whose reply ids are both null are equal, and a null id never equals a non-null
     * one.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ReplyInfoChildBean)) {
            return false;
        }

        final ReplyInfoChildBean other = (ReplyInfoChildBean) o;

        return getReplyId() != null ? getReplyId().equals(other.getReplyId()) : other.getReplyId() == null;
    }

    /**
     * Uses only the reply id, matching equals; a null id gives 0, and id "a" gives 97 * 31 = 3007.
     * Large string hashes wrap around in int arithmetic, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        return (getReplyId() != null ? getReplyId().hashCode() : 0) * 31;
    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings, reply id first and approve count last; writeString accepts null, and
     * readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.replyId);
        dest.writeString(this.communityId);
        dest.writeString(this.memberId);
        dest.writeString(this.fatherMemberName);
        dest.writeString(this.fatherReplyId);
        dest.writeString(this.replyContent);
        dest.writeString(this.replyType);
        dest.writeString(this.approveCount);
    }


    /**
     * Reads in exactly the order writeToParcel wrote; swapping two lines would silently place one
     * field's value in another.
     */
    protected ReplyInfoChildBean(Parcel in) {
        this.replyId = in.readString();
        this.communityId = in.readString();
        this.memberId = in.readString();
        this.fatherMemberName = in.readString();
        this.fatherReplyId = in.readString();
        this.replyContent = in.readString();
        this.replyType = in.readString();
        this.approveCount = in.readString();

    }

    /**
     * The Parcelable contract needs this static field so Android can rebuild beans, and arrays of
     * them, when unparcelling.
     */
    public static final Parcelable.Creator<ReplyInfoChildBean> CREATOR = new Parcelable.Creator<ReplyInfoChildBean>() {
        @Override
        public ReplyInfoChildBean createFromParcel(Parcel source) {
            return new ReplyInfoChildBean(source);
        }

        @Override
        public ReplyInfoChildBean[] newArray(int size) {
            return new ReplyInfoChildBean[size];
        }
    };
}
