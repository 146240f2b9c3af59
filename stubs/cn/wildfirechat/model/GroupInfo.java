// Stand-in for the WildfireChat client SDK's group profile (cn.wildfirechat.model.GroupInfo).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;


public class GroupInfo implements Parcelable {
    public String target;
    public String name;
    public String portrait;
    public String owner;
    public int memberCount;
    public int maxMemberCount;
    /** 0: anyone may join; other values need approval. */
    public int joinType;
    /** Free text the app server sets (e.g. "2" study-partner group, "4" course-service group). */
    public String extra;
    public int superGroup;

    public GroupInfo() {
    }

    protected GroupInfo(Parcel in) {
        target = in.readString();
        name = in.readString();
        portrait = in.readString();
        owner = in.readString();
        memberCount = in.readInt();
        maxMemberCount = in.readInt();
        joinType = in.readInt();
        extra = in.readString();
        superGroup = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(target);
        dest.writeString(name);
        dest.writeString(portrait);
        dest.writeString(owner);
        dest.writeInt(memberCount);
        dest.writeInt(maxMemberCount);
        dest.writeInt(joinType);
        dest.writeString(extra);
        dest.writeInt(superGroup);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
