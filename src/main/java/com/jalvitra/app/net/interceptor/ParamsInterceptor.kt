package com.jalvitra.app.net.interceptor

import com.jalvitra.app.uc.UserCenter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token in the "token" header, which the server reads for /private/
 * paths.
 */
class ParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserCenter.getToken()
        // With no token the request goes out unchanged, so public paths still work signed out.
        if (token.isEmpty()) {
            return chain.proceed(chain.request())
        }
        // header() replaces any token header the request already carried.
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
