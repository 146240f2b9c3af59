package com.netease.neliveplayer.playerkit.receiver;

import java.io.Serializable;

/**
 * 支持 Serializable 的 Observer 接口
 */

public interface Observer<T> extends Serializable {

    /** Notification that an object has changed. */
    void onEvent(T t);
}
