/*
 * Carries a custom chat message content, tagged with type 1001 and persisted and counted, that
 * holds nine string fields describing a shared item. decode fills the fields from the JSON text in
 * payload.content, and encode writes them back under the same keys. The Parcel constructor and
 * writeToParcel move the same fields between components in one fixed order. digest turns the
 * contentType code into a short bracketed label for previews.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(flag =  PersistFlag.Persist_And_Count, type = 1001)
public class ThirdMessageContent extends MessageContent implements Parcelable {

   /**
    * All nine fields are plain strings; contentType holds a numeric code as text, which digest
    * compares against "1" to "8".
    */
   private String contentId;
   private String contentTitle;
   private String contentType;
   private String contentName;
   private String categoryId;
   private String imageStrUrl;
   private String courseId;
   private String courseType;
   private String shareLinkId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getImageStrUrl() {
        return imageStrUrl;
    }

    public void setImageStrUrl(String imageStrUrl) {
        this.imageStrUrl = imageStrUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setShareLinkId(String shareLinkId) {
        this.shareLinkId = shareLinkId;
    }

    public String getShareLinkId() {
        return shareLinkId;
    }

    /**
     * Leaves every field null until decode or the setters fill them.
     */
    public ThirdMessageContent(){
    }
    @Override
    public void decode(MessagePayload payload) {
        Log.e("消息","消息 - decode - ThirdMessageContent - content："+payload.content);
        // The null test runs first, though TextUtils.isEmpty would also accept null; on null or
        // empty content the method returns early and every field keeps its current value.
        if (payload.content==null||TextUtils.isEmpty(payload.content)){
            return;
        }
        try {
            // optString yields an empty string for a missing key, so a payload without
            // "shareLinkId" decodes to shareLinkId "" rather than null.
            JSONObject json=new JSONObject(payload.content);
            contentId=json.optString("contentId");
            contentTitle=json.optString("contentTitle");
            contentType=json.optString("contentType");
            contentName=json.optString("contentName");
            categoryId=json.optString("categoryId");
            imageStrUrl=json.optString("imageStrUrl");
            courseId=json.optString("courseId");
            courseType=json.optString("courseType");
            shareLinkId=json.optString("shareLinkId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public MessagePayload encode() {
        // Builds on the payload from the base class, then copies the mention settings onto it.
        MessagePayload payload = super.encode();
        // The searchable text is a fixed label, so a search matches this label and never the
        // titles or ids.
        payload.searchableContent = "[自定义消息]";
        payload.mentionedType=mentionedType;
        payload.mentionedTargets=mentionedTargets;
        JSONObject json=new JSONObject();
        try {
            // A put with a null value stores no key, so a null field is left out of the JSON;
            // after a round trip through decode it comes back as "" instead of null.
            json.put("contentId",contentId);
            json.put("contentTitle",contentTitle);
            json.put("contentType",contentType);
            json.put("contentName",contentName);
            json.put("categoryId",categoryId);
            json.put("imageStrUrl",imageStrUrl);
            json.put("courseId",courseId);
            json.put("courseType",courseType);
            json.put("shareLinkId",shareLinkId);
            // content is set only after every put succeeds; on a JSONException it keeps whatever
            // the base encode left there.
            payload.content=json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }


    @Override
    public String digest(Message message) {
        // The literal comes first, so a null contentType reaches the final branch without an
        // exception. For example "4" gives "[课程]", while "9" or null gives "[第三方消息]".
        if (("1").equals(contentType)){
            return "[评价]";
        }else if (("2").equals(contentType)){
            return "[讨论]";
        }else if (("3").equals(contentType)){
            return "[题目]";
        }else if (("4").equals(contentType)){
            return "[课程]";
        }else if (("5").equals(contentType)){
            return "[试卷提问]";
        }else if (("6").equals(contentType)){
            return "[试卷解答]";
        }else if (("7").equals(contentType)){
            return "[计划]";
        }else if (("8").equals(contentType)){
            return "[指导详情]";
        }else{
            return "[第三方消息]";
        }
    }

    public ThirdMessageContent(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, after the base class
        // data; changing the order on one side only would put values into the wrong fields.
        super(in);
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.contentType = in.readString();
        this.contentName = in.readString();
        this.categoryId = in.readString();
        this.imageStrUrl = in.readString();
        this.courseId = in.readString();
        this.courseType = in.readString();
        this.shareLinkId = in.readString();
    }
    /**
     * This eight-argument form leaves shareLinkId null.
     */
    public ThirdMessageContent(String contentId, String contentTitle, String contentType, String contentName, String categoryId, String imageStrUrl, String courseId, String courseType) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.contentName = contentName;
        this.categoryId = categoryId;
        this.imageStrUrl = imageStrUrl;
        this.courseId = courseId;
        this.courseType = courseType;
    }
    public ThirdMessageContent(String contentId, String contentTitle, String contentType, String contentName, String categoryId, String imageStrUrl, String courseId, String courseType,String shareLinkId) {
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.contentType = contentType;
        this.contentName = contentName;
        this.categoryId = categoryId;
        this.imageStrUrl = imageStrUrl;
        this.courseId = courseId;
        this.courseType = courseType;
        this.shareLinkId = shareLinkId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nulls are written as "", so a field that was null before parceling is "" in the rebuilt
        // object.
        dest.writeString(this.contentId == null ? "" : this.contentId);
        dest.writeString(this.contentTitle == null ? "" : this.contentTitle);
        dest.writeString(this.contentType == null ? "" : this.contentType);
        dest.writeString(this.contentName == null ? "" : this.contentName);
        dest.writeString(this.categoryId == null ? "" : this.categoryId);
        dest.writeString(this.imageStrUrl == null ? "" : this.imageStrUrl);
        dest.writeString(this.courseId == null ? "" : this.courseId);
        dest.writeString(this.courseType == null ? "" : this.courseType);
        dest.writeString(this.shareLinkId == null ? "" : this.shareLinkId);

    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the same field order.
     */
    public static final Parcelable.Creator<ThirdMessageContent> CREATOR = new Parcelable.Creator<ThirdMessageContent>() {
        @Override
        public ThirdMessageContent createFromParcel(Parcel source) {
            return new ThirdMessageContent(source);
        }

        @Override
        public ThirdMessageContent[] newArray(int size) {
            return new ThirdMessageContent[size];
        }
    };
}
