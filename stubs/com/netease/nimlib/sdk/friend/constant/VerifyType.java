// Stand-in for the NetEase IM SDK's kind of friend request (com.netease.nimlib.sdk.friend.constant.VerifyType).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /** Added at once. */
    DIRECT_ADD,
    /** The other side must accept. */
    VERIFY_REQUEST
}
