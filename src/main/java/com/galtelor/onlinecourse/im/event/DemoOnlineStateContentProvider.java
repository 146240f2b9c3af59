package com.galtelor.onlinecourse.im.event;

import com.netease.nim.uikit.api.model.OnlineStateContentProvider;

/**
 * 云信会话中显示的在线状态内容
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
