/*
 * Carries a group join request as a chat message. The three text fields travel as one JSON object
 * in the payload's content, and through a Parcel after the base class's part. encode and decode
 * are the inverse pair for sending and storing. The Parcel constructor and writeToParcel are the
 * pair for passing the message between components, and both must keep the same field order.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入群申请消息：发给群主，带申请说明、群 id 和申请人的 IM 账号；群主在消息上同意或拒绝。
 */
@ContentTag(flag = PersistFlag.Persist_And_Count, type = 1002)
public class ApplyGroupMessageContent extends MessageContent implements Parcelable {

    private String contentTitle;
    private String groupId;
    private String imUserId;

    public ApplyGroupMessageContent() {
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    @Override
    public void decode(MessagePayload payload) {
        // An empty or null content leaves every field as it was, so a fresh instance keeps null
        // fields.
        if (TextUtils.isEmpty(payload.content)) {
            return;
        }
        try {
            // Only this constructor can throw here; optString never does and gives "" for a
            // missing key, so a payload without imUserId decodes it as "" rather than null.
            JSONObject json = new JSONObject(payload.content);
            contentTitle = json.optString("contentTitle");
            groupId = json.optString("groupId");
            imUserId = json.optString("imUserId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MessagePayload encode() {
        // Starts from the base class's payload and fills in the searchable text and the content on
        // top of it.
        MessagePayload payload = super.encode();
        payload.searchableContent = "[入群申请]";
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null field is left out of the JSON
            // and comes back as "" after decode.
            json.put("contentTitle", contentTitle);
            json.put("groupId", groupId);
            json.put("imUserId", imUserId);
            payload.content = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public String digest(Message message) {
        return "[入群申请]";
    }

    /**
     * Reads in exactly the order writeToParcel writes: the base part first, then contentTitle,
     * groupId and imUserId. Changing one side without the other shifts every later field.
     */
    public ApplyGroupMessageContent(Parcel in) {
        super(in);
        this.contentTitle = in.readString();
        this.groupId = in.readString();
        this.imUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentTitle);
        dest.writeString(this.groupId);
        dest.writeString(this.imUserId);
    }

    public static final Creator<ApplyGroupMessageContent> CREATOR = new Creator<ApplyGroupMessageContent>() {
        @Override
        public ApplyGroupMessageContent createFromParcel(Parcel source) {
            return new ApplyGroupMessageContent(source);
        }

        @Override
        public ApplyGroupMessageContent[] newArray(int size) {
            return new ApplyGroupMessageContent[size];
        }
    };
}
