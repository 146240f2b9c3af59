/*
 * Generic envelope for a server answer: a status code, a message, a success flag and data of type
 * T, each with a getter and setter. CourseService uses it as the result type of its calls, in raw
 * form where no data is read.
 */
package com.galtelor.onlinecourse.net;

/**
 * 服务器统一返回结构：code、message、success 与业务数据 data
 */
public class BaseHttpResult<T> {

    //状态码，403 表示登录失效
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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so the output depends on T.
        return "BaseHttpResult{code=" + code + ", message='" + message + "', success=" + success + ", data=" + data + "}";
    }
}
