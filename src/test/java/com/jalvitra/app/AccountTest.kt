/*
 * Robolectric tests that drive the account screens against the stub ApiServer. They cover
 * agreement links, sign-in by SMS code, password and WeChat, password reset, sign-out, account
 * deletion and session expiry. NetworkCallback, UserCenter and MMKVUtils are also exercised
 * directly. Each flow creates an activity with start, then follows a launch it requested with
 * nextStarted and start. It runs pending network and UI work with settle and reads the latest
 * message with toast. assertSignedInAndOnMain signs out at the end, so every loop run starts
 * signed out. The known accounts are 13800000001 with pass1234 and 13800000003 with pass5678, and
 * SMS codes come from ApiServer.lastCode.
 */
package com.jalvitra.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.JsonObject
import com.jalvitra.app.activity.LoginActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.PromoterActivity
import com.jalvitra.app.activity.ProtocolsActivity
import com.jalvitra.app.activity.PwdLoginActivity
import com.jalvitra.app.activity.SplashActivity
import com.jalvitra.app.activity.UserBindPhoneActivity
import com.jalvitra.app.activity.UserEditPwdActivity
import com.jalvitra.app.activity.UserInfoActivity
import com.jalvitra.app.dialog.AgreementDialog
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.widget.CustomDialog
import com.jalvitra.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.a as WxMessage
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Agreements, sign-in by code, password and WeChat, password reset, sign-out and deletion, expiry. */
class AccountTest : AppTest() {

    @Test
    fun agreementLinksShowTheServiceAgreementAndThePrivacyPolicy() {
        val splash = start(SplashActivity::class.java)
        // The agreement dialog is looked up by its fragment tag "tag". Its text carries
        // ClickableSpans: first the service agreement, then the privacy policy.
        val text = (splash.supportFragmentManager.findFragmentByTag("tag") as AgreementDialog).mBinding.tvProtocolContent
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        links[0].onClick(text)
        assertOpensProtocol(splash, "注册协议", "用户服务协议")
        links[1].onClick(text)
        assertOpensProtocol(splash, "隐私协议", "隐私政策")

        val login = start(LoginActivity::class.java)
        click(login.mBinding.tvRegistProctocol)
        assertOpensProtocol(login, "注册协议", "用户服务协议")
        click(login.mBinding.tvPrivateProctocol)
        assertOpensProtocol(login, "隐私协议", "隐私政策")
        click(login.mBinding.tvGoPwdLogin)
        // The login screen only requests the launch; start builds the next activity from the
        // captured intent.
        val pwdLogin = start(PwdLoginActivity::class.java, nextStarted(login)!!)
        settle()
        click(pwdLogin.findViewById(R.id.tv_regist_proctocol))
        assertOpensProtocol(pwdLogin, "注册协议", "用户服务协议")
        click(pwdLogin.findViewById(R.id.tv_private_proctocol))
        assertOpensProtocol(pwdLogin, "隐私协议", "隐私政策")

        // The user tab shows the same two documents, though the links are laid out in the opposite
        // order.
        val main = userTab()
        click(main.findViewById(R.id.layout_protocol_two))
        assertOpensProtocol(main, "注册协议", "用户服务协议")
        click(main.findViewById(R.id.layout_protocol_one))
        assertOpensProtocol(main, "隐私协议", "隐私政策")
    }

    @Test
    fun signInBySmsCode() {
        // Both accounts run the flow, so it is not tied to one user.
        for (phone in listOf("13800000001", "13800000003")) {
            val login = start(LoginActivity::class.java)
            with(login.mBinding) {
                click(btnLogin)
                // The checks run in a fixed order before any network call: phone, then code, then
                // the agreement checkbox.
                assertEquals("请输入手机号", toast())
                etPhone.setText(phone)
                click(btnLogin)
                assertEquals("请输入验证码", toast())
                click(tvSendCode)
                settle()
                assertEquals("验证码已发送", toast())
                etCode.setText(ApiServer.lastCode(phone))
                click(btnLogin)
                // The correct code still fails while the box is unchecked, so the agreement check
                // comes before the server.
                assertEquals("请阅读协议并同意勾选", toast())
                checkbox.isChecked = true
                // With the box checked, a wrong code reaches the server and is rejected; the
                // screen stays open and no one is signed in.
                etCode.setText("wrong")
                click(btnLogin)
                settle()
                assertEquals("验证码错误或已失效", toast())
                assertFalse(login.isFinishing || UserCenter.isLogin())
                etCode.setText(ApiServer.lastCode(phone))
                click(btnLogin)
            }
            assertSignedInAndOnMain(login, phone)
        }
    }

