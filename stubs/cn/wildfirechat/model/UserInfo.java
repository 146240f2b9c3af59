// Stand-in for the WildfireChat client SDK's user profile (cn.wildfirechat.model.UserInfo).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;


public class UserInfo implements Parcelable {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    /** Free text the app server sets; "1" marks a study planner. */
    public String extra;
    public String friendAlias;
    public String groupAlias;

    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }

    protected UserInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        extra = in.readString();
        friendAlias = in.readString();
        groupAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(extra);
        dest.writeString(friendAlias);
        dest.writeString(groupAlias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
