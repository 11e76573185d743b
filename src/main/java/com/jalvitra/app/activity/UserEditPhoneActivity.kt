/*
 * Lets the user change their phone number by requesting a verification code and then submitting a
 * new number with that code. initData fills the old-number field from the cached UserCenter
 * profile, and the get-code button sends whatever that field shows. The save button first checks
 * the two new-number fields, then posts the code and new number. On business success the activity
 * sets RESULT_OK and finishes, which UserInfoActivity uses to refetch the profile.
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

class UserEditPhoneActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_user_phone_edit

    override fun initView() {
        setPageTitle("修改手机号")
        // The code request uses the displayed old number, so it depends on initData having filled
        // tv_old_phone.
        mBinding.findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            sendCode(mBinding.findViewById<TextView>(R.id.tv_old_phone).text.toString())
        }
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener {
            // One toast covers both failures. For example, "" and "" fails as empty, and "13800"
            // against "13900" fails as a mismatch. If the first field is non-empty and equals the
            // second, the second is non-empty too, so it needs no separate check.
            if (TextUtils.isEmpty(mBinding.findViewById<EditText>(R.id.et_new_phone).text.toString())
                || mBinding.findViewById<EditText>(R.id.et_new_phone).text.toString() != mBinding.findViewById<EditText>(R.id.et_new_phone_too).text.toString()
            ) {
                ToastUtils.show("新号码不一致")
                return@setOnClickListener
            }
            updatePhone()

        }
    }

    override fun initData() {
        // With no cached profile, a blank UserInfoBean is used instead of null, so the field shows
        // that bean's default phone.
        val userInfo = UserCenter.getUserInfo() ?: UserInfoBean()
        mBinding.findViewById<TextView>(R.id.tv_old_phone).text = userInfo.phone
    }

    /**
     * Posts the phone with a fixed category value. Only the success path gives feedback here; the
     * error callback shows nothing.
     */
    private fun sendCode(phone: String) {
        val requestParams = HttpClient.jsonBuilder()
            .addParam("category", "4")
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

    private fun updatePhone() {
        val requestParams = HttpClient.jsonBuilder()
            .addParam("code", mBinding.findViewById<EditText>(R.id.et_code).text.toString())
            .addParam("phone", mBinding.findViewById<EditText>(R.id.et_new_phone).text.toString())
            .build()
        HttpClient.postJson("my/private/updatePhone")
            .content(requestParams)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    // The result is set before finish() so it is delivered to the caller's
                    // onActivityResult.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }

            })
    }
}
