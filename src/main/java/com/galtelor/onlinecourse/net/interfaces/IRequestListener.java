package com.galtelor.onlinecourse.net.interfaces;

/**
 * 网络请求的回调接口
 */
public interface IRequestListener {

    /**
     * 请求成功
     */
    void onSuccess(Object object);

    /**
     * 请求失败
     */
    void onFailed(Object object);

}
