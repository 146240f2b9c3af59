// Stand-in for the NetEase NIM SDK's collected (favourite) item (com.netease.nimlib.sdk.msg.model.CollectInfo).
package com.netease.nimlib.sdk.msg.model;

public class CollectInfo {
    private final long id;
    private final int type;
    private final String data;

    public CollectInfo(long id, int type, String data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
