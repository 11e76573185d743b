/*
 * Configures the shared OkHttpUtils client once and hands out request builders. Each builder's URL
 * is either the configured host plus a relative path or a full address given by the caller. The
 * init block runs on first access to the object, so the first call to any builder method installs
 * the client with logging, ParamsInterceptor and a 30-second connect timeout. JsonBuilder produces
 * the string body that postJson requests send.
 */
package com.jalvitra.app.net

import com.jalvitra.app.net.interceptor.ParamsInterceptor
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.builder.GetBuilder
import com.zhy.http.okhttp.builder.PostFormBuilder
import com.zhy.http.okhttp.builder.PostStringBuilder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {
    /**
     * Read from the jalvitra.api JVM system property when it is set, otherwise the default.
     * Relative paths are appended with no separator, so this value must end with a slash.
     */
    val HOST_URL: String = System.getProperty("jalvitra.api", "https://app.studyhub.example/app-api/")


    init {
        val interceptor = HttpLoggingInterceptor()
        // 只记录请求行和响应状态，避免密码、令牌等请求内容写入日志
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // Application interceptors run in the order they are added, so the logger records each
        // request before ParamsInterceptor changes it.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(ParamsInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
                .build()

        OkHttpUtils.initClient(client)
    }

    /**
     *  创建POST表单请求对象
     */
    fun post(url: String, isFull: Boolean = false): PostFormBuilder {
        if (isFull){
            return OkHttpUtils.post().url(url)
        }
        return OkHttpUtils.post().url(HOST_URL + url)
    }

    /**
     *  创建POST表单请求对象
     */
    fun post( url: String): PostFormBuilder {
        // A one-argument call such as post("x") resolves to this overload rather than the
        // defaulted one, and it gives the same result as isFull = false.
        return OkHttpUtils.post().url(HOST_URL + url)
    }

    /**
     *  创建GET请求对象
     */
    fun get(url: String, isFull: Boolean = false): GetBuilder {
        if (isFull){
            return OkHttpUtils.get().url(url)
        }
        return OkHttpUtils.get().url(HOST_URL + url)
    }

    /**
     *  创建GET请求对象
     */
    fun get( url: String): GetBuilder {
        // As with post, a one-argument call picks this overload and always prefixes HOST_URL.
        return OkHttpUtils.get().url(HOST_URL + url)
    }

    /**
     * isPath = true prefixes HOST_URL, and false sends url unchanged. In both cases the body is
     * marked as UTF-8 JSON.
     */
    fun postJson(url: String,isPath: Boolean=true): PostStringBuilder {
        return if (isPath){
            OkHttpUtils.postString()
                .url(HOST_URL + url)
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
        }else{
            OkHttpUtils.postString()
                .url(url)
                .mediaType("application/json; charset=utf-8".toMediaTypeOrNull())
        }

    }

    open class JsonBuilder {
        /**
         * Keys are unique, so adding a key again replaces its value: addParam("a",
         * 1).addParam("a", 2) builds {"a":2}. The output need not follow insertion order.
         */
        private val params = HashMap<String, Any>()

        fun addParam(key: String, value: Any): JsonBuilder {
            params[key] = value
            return this
        }

        fun build(): String {
            return GsonUtils.gson.toJson(params)
        }
    }

    fun jsonBuilder(): JsonBuilder {
        return JsonBuilder()
    }

}
