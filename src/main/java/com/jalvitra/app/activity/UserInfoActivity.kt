/*
 * Shows the cached user profile and acts as the hub for editing it. initData paints every field
 * from UserCenter and stores the profile in userInfo, which the bind-phone click reads to choose a
 * screen. The phone and profile editors are launched with a shared request code. When one returns
 * RESULT_OK, fetchUserInfo reloads the profile from the server, saves it and repaints it through
 * initData. Because a tap reads userInfo, initData must run before any click is handled.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean
import com.jalvitra.app.uc.UserInfoWapperBean
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.image.GlideUtils

class UserInfoActivity : BaseActivity() {
    /**
     * All request-code launches share this value, so onActivityResult refreshes the same way
     * whichever editor returned.
     */
    private val EDIT_REQUEST_CODE = 1111
    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfoBean
    override fun layoutId(): Int = R.layout.activity_user_info

    override fun initView() {
        setPageTitle("我的信息")
        // A null, empty or whitespace-only phone opens the bind flow; any other value opens the
        // change-number flow.
        mBinding.findViewById<LinearLayout>(R.id.layout_bind_phone).setOnClickListener {
            //绑定手机号or 更换手机号
            if (userInfo.phone.isNullOrBlank()) {
                startActivityForResult(
                    Intent(this, UserBindPhoneActivity::class.java),
                    EDIT_REQUEST_CODE
                )
            } else {
                startActivityForResult(
                    Intent(this, UserEditPhoneActivity::class.java),
                    EDIT_REQUEST_CODE
                )
            }
        }

        // This screen is started without a request code, so its result never triggers a refresh
        // here.
        mBinding.findViewById<LinearLayout>(R.id.layout_edit_pwd).setOnClickListener {
            //修改密码
            startActivity(Intent(this, UserEditPwdActivity::class.java))
        }
        mBinding.findViewById<LinearLayout>(R.id.layout_my_info).setOnClickListener {
            //其他个人信息
            startActivityForResult(Intent(this, UserInfoEditActivity::class.java), EDIT_REQUEST_CODE)
        }
    }


    override fun initData() {
        // Reassigned on every repaint, so after fetchUserInfo the click handler sees the freshly
        // saved profile.
        userInfo = UserCenter.getUserInfo() ?: UserInfoBean()
        GlideUtils.loadImage(
            mBinding.findViewById<ImageView>(R.id.image_head),
            userInfo.headimage,
            R.mipmap.icon_user_head_image,
            90
        )
        mBinding.findViewById<TextView>(R.id.tv_name).text = userInfo.nickName ?: ""
        // Province and city are joined with no separator. For example, province "A" and city null
        // gives "A", and both null gives "".
        mBinding.findViewById<TextView>(R.id.tv_area).text =
            "${userInfo.province ?: ""}${userInfo.city ?: ""}"
        mBinding.findViewById<TextView>(R.id.tv_grade).text = userInfo.grade ?: ""
        mBinding.findViewById<TextView>(R.id.tv_school).text = userInfo.school ?: ""
        mBinding.findViewById<TextView>(R.id.tv_phone).text = userInfo.phone ?: ""
    }


    private fun fetchUserInfo() {
        // The request body is built with no parameters.
        val requestParams = HttpClient.jsonBuilder()
            .build()
        HttpClient.postJson("my/private/getUserMessage")
            .content(requestParams)
            .build()
            .execute(object : NetworkCallback<UserInfoWapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoWapperBean>) {
                    println("userinfo  " + Gson().toJson(baseBean.data))
                    // Runs only when both data and user are present. initData then re-reads the
                    // profile through UserCenter instead of using the response object directly.
                    baseBean.data?.user?.also {
                        UserCenter.saveInfo(it)
                        initData()
                    }
                    // Saved independently of the user block, so a response with vipOrder but no
                    // user still stores it.
                    baseBean.data?.vipOrder?.also {
                        MMKVUtils.saveVipOrder(it)
                    }
                }

                override fun onBizError(baseBean: BaseBean<UserInfoWapperBean>?) {
                }
            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor, for example one closed with back, leaves the screen unchanged and
        // makes no network call.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                EDIT_REQUEST_CODE -> {
                    fetchUserInfo()
                }
            }
        }

    }
}
