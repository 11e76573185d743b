/*
 * Builds the profile tab: each row of the inflated layout gets a click handler that opens a
 * screen, starts a WeChat customer-service chat, fetches an agreement, or signs the user out. On
 * every resume it either fetches the profile from the server or blanks the header, depending on
 * UserCenter's login flag. getUserInfo caches the returned user and VIP order in UserCenter and
 * MMKVUtils, and the VIP card's click handler later reads that cached order to choose its target.
 * Logout and account deletion both end in clearLoginState, which wipes the stored session, resets
 * the header and posts a LoginUserEvent.
 */
package com.jalvitra.app.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.activity.LoginActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.MyCouponListActivity
import com.jalvitra.app.activity.MyCourseActivity
import com.jalvitra.app.activity.MyDownLoadListActivity
import com.jalvitra.app.activity.MyOrderListActivity
import com.jalvitra.app.activity.PromoterActivity
import com.jalvitra.app.activity.ProtocolsActivity
import com.jalvitra.app.activity.StudyRecordListActivity
import com.jalvitra.app.activity.UserInfoActivity
import com.jalvitra.app.activity.VIPActivity
import com.jalvitra.app.activity.VIPExchangeDetailActivity
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.ProtocolBean
import com.jalvitra.app.databinding.FragmentUserBinding
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean
import com.jalvitra.app.uc.UserInfoWapperBean
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.image.GlideUtils
import com.jalvitra.app.widget.CustomDialog
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class UserFragment : BaseFragment() {

    /**
     * Assigned in initViews, so every click handler and network callback here assumes the view has
     * already been inflated.
     */
    private lateinit var mBinding: FragmentUserBinding

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentUserBinding.inflate(inflater)

        // The same header tap goes to profile editing when signed in and to login otherwise.
        mBinding.userInfo.setOnClickListener {
            if (UserCenter.isLogin()) {
                startActivity(Intent(activity, UserInfoActivity::class.java))
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        mBinding.layoutMyOrder.setOnClickListener {
            startActivity(Intent(activity, MyOrderListActivity::class.java))
        }

        mBinding.layoutStudyRecord.setOnClickListener {
            startActivity(Intent(activity, StudyRecordListActivity::class.java))
        }

        mBinding.layoutMyCoupon.setOnClickListener {
            startActivity(Intent(activity, MyCouponListActivity::class.java))
        }

        mBinding.layoutCustomerService.setOnClickListener {
            val api = WXAPIFactory.createWXAPI(
                context,
                "YOUR_WX_APP_ID" //官方开放平台AppId
            )
            // The chat request is sent only when the installed WeChat reports an API level at or
            // above the open-customer-service level; below that, the tap does nothing.
            if (api.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                req.corpId = "YOUR_CORP_ID" //企业ID
                req.url =
                    "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                api.sendReq(req)
            }
        }

        mBinding.layoutPromoter.setOnClickListener {
            startActivity(Intent(activity, PromoterActivity::class.java))
        }

        mBinding.layoutProtocolOne.setOnClickListener {
            getProtocol("1", "隐私协议")
        }

        mBinding.layoutProtocolTwo.setOnClickListener {
            getProtocol("2", "注册协议")
        }

        // When nobody is signed in, the tap shows no dialog and does nothing; the dialog's confirm
        // button is what runs logout().
        mBinding.layoutLogout.setOnClickListener {
            if (UserCenter.isLogin()) {
                CustomDialog("确认退出登录？", "取消", "确认") {
                    logout()
                }.show(requireActivity().supportFragmentManager, "tag")
            }
        }

        // Like logout, but the confirm button first asks the server to delete the account.
        mBinding.layoutLoginOff.setOnClickListener {
            if (UserCenter.isLogin()) {
                CustomDialog("确认注销账号？", "取消", "确认") {
                    logoff()
                }.show(requireActivity().supportFragmentManager, "tag")
            }
        }

        mBinding.layoutMyDownload.setOnClickListener {
            startActivity(Intent(activity, MyDownLoadListActivity::class.java))
        }

        mBinding.layoutMyCourse.setOnClickListener {
            startActivity(Intent(activity, MyCourseActivity::class.java))
        }

        mBinding.layoutVipCard.setOnClickListener {
            startActivity(Intent(activity, VIPActivity::class.java))
        }

        // Reads the VIP order cached by the last getUserInfo, so the target can be stale until the
        // next resume. Signed in with category "1" opens the exchange detail for that order
        // number; signed in with any other category switches MainActivity to tab index 1; signed
        // out or with no cached order opens VIPActivity.
        mBinding.userVipCard.setOnClickListener {
            val vipOrder = MMKVUtils.getVipOrder()
            if (UserCenter.isLogin() && vipOrder != null) {
                if (vipOrder.category == "1") {
                    startActivity(
                        Intent(activity, VIPExchangeDetailActivity::class.java)
                            .putExtra("id", vipOrder.orderNumber))
                } else {
                    if (activity is MainActivity) {
                        (activity as MainActivity).switchTab(1)
                    }
                }
            } else {
                startActivity(Intent(activity, VIPActivity::class.java))
            }
        }

        return mBinding.root
    }

    override fun initData() {
    }

    /**
     * Runs on every return to this tab, so the header refreshes after LoginActivity or
     * UserInfoActivity finishes without extra wiring.
     */
    override fun onResume() {
        super.onResume()

        if (UserCenter.isLogin()) {
            getUserInfo()
        } else {
            setLogoutView()
        }
    }

    /**
     * Posts the category code to the server and opens ProtocolsActivity with the returned text
     * under the given title; a null body or a business error leaves the user on this screen with
     * no feedback.
     */
    private fun getProtocol(category: String, title: String) {
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", category).build())
            .build()
            .execute(object : NetworkCallback<ProtocolBean>() {
                override fun onBizSuccess(baseBean: BaseBean<ProtocolBean>) {
                    if (baseBean.data?.content != null) {
                        startActivity(
                            Intent(activity, ProtocolsActivity::class.java)
                                .putExtra("content", baseBean.data?.content ?: null)
                                .putExtra("title", title))
                    }
                }

                override fun onBizError(baseBean: BaseBean<ProtocolBean>?) {}
            })
    }

    /**
     * Local only: no server call is made, the stored session is simply discarded.
     */
    private fun logout() {
        clearLoginState()
    }

    /**
     * Local state is cleared only after the server confirms; on a business error the user stays
     * signed in and nothing is shown.
     */
    private fun logoff() {
        HttpClient.postJson("my/private/killMe")
            .content(HttpClient.jsonBuilder().build())
            .build()
            .execute(object : NetworkCallback<Any>(){
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    clearLoginState()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {}
            })
    }

    /**
     * Empties the token and replaces the stored user with a blank UserInfoBean, then drops the
     * cached VIP orders and location fields so the next account starts clean. The view is reset
     * before the event is posted, so listeners of LoginUserEvent(1) see an already signed-out
     * screen.
     */
    private fun clearLoginState() {
        UserCenter.saveToken("")
        UserCenter.saveInfo(UserInfoBean())

        MMKVUtils.saveVipOrder(null)
        MMKVUtils.savePaperVipOrder(null)
        MMKVUtils.saveGrade("")
        MMKVUtils.saveProvince("")
        MMKVUtils.saveCity("")
        setLogoutView()
        EventBus.getDefault().post(LoginUserEvent(1))
    }

    /**
     * Takes the session from UserCenter's token; on success the user and VIP order are saved
     * before or alongside the view update, so later taps read current data.
     */
    private fun getUserInfo() {
        HttpClient.postJson("my/private/getUserMessage")
            .content(HttpClient.jsonBuilder().build())
            .build()
            .execute(object : NetworkCallback<UserInfoWapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoWapperBean>) {
                    System.out.println("userinfo  " + Gson().toJson(baseBean.data))
                    // A missing user object skips both the save and the header update, leaving the
                    // previous values in place.
                    baseBean.data?.user?.let {
                        UserCenter.saveInfo(it)
                        setUserInfoView(it)
                    }
                    // No VIP order means the cache is cleared, which sends later VIP card taps to
                    // VIPActivity.
                    if (baseBean.data?.vipOrder == null) {
                        MMKVUtils.saveVipOrder(null)
                    } else {
                        baseBean.data?.vipOrder?.let {
                            // Shows used/total, where used is total minus remaining: sysAmount
                            // "10" with surplusAmount "3" gives "7/10".
                            mBinding.tvVipMessage.text =
                                it.sysName + "，已免费订阅课程" + (Integer.parseInt(it.sysAmount) - Integer.parseInt(it.surplusAmount)) + "/" + it.sysAmount
                            MMKVUtils.saveVipOrder(it)
                        }
                    }
                }
                override fun onBizError(baseBean: BaseBean<UserInfoWapperBean>?) {}
            })
    }

    /**
     * Public, so other code can push a UserInfoBean into the header directly; the VIP line is set
     * by getUserInfo instead.
     */
    fun setUserInfoView(userBean: UserInfoBean) {
        GlideUtils.loadImage(
            mBinding.headImage,
            userBean.headimage,
            R.mipmap.icon_user_head_image,
            90
        )
        mBinding.tvName.text = userBean.nickName ?: ""
        mBinding.tvGradeArea.text =
            (userBean.grade ?: "") + "  " + (userBean.province ?: "") + "  " + (userBean.city ?: "")
        // Integer division drops the remainder: a count of 125 shows as 2.
        mBinding.tvStudyTimeCount.text =
            "累计学习时长：" + Integer.parseInt(userBean.studyTimeCount) / 60 + " 分钟"
    }

    /**
     * Clears the VIP line as well as the four header fields that setUserInfoView fills, so nothing
     * from the previous account stays visible.
     */
    fun setLogoutView() {
        mBinding.headImage.setImageResource(R.mipmap.icon_user_head_image)
        mBinding.tvName.text = ""
        mBinding.tvGradeArea.text = ""
        mBinding.tvStudyTimeCount.text = ""
        mBinding.tvVipMessage.text = ""
    }
}
