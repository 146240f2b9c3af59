// Stand-in for a NetEase NIM SDK link response (com.netease.nimlib.event.response.Response).
package com.netease.nimlib.event.response;

import com.netease.nimlib.event.PacketHeader;

public class Response {
    private final PacketHeader header;
    private final short resCode;

    public Response(PacketHeader header, short resCode) {
        this.header = header;
        this.resCode = resCode;
    }

    public PacketHeader getHeader() {
        return header;
    }

    public short getResCode() {
        return resCode;
    }

    /** A response made on this side for a request that got no answer (e.g. 408 after the last try). */
    public static class ErrorResponse extends Response {
        private ErrorResponse(PacketHeader header, short resCode) {
            super(header, resCode);
        }

        public static ErrorResponse create(PacketHeader header, short resCode) {
            return new ErrorResponse(header, resCode);
        }
    }
}
