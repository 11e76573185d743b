/*
 * Binds a phone number to the user described by the WxUserBean JSON passed in the "info" extra.
 * The user first requests a verification code for the typed phone. Then the phone, the code, and
 * the openid, nickname and head image from that bean are submitted together. On success the
 * returned token is saved and the app restarts at MainActivity in a fresh task.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.WxUserBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import org.json.JSONObject

class UserBindPhoneActivity : BaseActivity() {

    /**
     * Stays null until initData parses the extra. updatePhone falls back to an empty string for
     * each field it needs.
     */
    private var info: WxUserBean? = null
    private var sendcode: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_user_phone_bind
    }

    override fun initView() {
        setPageTitle("绑定手机号")
        mBinding.findViewById<TextView>(R.id.tv_get_code).setOnClickListener { sendCode(mBinding.findViewById<EditText>(R.id.tv_phone).text.toString()) }
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener { updatePhone() }
    }

    override fun initData() {
        // The TypeToken tells Gson the target type. A missing extra gives a null string, which
        // makes fromJson return null.
        info = Gson().fromJson(intent.getStringExtra("info"), object : TypeToken<WxUserBean>() {

        }.type)
    }

    private fun sendCode(phone: String) {
        showLoading()
        // The phone is sent exactly as typed, with no format check here.
        val requestParams =
            HttpClient.jsonBuilder().addParam("category", "4").addParam("phone", phone).build()
        println("requestParams = $requestParams")
        HttpClient.postJson("login/public/sendCode").content(requestParams).build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                    // The loading indicator is dismissed on both the error and success paths, so
                    // it never stays on screen after a reply.
                    dismissLoading()
                    ToastUtils.show(baseBean?.msg)
                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show("验证码已发送至：$phone")
                    dismissLoading()
                    sendcode = baseBean.data.toString()
                }
            })
    }

    private fun updatePhone() {
        // Phone and code are read from the fields at the moment of the tap. If the phone is edited
        // after the code is requested, the new number is sent.
        val requestParams = HttpClient.jsonBuilder()
            .addParam("openid", info?.openid ?: "")
            .addParam("phone", mBinding.findViewById<EditText>(R.id.tv_phone).text.toString())
            .addParam("code", mBinding.findViewById<EditText>(R.id.et_code).text.toString())
            .addParam("nickName", info?.nickname ?: "")
            .addParam("headimage", info?.headimgurl ?: "").build()
        HttpClient.postJson("login/public/bindPhone").content(requestParams).build()
            .execute(object : NetworkCallback<Any>() {
                // A failed bind leaves the page open; NetworkCallback shows the server's message.
                override fun onBizError(baseBean: BaseBean<Any>?) {

                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    // data is turned into text and parsed as a JSON object. optString returns an
                    // empty string when there is no token key, and that empty string is then
                    // saved.
                    val json = JSONObject(baseBean.data.toString())
                    UserCenter.saveToken(json.optString("token"))
                    startActivity(Intent(this@UserBindPhoneActivity, MainActivity::class.java).apply {
                        // CLEAR_TASK clears the existing task only together with NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    // Finishing here also ends this instance right away, rather than waiting for
                    // the new task to replace it.
                    finish()
                }
            })
    }

}
