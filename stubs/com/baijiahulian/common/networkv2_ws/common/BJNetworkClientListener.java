// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2_ws): client events.
package com.baijiahulian.common.networkv2_ws.common;

public interface BJNetworkClientListener {
    void onStateChanged(IBJNetworkClient client, BJNetworkClientState state);

    void onMessage(IBJNetworkClient client, String message);

    void onFailure(IBJNetworkClient client, Throwable throwable);

    void onClose(IBJNetworkClient client);

    void onSentMessageFailure(IBJNetworkClient client, BJMessageBody messageBody);
}
