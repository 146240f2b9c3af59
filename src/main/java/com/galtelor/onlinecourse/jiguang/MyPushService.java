package com.galtelor.onlinecourse.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送自定义的服务
 */
public class MyPushService extends JCommonService {
}
