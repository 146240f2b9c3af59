package com.galtelor.onlinecourse.jiguang;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送自定义消息接收器，不做额外处理
 */
public class MyPushMsgService extends JPushMessageReceiver {
}
