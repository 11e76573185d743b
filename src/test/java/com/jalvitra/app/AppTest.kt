package com.jalvitra.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cn.jzvd.Jzvd
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.jalvitra.app.uc.UserCenter
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.reflect.Proxy
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

/**
 * Base of the app's tests: the app runs in Robolectric from its manifest, against the replacement
 * server in stubs/, started once on a free port and put back to its seed before each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
abstract class AppTest {
    companion object {
        /**
         * Lazy, so the first test that touches it starts the server; port 0 takes any free port,
         * and the API and file bases point at the same stub root.
         */
        val server: ApiServer by lazy {
            ApiServer.start(0).also {
                val base = "http://127.0.0.1:${it.port()}/app-api/"
                System.setProperty("jalvitra.api", base)
                System.setProperty("jalvitra.files", base)
            }
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun resetServerAndSession() {
        // Every test begins from the seed data and signed out, whatever the test before it left.
        server.reset()
        UserCenter.loginOut()
        // FileProvider caches its roots statically; each test has new folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // JiaoZi's static player state outlives a test's app.
        Jzvd.CURRENT_JZVD = null
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false
    }

    /** Runs the main looper until [done] holds, while the app's requests go to the server. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        // Each wait gets ten seconds in all. The 20 ms sleeps let OkHttp's background threads post
        // their results to the main looper between idles.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Lets the app's requests finish and their callbacks run on the main thread. */
    fun settle() = waitFor("the app's requests") {
        val looper = shadowOf(Looper.getMainLooper())
        // Quiet means the client that OkHttpUtils hands out has no running call and the main
        // looper has nothing due.
        fun quiet() = OkHttpUtils.getOkHttpClient().dispatcher.runningCallsCount() == 0 && looper.isIdle
        // once quiet, the next frame runs too: a layout pass may create pages that load
        quiet() && looper.idleFor(Duration.ofMillis(16)).let { quiet() }
    }

    /** Calls the server directly, as a test's own request (for example the payment callback). */
    fun call(path: String, json: String, token: String = ""): com.google.gson.JsonObject {
        val request = Request.Builder().url("http://127.0.0.1:${server.port()}/app-api/$path")
            .header("token", token).post(json.toRequestBody("application/json".toMediaType())).build()
        // This is a separate client, so settle never waits on it. The call is synchronous, and a
        // missing body fails the test.
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs in through the server and keeps the token as the app does after its own sign-in. */
    fun signIn(phone: String = "13800000001", password: String = "pass1234"): String {
        val token = call("login/public/appLoginByPassword", """{"phone":"$phone","password":"$password"}""")
            .getAsJsonObject("data").get("token").asString
        // Without the saved token, later screens would act signed out although the server knows
        // the user.
        UserCenter.saveToken(token)
        return token
    }

    /**
     * setup() drives the activity through create, start and resume, so it is visible when
     * returned.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Recreates [activity], started by [start], as a rotation does, its state saved and restored; gives back the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<T>).recreate().get()

    /** The WeChat SDK [sdk], noting in [sent] each request handed to it; the SDK still gets it. */
    fun recordingWechat(sdk: IWXAPI, sent: MutableList<BaseReq>): IWXAPI =
        Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as BaseReq
            // args is null for methods without parameters, so an empty array is spread instead.
            method.invoke(sdk, *(args ?: arrayOf()))
        } as IWXAPI

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The activity's fragments, with the pages each one hosts in its own fragment manager. */
    fun FragmentActivity.allFragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }

    /** Pulls [refresh] down and runs the app until the reload has emptied the rows of [list], before its answer. */
    fun pullUntilCleared(refresh: SmartRefreshLayout, list: RecyclerView) {
        // This is the adapter's own list, so the loop sees the clear that the reload makes.
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data
        refresh.autoRefresh()
        // It runs one main-thread task at a time, so it stops right after the clear and before the
        // server's answer is delivered.
        while (rows.isNotEmpty()) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    /** Pulls [refresh] down, then taps the first row of [list], still shown, after the reload begins and before its answer. */
    fun tapWhileReloading(refresh: SmartRefreshLayout, list: RecyclerView) {
        // Without a layout pass no view holder exists for position 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // The row is taken before the pull, so the tap goes to a view the adapter no longer has
        // data behind.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        pullUntilCleared(refresh, list)
        row.performClick()
    }

    /** A new row of [list] bound to the item at [from] and then, as a recycled row is, to the one at [to]. */
    fun recycled(list: RecyclerView, from: Int, to: Int): View {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is bound twice, to [from] and then [to]. Anything hidden or set for [from]
        // must be undone by the second bind.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(from))
        adapter.bindViewHolder(holder, from)
        adapter.bindViewHolder(holder, to)
        return holder.itemView
    }

    fun click(view: View) {
        view.performClick()
        // This runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
