// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2_ws): client states.
package com.baijiahulian.common.networkv2_ws.common;

public enum BJNetworkClientState {
    Offline, Connecting, Connected
}