    @Test
    fun signInByPassword() {
        for ((phone, password) in listOf("13800000001" to "pass1234", "13800000003" to "pass5678")) {
            val login = start(LoginActivity::class.java)
            click(login.mBinding.tvGoPwdLogin)
            val pwdLogin = start(PwdLoginActivity::class.java, nextStarted(login)!!)
            val button = pwdLogin.findViewById<View>(R.id.btn_login)
            click(button)
            assertEquals("请输入手机号", toast())
            pwdLogin.findViewById<EditText>(R.id.et_phone).setText(phone)
            click(button)
            assertEquals("请输入密码", toast())
            pwdLogin.findViewById<EditText>(R.id.et_pwd).setText("wrong")
            click(button)
            // A wrong password is stopped first by the unchecked agreement box and only later by
            // the server.
            assertEquals("请阅读协议并同意勾选", toast())
            pwdLogin.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            click(button)
            settle()
            assertEquals("手机号或密码错误", toast())
            assertFalse(pwdLogin.isFinishing || UserCenter.isLogin())
            pwdLogin.findViewById<EditText>(R.id.et_pwd).setText(password)
            click(button)
            assertSignedInAndOnMain(pwdLogin, phone)
        }
    }

    @Test
    fun signInByWechatSignsABoundUserInAndBindsAPhoneForAnUnboundOne() {
        val login = start(LoginActivity::class.java)
        click(login.mBinding.layoutGoWechatLogin)
        assertEquals("请阅读协议并同意勾选", toast())
        // A flag left at 1 must not turn this sign-in into a profile import. The bound answer
        // below expects a sign-in, so tapping the WeChat button has to set the flag back.
        WXEntryActivity.setFlag(1) // as a WeChat profile import left it
        login.mBinding.checkbox.isChecked = true
        click(login.mBinding.layoutGoWechatLogin) // WxLogin.loginWx: the WeChat app is not installed here
        // This code is answered with a token, so the user is signed in as 13800000001.
        val bound = wechatAnswers("wx-openid-1")
        assertSignedInAndOnMain(bound, "13800000001")

        UserCenter.loginOut()
        // This code is answered without a token, so the bind-phone screen opens and nobody is
        // signed in yet.
        val unbound = wechatAnswers("wx-openid-2")
        settle()
        assertFalse(UserCenter.isLogin())
        val bind = start(UserBindPhoneActivity::class.java, nextStarted(unbound)!!)
        bind.findViewById<EditText>(R.id.tv_phone).setText("13800000009")
        click(bind.findViewById(R.id.tv_get_code))
        settle()
        bind.findViewById<EditText>(R.id.et_code).setText(ApiServer.lastCode("13800000009"))
        click(bind.findViewById(R.id.btn_save))
        // Binding signs in as the new phone and keeps the WeChat nickname sent with the answer.
        assertEquals("微信用户", assertSignedInAndOnMain(bind, "13800000009").get("nickName").asString)
        assertEquals("绑定成功", toast())
    }

