/*
 * Read-only envelope with a code, a message, a success flag and data of type T; with no setters
 * and no constructor, its fields can be filled only by reflection or deserialization.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：用户中心接口的返回结构
 */
public class BaseResponse<T> {

    //状态码
    private int code;

    //提示信息
    private String message;

    //请求是否成功
    private boolean success;

    //业务数据
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
