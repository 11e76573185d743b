/*
 * Holds the login token in memory, backed by the "token" key of MMKV's default store, plus a user
 * info object kept only in memory. getToken reloads the token from MMKV whenever the in-memory
 * copy is empty, so isLogin still works after a restart; loginOut clears the stored key, the token
 * and the user info.
 */
package com.jalvitra.app.uc

import android.text.TextUtils
import com.tencent.mmkv.MMKV

object UserCenter {

    private var token: String = ""

    fun saveToken(t: String) {
        MMKV.defaultMMKV().encode("token", t)
        token = t
    }

    fun loginOut() {
        MMKV.defaultMMKV().remove("token")
        userInfo = null
        token = ""
    }

    fun getToken(): String {
        if (TextUtils.isEmpty(token)) {
            val sToken = MMKV.defaultMMKV().decodeString("token")
            if (!TextUtils.isEmpty(sToken)) {
                token = sToken!!
            }
        }
        return token
    }

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getToken())
    }

    private var userInfo: UserInfoBean? = null

    fun getUserInfo(): UserInfoBean? {
        return userInfo
    }

    fun saveInfo(userInfoBean: UserInfoBean) {
        userInfo = userInfoBean
    }
}
