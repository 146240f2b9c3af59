// Stand-in for the live SDK's common network library (com.baijiahulian.common.networkv2): a failed request.
package com.baijiahulian.common.networkv2;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
