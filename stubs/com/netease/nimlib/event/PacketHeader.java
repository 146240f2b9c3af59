// Stand-in for the header of a NetEase NIM SDK link packet: service and command ids and the serial
// id that pairs a response with its request.
package com.netease.nimlib.event;

import java.util.concurrent.atomic.AtomicInteger;

public final class PacketHeader {
    private static final AtomicInteger SERIAL = new AtomicInteger();

    private final byte serviceId;
    private final byte commandId;
    private volatile short serialId;

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
        updateSerialId();
    }

    public byte getServiceId() {
        return serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    public short getSerialId() {
        return serialId;
    }

    /** Gives the packet a new serial id, as a resent request must not match the earlier send. */
    public void updateSerialId() {
        serialId = (short) SERIAL.incrementAndGet();
    }
}
