/*
 * Turns a shared item into JSON and back for an IM custom message: toJson wraps packData's object
 * under "data" beside the numeric type. parseData accepts that wrapper or a bare data object.
 * Fields not set are left out of the JSON and are then left unchanged when read back.
 */
package com.galtelor.onlinecourse.im.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom IM message attachment that shares app content (a paper, a question, a course, a plan, a
 * document...) in a chat. contentType says which; the chat cells (MsgViewHolderComment /
 * MsgViewHolderPlanner) open the matching screen. On the wire it is {"type": type, "data": {...}}.
 */
public class NormalAttachment implements MsgAttachment {

    /**
     * Fixed at construction and not read back by parseData, so the receiving side must build the
     * instance with the right type.
     */
    private final int type;
    private String contentType;
    private String contentId;
    private String contentTitle;
    private String contentName;
    private String categoryId;
    private String imageStrUrl;
    private String courseType;

    public NormalAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the fields from an attachment JSON, either the whole {"type","data"} form or the data
     * object itself; absent keys leave a field unchanged.
     */
    public void parseData(JSONObject json) {
        // Without a "data" object, the given JSON itself is read as the data.
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            data = json;
        }
        // The current value is the fallback, so a missing key keeps what the field already holds,
        // null on a fresh instance.
        contentType = data.optString("contentType", contentType);
        contentId = data.optString("contentId", contentId);
        contentTitle = data.optString("contentTitle", contentTitle);
        contentName = data.optString("contentName", contentName);
        categoryId = data.optString("categoryId", categoryId);
        imageStrUrl = data.optString("imageStrUrl", imageStrUrl);
        courseType = data.optString("courseType", courseType);
    }

    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset fields do not appear in the
            // output.
            data.put("contentType", contentType);
            data.put("contentId", contentId);
            data.put("contentTitle", contentTitle);
            data.put("contentName", contentName);
            data.put("categoryId", categoryId);
            data.put("imageStrUrl", imageStrUrl);
            data.put("courseType", courseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Output has the form {"type": type, "data": {...}} and the same output is returned whatever
     * send is.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", packData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Plain accessors; the setters fill the fields before toJson and the getters read them after
     * parseData.
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
