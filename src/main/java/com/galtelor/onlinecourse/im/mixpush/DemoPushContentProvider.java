package com.galtelor.onlinecourse.im.mixpush;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;

/**
 * 云信消息推送的自定义内容
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
