/*
 * Checks that the new password is 6 to 16 characters long and then moves to PwdLoginActivity; the
 * password itself is not sent or stored anywhere in this class.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity

class PwdSettingActivity : BaseActivity() {
    private var sendcode: String? = null
    override fun initView() {

        mBinding.findViewById<Button>(R.id.btnConfirm).setOnClickListener {

            val pwd = mBinding.findViewById<EditText>(R.id.etPwd).text.toString()
            // Length counts UTF-16 chars: 5 is rejected, 6 and 16 pass, and 17 is rejected.
            if (pwd.length<6||pwd.length>16){
                ToastUtils.show("请设置6-16位密码")

            } else {
                startActivity(Intent(this,PwdLoginActivity::class.java))
                finish()
            }

        }
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_set_password
    }

}
