// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2_ws): a message waiting
// to be sent, with the retries it has left.
package com.baijiahulian.common.networkv2_ws.common;

public class BJMessageBody {
    private final String content;
    public int retryCount;

    public BJMessageBody(String content, int retryCount) {
        this.content = content;
        this.retryCount = retryCount;
    }

    public String getContent() {
        return content;
    }
}
