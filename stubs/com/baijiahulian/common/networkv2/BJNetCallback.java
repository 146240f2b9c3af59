// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2): request callback.
package com.baijiahulian.common.networkv2;

public interface BJNetCallback {
    void onFailure(HttpException e);

    void onResponse(BJResponse response);
}
