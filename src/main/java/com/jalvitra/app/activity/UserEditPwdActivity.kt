/*
 * Resets the password with a verification code sent to the phone number shown on screen. initData
 * copies the cached profile phone into tv_phone, and both the code request and the final submit
 * read the number back from that view. Save checks run in a fixed order: code present, both
 * password fields filled, then equal. Only after all three pass does updatePwd post the code, the
 * new password and the phone. Success shows the server message, sets RESULT_OK and closes the
 * screen.
 */
package com.jalvitra.app.activity

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean

class UserEditPwdActivity : BaseActivity() {
    private var sendcode: String? = null
    override fun layoutId(): Int = R.layout.activity_user_pwd_edit

    override fun initView() {
        setPageTitle("修改密码")
        // tv_phone must already hold the number from initData, or an empty phone is sent.
        mBinding.findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            sendCode(mBinding.findViewById<TextView>(R.id.tv_phone).text.toString())
        }
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener {
            // The first failing check stops the click. For example, code "1234", password "a" and
            // confirmation "" stops at "请输入密码" and never reaches the equality check.
            if (TextUtils.isEmpty(mBinding.findViewById<EditText>(R.id.et_code).text.toString())) {
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            // Both password fields must be filled and equal; only et_new_pwd is sent.
            if (TextUtils.isEmpty(mBinding.findViewById<EditText>(R.id.et_new_pwd).text.toString())
                || TextUtils.isEmpty(mBinding.findViewById<EditText>(R.id.et_new_pwd_too).text.toString())
            ) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            // The comparison is exact, so trailing spaces or a case difference count as a
            // mismatch.
            if (mBinding.findViewById<EditText>(R.id.et_new_pwd).text.toString() != mBinding.findViewById<EditText>(R.id.et_new_pwd_too).text.toString()) {
                ToastUtils.show("新密码不一致")
                return@setOnClickListener
            }

            updatePwd()
        }
    }

    private fun updatePwd() {
        // The body combines the typed code, the first password field and the displayed phone. The
        // confirmation field is only used for validation.
        val requestParams = HttpClient.jsonBuilder()
            .addParam("code", mBinding.findViewById<EditText>(R.id.et_code).text.toString())
            .addParam("password", mBinding.findViewById<EditText>(R.id.et_new_pwd).text.toString())
            .addParam("phone", mBinding.findViewById<TextView>(R.id.tv_phone).text.toString())
            .build()

        HttpClient.postJson("login/public/forgetPassword")
            .content(requestParams)
            .build()
            .execute(object : NetworkCallback<Any>() {
                // The server's message is shown as-is, and RESULT_OK is set before finish so a
                // launcher using a request code would see it.
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {

                }

            })
    }

    /**
     * Same request shape as the phone screen, but with a different category value. Failures
     * produce no toast here.
     */
    private fun sendCode(phone: String) {
        val requestParams = HttpClient.jsonBuilder()
            .addParam("category", "5")
            .addParam("phone", phone)
            .build()
        println("requestParams = $requestParams")
        HttpClient.postJson("login/public/sendCode")
            .content(requestParams)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show("验证码已发送")
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {

                }

            })
    }

    override fun initData() {
        // Falls back to a blank UserInfoBean when nothing is cached, so the view is set from that
        // bean's default phone.
        val userInfo = UserCenter.getUserInfo() ?: UserInfoBean()
        mBinding.findViewById<TextView>(R.id.tv_phone).text = userInfo.phone
    }
}
