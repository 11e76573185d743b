/*
 * Base for request callbacks. It parses the raw response into a BaseBean of the subclass's payload
 * type and routes it by business code to onBizSuccess or onBizError. After handling a response or
 * a network error, it dismisses the loading indicator when the top activity is a BaseActivity. A
 * 401 code may also save an empty token and replace the top activity with the login screen.
 */
package com.jalvitra.app.net

import android.content.Intent
import com.jalvitra.app.activity.LoginActivity
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.util.ActivityManager
import com.jalvitra.app.util.ToastUtils
import com.jalvitra.app.util.Utils
import com.zhy.http.okhttp.callback.Callback
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Response

/**
 * OkHttp请求回调，将响应解析为基础响应对象并按业务码分发
 *
 * @param T 响应数据类型
 */
abstract class NetworkCallback<T> : Callback<BaseBean<T>>() {

    @Throws(IOException::class)
    override fun parseNetworkResponse(response: Response?, id: Int): BaseBean<T>? {
        // The type argument comes from the immediate generic superclass of the runtime class, so a
        // callback declared as object : NetworkCallback<UserInfo>() parses as BaseBean<UserInfo>.
        // If that superclass is not parameterized, the cast in getActualTypeArguments throws.
        val genType = javaClass.genericSuperclass
        val responseType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return (genType as ParameterizedType).actualTypeArguments
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return BaseBean::class.java
            }
        }
        // A missing body gives a null string, which Gson turns into a null result that onResponse
        // sends to onBizError.
        return GsonUtils.gson.fromJson(response?.body?.string(), responseType)
    }

    override fun onResponse(baseBean: BaseBean<T>?, id: Int) {
        if (baseBean == null) {
            onBizError(baseBean)
        } else {
            // Codes are compared as strings, so a null or numeric-looking but different code such
            // as "0200" falls to the else branch.
            when (baseBean.code) {
                "200" -> onBizSuccess(baseBean)
                "401" -> {
                    // A 401 shows no toast, and the error callback runs before the redirect.
                    onBizError(baseBean)
                    toLogin()
                }

                else -> {
                    ToastUtils.showToast(baseBean.msg)
                    onBizError(baseBean)
                }
            }
        }
        hideProgress()
    }

    private fun hideProgress() {
        try {
            val activity = ActivityManager.getTopActivity()
            if (activity is BaseActivity) {
                activity.dismissLoading()
            }
        } catch (ex: Exception) {

        }
    }

    @Synchronized
    private fun toLogin() {
        // Returns without clearing the token when Utils.isDoubleClick is true. @Synchronized makes
        // concurrent 401 responses run this check one at a time.
        if (Utils.isDoubleClick) {
            return
        }

        UserCenter.saveToken("")
        // With no top activity, the token is still cleared but no navigation happens.
        val activity = ActivityManager.getTopActivity()
        if (activity != null) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
    }

    /**
     * Transport failures show a toast but never reach onBizSuccess or onBizError, so subclasses do
     * not see them through those callbacks.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        hideProgress()
        ToastUtils.showToast("Network Error: ${e?.message}")
    }

    /**
     * 错误回调
     *
     * @param baseBean 基础响应对象
     */
    abstract fun onBizError(baseBean: BaseBean<T>?)

    /**
     * 成功回调
     *
     * @param baseBean 基础响应对象
     */
    abstract fun onBizSuccess(baseBean: BaseBean<T>)
}
