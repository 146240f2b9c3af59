// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2): a response body.
package com.baijiahulian.common.networkv2;

public class BJResponse {
    private final String responseString;

    public BJResponse(String responseString) {
        this.responseString = responseString;
    }

    public String getResponseString() {
        return responseString;
    }
}
