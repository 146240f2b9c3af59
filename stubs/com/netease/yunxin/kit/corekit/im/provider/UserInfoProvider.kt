// Stand-in for the profile source of NetEase XKit's core (com.netease.yunxin.kit.corekit.im.provider).
// No IM server answers here: profiles are the ones the app has saved in this in-memory store, and an
// account without one is left out.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.UserInfo
import java.util.concurrent.ConcurrentHashMap

object UserInfoProvider {
    private val store = ConcurrentHashMap<String, UserInfo>()

    @JvmStatic
    fun saveUserInfo(userInfoList: List<UserInfo>) {
        userInfoList.forEach { store[it.account] = it }
    }

    /** The known profiles of the given accounts, in the order asked. */
    @JvmStatic
    fun getUserInfo(accountList: List<String>): List<UserInfo> = accountList.mapNotNull { store[it] }
}