    @Test
    fun resetThePasswordBySmsCode() {
        signIn()
        val main = userTab()
        click(main.findViewById(R.id.user_info))
        val info = start(UserInfoActivity::class.java, nextStarted(main)!!)
        click(info.findViewById(R.id.layout_edit_pwd))
        val edit = start(UserEditPwdActivity::class.java, nextStarted(info)!!)
        // The phone is filled in from the signed-in user, not typed.
        assertEquals("13800000001", edit.findViewById<TextView>(R.id.tv_phone).text.toString())
        val save = edit.findViewById<View>(R.id.btn_save)
        click(save)
        assertEquals("请输入验证码", toast())
        click(edit.findViewById(R.id.tv_get_code))
        settle()
        edit.findViewById<EditText>(R.id.et_code).setText(ApiServer.lastCode("13800000001"))
        click(save)
        assertEquals("请输入密码", toast())
        edit.findViewById<EditText>(R.id.et_new_pwd).setText("newpass9")
        edit.findViewById<EditText>(R.id.et_new_pwd_too).setText("newpass8")
        click(save)
        // Two different new passwords are refused before any request is sent.
        assertEquals("新密码不一致", toast())
        edit.findViewById<EditText>(R.id.et_new_pwd_too).setText("newpass9")
        click(save)
        settle()
        assertEquals("密码修改成功", toast())
        assertTrue(edit.isFinishing)
        // The change is checked through the API: the new password is accepted and the old one
        // refused.
        assertEquals("200", passwordSignIn("13800000001", "newpass9"))
        assertNotEquals("200", passwordSignIn("13800000001", "pass1234"))
    }

    @Test
    fun signOutClearsTheSessionAndDeletingTheAccountEndsIt() {
        signIn()
        val main = userTab()
        assertEquals("小明", main.findViewById<TextView>(R.id.tv_name).text.toString())
        // The signed-in state includes a cached VIP order, which sign-out has to drop.
        assertNotNull(MMKVUtils.getVipOrder())
        click(main.findViewById(R.id.layout_logout))
        // Sign-out is confirmed through a CustomDialog tagged "tag"; its right button confirms.
        click((main.supportFragmentManager.findFragmentByTag("tag") as CustomDialog).mBinding.positive)
        assertFalse(UserCenter.isLogin())
        // After the confirmed sign-out the main screen shows a blank user, an empty name and no
        // VIP order.
        assertEquals("", UserCenter.getUserInfo()!!.phone)
        assertNull(MMKVUtils.getVipOrder())
        assertEquals("", main.findViewById<TextView>(R.id.tv_name).text.toString())

        signIn("13800000003", "pass5678")
        // Deletion runs on the second account. Afterwards its password no longer signs in.
        click(main.findViewById(R.id.layout_login_off))
        click((main.supportFragmentManager.findFragmentByTag("tag") as CustomDialog).mBinding.positive)
        settle()
        assertFalse(UserCenter.isLogin())
        assertNotEquals("200", passwordSignIn("13800000003", "pass5678"))
    }

