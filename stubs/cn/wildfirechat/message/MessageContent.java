// Stand-in for the WildfireChat client SDK's base of message contents
// (cn.wildfirechat.message.MessageContent): the mention fields every content carries, its encoding
// to a payload and its parcel form.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

public abstract class MessageContent implements Parcelable {
    /** 0 mentions no one, 1 the targets, 2 everyone. */
    public int mentionedType;
    public List<String> mentionedTargets = new ArrayList<>();
    /** Free text carried with the content. */
    public String extra;

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
        mentionedType = in.readInt();
        mentionedTargets = in.createStringArrayList();
        extra = in.readString();
    }

    public abstract void decode(MessagePayload payload);

    /** The text a conversation list shows for this content. */
    public abstract String digest(Message message);

    /** A payload with the content type and the mentions; subclasses add their content. */
    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        ContentTag tag = getClass().getAnnotation(ContentTag.class);
        if (tag != null) {
            payload.type = tag.type();
        }
        payload.mentionedType = mentionedType;
        payload.mentionedTargets = mentionedTargets;
        payload.extra = extra;
        return payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mentionedType);
        dest.writeStringList(mentionedTargets);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
