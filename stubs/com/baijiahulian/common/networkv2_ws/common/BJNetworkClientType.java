// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2_ws): client kinds.
package com.baijiahulian.common.networkv2_ws.common;

public enum BJNetworkClientType {
    KCP
}
