package com.galtelor.onlinecourse.net;

/**
 * 请求结果回调
 */
public interface DataRequestCallBack<T> {
    //请求成功
    void onSuccessful(T t);

    //请求失败
    void onFailed(String failure);
}
