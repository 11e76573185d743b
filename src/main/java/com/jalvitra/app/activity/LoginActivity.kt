/*
 * A login screen where the user signs in with a phone number and a verification code. initView
 * attaches click listeners to the inflated binding, and each button checks its inputs before
 * calling one of three private request methods. Each request method posts JSON through HttpClient
 * and acts only in NetworkCallback.onBizSuccess. A successful login stores the token in UserCenter
 * and replaces the task with MainActivity. The protocol links fetch text and open
 * ProtocolsActivity, and the remaining links switch to password login or WeChat login. The
 * agreement checkbox must be ticked for phone login and WeChat login, but not for requesting a
 * code.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.jalvitra.app.bean.ProtocolBean
import com.jalvitra.app.databinding.ActivityLoginBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean
import com.jalvitra.app.wxapi.WXEntryActivity
import com.jalvitra.app.wxapi.WxLogin

class LoginActivity : AppCompatActivity() {

    companion object {
        /**
         * This is declared as a plain val rather than const, so Java callers read it through the
         * companion's getter.
         */
        val LOGIN_CODE = 10001
    }

    /**
     * Assigned in onCreate before initView runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityLoginBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // reset() drops earlier bar settings for this activity, then applies a transparent status
        // bar with dark text and a white navigation bar with dark icons.
        ImmersionBar.with(this)
            .reset()
            .statusBarAlpha(0f)
            .statusBarDarkFont(true)
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true)
            .init()
        // Runs after setContentView because every listener is attached to a view of the inflated
        // binding.
        initView()
    }

    fun initView() {
        mBinding.apply {
            // A code request checks only that the phone field is not blank; it does not require
            // the agreement checkbox.
            tvSendCode.setOnClickListener {
                if (etPhone.text.toString().isBlank()) {
                    ToastUtils.show("请输入手机号")
                    return@setOnClickListener
                }
                sendCode(etPhone.text.toString())
            }

            // The checks run in order: phone, then code, then checkbox. The first one that fails
            // shows its toast and stops the login.
            btnLogin.setOnClickListener {
                if (etPhone.text.toString().isBlank()) {
                    ToastUtils.show("请输入手机号")
                    return@setOnClickListener
                }
                if (etCode.text.toString().isBlank()) {
                    ToastUtils.show("请输入验证码")
                    return@setOnClickListener
                }
                if (checkbox.isChecked) {
                    login(etPhone.text.toString())
                } else {
                    ToastUtils.show("请阅读协议并同意勾选")
                }
            }

            // finish() removes this screen, so pressing back from password login does not return
            // here.
            tvGoPwdLogin.setOnClickListener {
                startActivity(Intent(this@LoginActivity, PwdLoginActivity::class.java))
                finish()
            }

            // WeChat login is gated on the same agreement checkbox as phone login.
            layoutGoWechatLogin.setOnClickListener {
                if (checkbox.isChecked) {
                    WXEntryActivity.setFlag(0)
                    WxLogin.loginWx(this@LoginActivity)
                } else {
                    ToastUtils.show("请阅读协议并同意勾选")
                }
            }
            tvRegistProctocol.setOnClickListener { //注册协议
                getProtocol("2", "注册协议")
            }
            tvPrivateProctocol.setOnClickListener {
                //隐私协议
                getProtocol("1", "隐私协议")
            }
        }
    }

    /**
     * Posts only the category to login/public/getSys. The title is never sent to the server and is
     * handed to ProtocolsActivity for display.
     */
    private fun getProtocol(category: String, title: String) {
        val requestParams =
            HttpClient.jsonBuilder()
                .addParam("category", category)
                .build()
        HttpClient.postJson("login/public/getSys")
            .content(requestParams).build()
            .execute(object : NetworkCallback<ProtocolBean?>() {
                override fun onBizSuccess(baseBean: BaseBean<ProtocolBean?>) {
                    // When the response has no content, nothing opens and no message is shown.
                    if (baseBean.data?.content != null) {
                        startActivity(Intent(
                            this@LoginActivity,
                            ProtocolsActivity::class.java
                        ).putExtra("content", baseBean.data?.content).putExtra("title", title))
                    }
                }

                override fun onBizError(baseBean: BaseBean<ProtocolBean?>?) {}
            })
    }

    /**
     * Sends the phone number with a fixed category "1" to login/public/sendCode.
     */
    private fun sendCode(phone: String) {
        val requestParams =
            HttpClient.jsonBuilder()
                .addParam("category", "1")
                .addParam("phone", phone)
                .build()
        println("requestParams = $requestParams")
        HttpClient.postJson("login/public/sendCode")
            .content(requestParams).build()
            .execute(object : NetworkCallback<Any?>() {
                override fun onBizSuccess(baseBean: BaseBean<Any?>) {
                    // The confirmation toast appears only when the code is exactly the string
                    // "200"; any other code reaching onBizSuccess shows nothing.
                    if (baseBean.code == "200") {
                        ToastUtils.show("验证码已发送")
                    }
                }

                override fun onBizError(baseBean: BaseBean<Any?>?) {
                }
            })
    }

    /**
     * The phone number comes in as an argument, while the code is read from the input field at the
     * moment the request is built.
     */
    private fun login(phone: String) {
        val requestParams =
            HttpClient.jsonBuilder()
                .addParam("code", mBinding.etCode.text.toString())
                .addParam("phone", phone)
                .build()
        HttpClient.postJson(
            "login/public/appLoginByPhone"
        )
            .content(requestParams).build()
            .execute(object : NetworkCallback<UserInfoBean?>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoBean?>) {
                    // The token is saved only when data is non-null, but navigation to
                    // MainActivity happens either way.
                    baseBean.data?.let {
                        UserCenter.saveToken(it.token)
                    }
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    // CLEAR_TASK clears the existing back stack only together with NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    // Finishing here keeps this screen out of reach even if the flags above leave
                    // it alive.
                    finish()
                }

                override fun onBizError(baseBean: BaseBean<UserInfoBean?>?) {
                }
            })
    }

}
