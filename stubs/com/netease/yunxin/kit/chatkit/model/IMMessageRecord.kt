// Stand-in for NetEase XKit's message search hit (com.netease.yunxin.kit.chatkit.model.IMMessageRecord):
// the SDK's search record with the sender's profile when known.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.netease.yunxin.kit.corekit.im.model.UserInfo

data class IMMessageRecord(val indexRecord: MsgIndexRecord, var fromUser: UserInfo? = null)
