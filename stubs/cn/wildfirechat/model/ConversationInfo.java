// Stand-in for the WildfireChat client SDK's conversation list entry (cn.wildfirechat.model.ConversationInfo):
// the conversation, its last message, time, draft, unread counters and pin flag.
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;

public class ConversationInfo implements Parcelable {
    public Conversation conversation;
    /** Kept in memory only; not written to a parcel. */
    public Message lastMessage;
    public long timestamp;
    public String draft;
    public UnreadCount unreadCount = new UnreadCount();
    public int top;
    public boolean isSilent;

    public ConversationInfo() {
    }

    protected ConversationInfo(Parcel in) {
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        timestamp = in.readLong();
        draft = in.readString();
        unreadCount = in.readParcelable(UnreadCount.class.getClassLoader());
        top = in.readInt();
        isSilent = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
        dest.writeLong(timestamp);
        dest.writeString(draft);
        dest.writeParcelable(unreadCount, flags);
        dest.writeInt(top);
        dest.writeByte((byte) (isSilent ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationInfo> CREATOR = new Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel in) {
            return new ConversationInfo(in);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };
}
