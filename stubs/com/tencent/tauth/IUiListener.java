// Stand-in for the Tencent QQ Open SDK (com.tencent.tauth), which no registry serves: the result callback.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
