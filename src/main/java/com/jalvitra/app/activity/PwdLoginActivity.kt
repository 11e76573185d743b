/*
 * Logs a user in by phone and password. The login button checks that the phone and password are
 * not blank and that the agreement box is ticked, then posts both values. On success it saves the
 * returned token and opens MainActivity as a fresh task. The agreement links fetch text from
 * getSys by category and show it in ProtocolsActivity.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.ProtocolBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean

class PwdLoginActivity : BaseActivity() {
    private var sendcode: String? = null
    override fun initView() {

        // The checks run in order (phone, then password, then checkbox), and the first failure
        // shows a toast and stops; values are checked only for blankness, not for format.
        mBinding.findViewById<Button>(R.id.btn_login).setOnClickListener {
            val mobile = mBinding.findViewById<EditText>(R.id.et_phone).text.toString()
            if (mobile.isBlank()) {
                ToastUtils.show("请输入手机号")
            } else {
                val pwd = mBinding.findViewById<EditText>(R.id.et_pwd).text.toString()
                if (pwd.isBlank()) {
                    ToastUtils.show("请输入密码")
                } else {
                    if (mBinding.findViewById<CheckBox>(R.id.checkbox).isChecked) {
                        login()
                    } else {
                        ToastUtils.show("请阅读协议并同意勾选")
                    }
                }
            }
        }

        // Opens code login and finishes this screen, so the two login screens replace each other
        // rather than stack.
        mBinding.findViewById<TextView>(R.id.tv_code_login).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        mBinding.findViewById<TextView>(R.id.tv_regist_proctocol).setOnClickListener {
            // Category "2" goes with the registration title and "1" with the privacy title.
            getProtocol("2", "注册协议")
        }
        mBinding.findViewById<TextView>(R.id.tv_private_proctocol).setOnClickListener {
            getProtocol("1", "隐私协议")
        }
    }

    override fun initData() {
        getProtocol()
    }

    /**
     * Sends two getSys requests with category 1 and only prints the returned data; nothing is
     * shown to the user and errors are ignored.
     */
    private fun getProtocol() {
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", "1").build())
            .build().execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("protocol " + " " + Gson().toJson(baseBean.data))
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", "1").build())
            .build().execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("protocol " + " " + Gson().toJson(baseBean.data))
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    /**
     * Opens the agreement of this category in ProtocolsActivity, as LoginActivity does.
     */
    private fun getProtocol(category: String, title: String) {
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", category).build())
            .build().execute(object : NetworkCallback<ProtocolBean>() {
                override fun onBizSuccess(baseBean: BaseBean<ProtocolBean>) {
                    // If content is null or the request fails, no screen opens and the tap has no
                    // visible effect.
                    if (baseBean.data?.content != null) {
                        startActivity(Intent(this@PwdLoginActivity, ProtocolsActivity::class.java)
                            .putExtra("content", baseBean.data?.content).putExtra("title", title))
                    }
                }

                override fun onBizError(baseBean: BaseBean<ProtocolBean>?) {
                }
            })
    }

    /**
     * The fields are read again when the request is built, so the values sent are the ones on
     * screen at that moment, exactly as typed.
     */
    private fun login() {
        val body = HttpClient.jsonBuilder()
            .addParam("password", mBinding.findViewById<EditText>(R.id.et_pwd).text.toString())
            .addParam("phone", mBinding.findViewById<EditText>(R.id.et_phone).text.toString())
            .build()
        HttpClient.postJson("login/public/appLoginByPassword")
            .content(body)
            .build().execute(object : NetworkCallback<UserInfoBean>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoBean>) {
                    // If data is null, no token is saved, but the navigation below still takes
                    // place.
                    baseBean.data?.let {
                        val token = it.token
                        UserCenter.saveToken(token)
                    }
                    val intent = Intent(this@PwdLoginActivity, MainActivity::class.java)
                    // CLEAR_TASK clears the existing back stack only together with NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }

                // On a failed login the user stays on this screen with the fields unchanged.
                override fun onBizError(baseBean: BaseBean<UserInfoBean>?) {
                }
            })
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_login_pwd
    }

}
