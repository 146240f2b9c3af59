// Stand-in for NetEase XKit's message wrapper (com.netease.yunxin.kit.chatkit.model.IMMessageInfo):
// an IM message with the profile of its sender when known.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.corekit.im.model.UserInfo

data class IMMessageInfo(val message: IMMessage, var fromUser: UserInfo? = null)
