/*
 * Holds one shared numeric limit, MAX_TEAM_MEMBER, set to 200.
 */
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationUIConstant {

    public static final int MAX_TEAM_MEMBER = 200;
}
