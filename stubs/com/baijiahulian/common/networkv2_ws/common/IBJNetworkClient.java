// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2_ws): a message client
// (socket or KCP).
package com.baijiahulian.common.networkv2_ws.common;

import java.util.List;

public interface IBJNetworkClient {
    void setClientName(String name);

    String getClientName();

    void setListener(BJNetworkClientListener listener);

    void setAddress(String address);

    String getAddress();

    BJNetworkClientState getState();

    BJNetworkClientType getClientType();

    List<BJMessageBody> getRequestQueue();

    void connect();

    void disconnect();

    void sendMessage(String message);

    void sendMessage(String message, int retryCount);
}
