/*
 * Edit-profile screen: it fills name, avatar, area, grade and school from the stored user info,
 * then lets the user change them and posts every field in one JSON request on save. The avatar can
 * come from the camera or album, which needs storage permission first, or from a WeChat login
 * whose profile arrives as a WechatEvent. Grade and area come from a dialog. The three fields
 * gradeTemp, selectArea and headImage hold the values that are sent; initData seeds them, and the
 * dialog callback, the WeChat event and a finished upload overwrite them.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.dialog.GradeAreaDialog
import com.jalvitra.app.dialog.TakePhotoDialog
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.event.WechatEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoBean
import com.jalvitra.app.util.image.GlideEngine
import com.jalvitra.app.util.image.GlideUtils
import com.jalvitra.app.util.image.ImageUploadUtils
import com.jalvitra.app.util.image.UploadImageCallback
import com.jalvitra.app.util.permissions.PermissionInterceptor
import com.jalvitra.app.wxapi.WXEntryActivity
import com.jalvitra.app.wxapi.WxLogin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoEditActivity : BaseActivity() {

    /**
     * Set in initData, with an empty UserInfoBean used when UserCenter has none, so the lateinit
     * field is never read unset.
     */
    lateinit var userInfo: UserInfoBean
    /**
     * On save, parentName is sent as province and content as city. The same object is handed to
     * the dialog as the current selection.
     */
    private var selectArea = DictionaryBean()
    /**
     * Grade text sent on save; it stays an empty string until stored info or the dialog sets it.
     */
    var gradeTemp = ""
    /**
     * Avatar URL sent on save. Picking a photo only shows a local preview; this changes only when
     * the upload returns a URL, so saving before then sends the previous value.
     */
    var headImage = ""

    override fun initView() {
        setPageTitle("修改信息")
        mBinding.findViewById<Button>(R.id.btn_save).setOnClickListener {
            updateUserInfo()
        }

        mBinding.findViewById<Button>(R.id.btn_wx).setOnClickListener {
            // The flag is set before the WeChat login starts; the resulting nickname and avatar
            // are handled in wechatInfo.
            WXEntryActivity.setFlag(1)
            WxLogin.loginWx(this)
        }

        mBinding.findViewById<LinearLayout>(R.id.layout_head_image).setOnClickListener {
            // The photo dialog opens only when both storage permissions are granted; otherwise the
            // click does nothing further here.
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor())
                .request { _, allGranted ->
                    if (allGranted) {
                        // The first lambda opens the camera and the second opens the album. Both
                        // use request code 1011, so onActivityResult treats either source the same
                        // way.
                        TakePhotoDialog.showDialog(
                            supportFragmentManager,
                            {
                                // The camera writes through a FileProvider content URI, so this
                                // authority must match the provider the app declares.
                                EasyPhotos.createCamera(this, true)
                                    .setFileProviderAuthority("com.jalvitra.app.fileprovider")
                                    .start(1011)
                            }, {
                                EasyPhotos.createAlbum(
                                    this,
                                    false,
                                    false,
                                    GlideEngine.getInstance()
                                )
                                    .start(1011)
                            })
                    }
                }
        }

        mBinding.findViewById<LinearLayout>(R.id.layout_select_area).setOnClickListener {
            // This handler and the grade one open the same dialog with the current selections and
            // differ only in the second argument. Both route the result to setSelectView.
            GradeAreaDialog.showDialog(supportFragmentManager, 1, gradeTemp, selectArea) { grade, area ->
                setSelectView(grade, area)
            }
        }

        mBinding.findViewById<LinearLayout>(R.id.layout_select_grade).setOnClickListener {
            GradeAreaDialog.showDialog(supportFragmentManager, 0, gradeTemp, selectArea) { grade, area ->
                setSelectView(grade, area)
            }
        }
    }

    /**
     * A null argument keeps the previous value, but both fields are rewritten each time. For
     * example, a grade-only result leaves selectArea as it was, with parentName "A" and content
     * "B", so tv_area still shows "AB".
     */
    fun setSelectView(gradeBean: DictionaryBean?, areaBean: DictionaryBean?) {

        gradeBean?.let {
            gradeTemp = it.content
        }

        areaBean?.let {
            selectArea = it
        }

        mBinding.findViewById<EditText>(R.id.tv_grade).setText(gradeTemp)
        mBinding.findViewById<EditText>(R.id.tv_area).setText("${selectArea.parentName}${selectArea.content}")
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        // The local copy below is what the rest of this method reads.
        userInfo = UserCenter.getUserInfo() ?: UserInfoBean()

        val info = userInfo
        GlideUtils.loadImage(
            mBinding.findViewById(R.id.image_head),
            info.headimage,
            R.mipmap.icon_user_head_image,
            90
        )

        if (!TextUtils.isEmpty(info.nickName)) {
            mBinding.findViewById<EditText>(R.id.tv_name).setText(info.nickName)
        }

        // The area view and selectArea are filled only when a province is stored. Without one,
        // both stay empty and are sent that way.
        if (!TextUtils.isEmpty(info.province)) {
            mBinding.findViewById<EditText>(R.id.tv_area).setText("${info.province}${info.city}")
            selectArea.parentName = info.province
            selectArea.content = info.city
        }

        if (!TextUtils.isEmpty(info.grade)) {
            mBinding.findViewById<EditText>(R.id.tv_grade).setText(info.grade)
            gradeTemp = info.grade
        }

        if (!TextUtils.isEmpty(info.school)) {
            mBinding.findViewById<EditText>(R.id.tv_school).setText(info.school)
        }

        // A null stored avatar leaves headImage as an empty string.
        info.headimage?.run {  headImage = this}

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatInfo(event: WechatEvent) {
        // An event with no user changes nothing.
        if (event.user != null) {
            mBinding.findViewById<EditText>(R.id.tv_name).setText(event.user.nickname)
            GlideUtils.loadImage(
                mBinding.findViewById(R.id.image_head),
                event.user.headimgurl,
                R.mipmap.icon_user_head_image,
                90
            )

            // A WeChat avatar replaces any earlier upload URL, and a later upload replaces it in
            // turn.
            headImage = event.user.headimgurl
        }
    }

    private fun updateUserInfo() {
        // All six fields are sent on every save, whether or not they changed. Name and school are
        // read from the views at click time, and the others come from the fields above.
        HttpClient.postJson("my/private/updateUserMessage")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("nickName", mBinding.findViewById<EditText>(R.id.tv_name).text.toString())
                    .addParam("headimage", headImage)
                    .addParam("province", selectArea.parentName)
                    .addParam("city", selectArea.content)
                    .addParam("grade", gradeTemp)
                    .addParam("school", mBinding.findViewById<EditText>(R.id.tv_school).text.toString())
                    .build()
            )
            .build().execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("userinfo  ${Gson().toJson(baseBean.data)}")
                    ToastUtils.show(baseBean.msg)
                    // Other subscribers are notified before RESULT_OK is set and the screen
                    // closes.
                    EventBus.getDefault().post(LoginUserEvent(2))
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled camera or album results are ignored, so the preview and headImage are left as
        // they were.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 1011) {
            val photos: ArrayList<Photo>? =
                data?.run { getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS) }

            // Only the first returned photo is used.
            if (photos != null && photos.size > 0) {
                // The preview is decoded from the local file and shown at once, with a circle
                // crop, independently of the upload.
                val bitmap = BitmapFactory.decodeFile(photos[0].path)
                Glide.with(this)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .error(R.mipmap.icon_user_head_image)
                    .into(mBinding.findViewById<ImageView>(R.id.image_head))

                // The upload uses the photo's URI. A failure, or a success with a null URL, keeps
                // the earlier headImage.
                ImageUploadUtils.uploadImage(photos[0].uri, object :
                    UploadImageCallback {
                    override fun onFailed() {
                    }

                    override fun onFinish() {
                    }

                    override fun onSuccess(url: String?) {
                        url?.run { headImage = this }
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered from initData until here, so a WechatEvent posted while WeChat is in front
        // (this screen stopped) still arrives.
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId() = R.layout.activity_user_info_edit
}