    @Test
    fun anExpiredSessionClearsTheTokenAndOpensSignInOnce() {
        signIn()
        val main = userTab()
        // Resetting the stub server makes it forget the token the app still holds.
        server.reset() // the server forgets the session
        click(main.findViewById(R.id.layout_promoter))
        // PromoterActivity makes two /private/ calls at once, and both fail on the expired
        // session. The assertions below require exactly one LoginActivity launch and a cleared
        // token.
        val promoter = start(PromoterActivity::class.java, nextStarted(main)!!) // two /private/ calls at once
        settle()
        assertFalse(UserCenter.isLogin())
        // Collects every launch recorded for the promoter screen until nextStarted returns null.
        val started = generateSequence { nextStarted(promoter) }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), started.map { it.component!!.className })
        assertTrue(promoter.isFinishing)
    }

    @Test
    fun networkCallbackHandsOn200AndTakesOtherCodesAndNoBodyAsErrors() {
        val seen = mutableListOf<String>()
        val callback = object : NetworkCallback<UserInfoBean>() {
            override fun onBizSuccess(baseBean: BaseBean<UserInfoBean>) { seen += "ok " + baseBean.data!!.phone }
            override fun onBizError(baseBean: BaseBean<UserInfoBean>?) { seen += "error " + baseBean?.code }
        }
        // Feeds a raw body through NetworkCallback's parse and dispatch steps as an HTTP 200
        // response would arrive; a null body sends no body at all.
        fun answer(body: String?) = callback.onResponse(callback.parseNetworkResponse(Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/").build()).protocol(Protocol.HTTP_1_1).code(200).message("")
            .body(body?.toResponseBody()).build(), 0), 0)
        answer("""{"code":"200","msg":"","data":{"phone":"13800000001"}}""")
        // A code other than "200" counts as an error, and its msg is shown as a toast.
        answer("""{"code":"500","msg":"余额不足","data":null}""")
        assertEquals("余额不足", toast())
        // With no body, onBizError gets null, so the recorded code reads "null".
        answer(null)
        assertEquals(listOf("ok 13800000001", "error 500", "error null"), seen)
    }

    @Test
    fun userCenterCachesTheTokenAndSignOutForgetsIt() {
        UserCenter.saveToken("t1")
        UserCenter.saveInfo(UserInfoBean())
        // Writing another token straight to MMKV does not change getToken while a token is cached
        // in memory.
        MMKV.defaultMMKV().encode("token", "t2")
        assertEquals("t1", UserCenter.getToken())
        UserCenter.loginOut()
        assertFalse(UserCenter.isLogin())
        assertNull(UserCenter.getUserInfo())
        // After loginOut the in-memory value is gone, so getToken reads what MMKV holds.
        MMKV.defaultMMKV().encode("token", "t3") // as left by an earlier run of the app
        assertEquals("t3", UserCenter.getToken())
    }

    @Test
    fun onlyTheValue1SetsTheFlags() {
        assertFalse(MMKVUtils.getIsNewUser())
        MMKVUtils.saveIsNewUser()
        assertTrue(MMKVUtils.getIsNewUser())
        // Only the value the no-argument save writes counts as set; "2" and "true" both read as
        // false.
        MMKVUtils.saveIsNewUser("2")
        assertFalse(MMKVUtils.getIsNewUser())
        MMKVUtils.saveIsReadProtocol("true")
        assertFalse(MMKVUtils.getIsReadProtocol())
        MMKVUtils.saveIsReadProtocol()
        assertTrue(MMKVUtils.getIsReadProtocol())
    }

    private fun assertOpensProtocol(from: Activity, title: String, heading: String) {
        settle()
        // The protocol page renders HTML through loadDataWithBaseURL, and the heading has to
        // appear in that data.
        val page = start(ProtocolsActivity::class.java, nextStarted(from)!!)
        assertEquals(title, page.mTvTitle.text.toString())
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.contains(heading))
    }

    private fun userTab(): MainActivity {
        val main = start(MainActivity::class.java)
        // The tab views sit inside the CommonTabLayout's first child; index 3, the fourth tab, is
        // the user tab.
        click((main.findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup).getChildAt(3))
        settle()
        return main
    }

    private fun assertSignedInAndOnMain(from: Activity, phone: String): JsonObject {
        settle()
        val user = signedInUser()
        assertEquals(phone, user.get("phone").asString)
        // A sign-in has to start MainActivity and finish the screen it came from.
        assertEquals(MainActivity::class.java.name, nextStarted(from)!!.component!!.className)
        assertTrue(from.isFinishing)
        // Signing out here lets the next loop run start fresh; the user JSON is returned for
        // further checks.
        UserCenter.loginOut()
        return user
    }

    /**
     * The query uses the token the app saved, so a correct answer also proves that token is valid.
     */
    private fun signedInUser() =
        call("my/private/getUserMessage", "{}", UserCenter.getToken()).getAsJsonObject("data").getAsJsonObject("user")

    /**
     * Returns the server's code as a string; "200" means the password was accepted.
     */
    private fun passwordSignIn(phone: String, password: String) =
        call("login/public/appLoginByPassword", """{"phone":"$phone","password":"$password"}""").get("code").asString

    /** WeChat's sign-in answer as the WeChat app delivers it to the app's WXEntryActivity. */
    private fun wechatAnswers(code: String): WXEntryActivity {
        // The extras are built the way WeChat sends them. The SendAuth response is written into
        // them with toBundle. The sender, SDK version and content extras are added, plus a
        // checksum the SDK computes over those three values.
        val extras = Bundle().also { SendAuth.Resp().apply { this.code = code; errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it) }
        val content = "weixin://sendresp"
        val version = 0x28000000
        val sender = "com.tencent.mm"
        return start(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", sender)
            .putExtra("_mmessage_checksum", WxMessage.a(content, version, sender)))
    }
}
