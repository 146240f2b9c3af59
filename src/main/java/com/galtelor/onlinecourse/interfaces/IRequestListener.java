/*
 * Callback that reports a network request's outcome, either as a success or as a failure.
 */
package com.galtelor.onlinecourse.interfaces;

/**
 * @Description: 网络请求回调接口
 */
public interface IRequestListener {
    void onSuccess(Object object);

    void onFailed(Object object);
}
