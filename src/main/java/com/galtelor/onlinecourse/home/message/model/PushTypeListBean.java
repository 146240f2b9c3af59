/*
 * A plain bean with hand-written accessors. type and unReadCount are ints, so a field the JSON
 * leaves out reads as 0, and a type of 0 never counts toward the badge. The ids, name and image
 * address are strings.
 */
package com.galtelor.onlinecourse.home.message.model;

/**
 * A notice type of the message centre with its unread count; type 1 counts towards the badge.
 */
public class PushTypeListBean {
    private String typeId;
    private String typeName;
    private String imageUrl;
    private int type;
    private int unReadCount;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
