// Stand-in for a NetEase NIM SDK link request (com.netease.nimlib.event.request.Request).
package com.netease.nimlib.event.request;

import com.netease.nimlib.event.PacketHeader;

public class Request {
    private final PacketHeader header;

    public Request(byte serviceId, byte commandId) {
        header = new PacketHeader(serviceId, commandId);
    }

    public PacketHeader getHeader() {
        return header;
    }
}
