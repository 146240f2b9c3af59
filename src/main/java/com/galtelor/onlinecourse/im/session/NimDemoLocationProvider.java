package com.galtelor.onlinecourse.im.session;

import com.netease.nim.uikit.api.model.LocationProvider;

/**
 * 云信会话中的位置消息提供者
 */
public class NimDemoLocationProvider implements LocationProvider {
}
