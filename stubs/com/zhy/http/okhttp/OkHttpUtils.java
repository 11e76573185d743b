// Stand-in for okhttputils (com.zhy.http.okhttp), which no registry here serves: the entry point
// that hands out request builders and sends their requests with the OkHttpClient given to initClient.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * Returns nothing in this stub, unlike the library's initClient, which returns its OkHttpUtils
     * instance.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** The client given to initClient, or a default one when none was given. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Runs the task on the Android main thread, where callbacks are delivered. */
    public static synchronized void runOnMain(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
