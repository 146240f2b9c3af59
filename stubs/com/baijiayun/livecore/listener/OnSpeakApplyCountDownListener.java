// Stand-in for the live SDK's raised-hand countdown (com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener).
package com.baijiayun.livecore.listener;

public interface OnSpeakApplyCountDownListener {
    void onTimeOut();

    void onTimeCountDown(int counter, int timeOut);
}
