/*
 * Builds a full-screen share sheet: onCreateView fills a picture from picUrl, a QR code made from
 * qrcodeUrl and the title, then wires four buttons that each end by dismissing the dialog. WeChat
 * sharing and saving both snapshot the shareLl container, so the image sent or saved is the sheet
 * as drawn, while copying puts the bare qrcodeUrl on the clipboard. onStart then stretches the
 * window to fill the screen, and showDialog is the usual way to create and show it.
 */
package com.jalvitra.app.dialog

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.databinding.DialogShareBinding
import com.jalvitra.app.util.Utils
import com.jalvitra.app.util.image.GlideUtils
import com.jalvitra.app.util.image.ImageUploadUtils
import com.jalvitra.app.util.permissions.PermissionInterceptor
import com.jalvitra.app.wxapi.WxLogin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * Full-screen share sheet showing a picture, a QR code of qrcodeUrl and a title. The values are
 * held as constructor fields, not arguments, so a fragment recreated by the system does not get
 * them back and closes.
 */
class ShareDialog(
    val picUrl: String?,
    val qrcodeUrl: String?,
    val title: String?
) : HostBoundDialogFragment() {

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this(null, null, null)

    /**
     * Assigned in onCreateView before any listener can fire; the storage permission callback also
     * reads it, possibly after the dialog has closed.
     */
    lateinit var mBinding: DialogShareBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        mBinding = DialogShareBinding.bind(view)

        mBinding.apply {
            // Loads picUrl into the picture view through GlideUtils, passing the launcher icon
            // resource.
            GlideUtils.loadImage(ivSharePic,picUrl,R.mipmap.ic_launcher, 0)
            // The QR bitmap is requested at 200 by 200 pixels and may be null, which
            // setImageBitmap accepts and shows as empty.
            val bitmap: Bitmap? = Utils.createQRImage(qrcodeUrl, 200, 200)
            ivShareQrcode.setImageBitmap(bitmap)
            tvShare.text = title
        }


        mBinding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }

        mBinding.wechatShare.setOnClickListener {
            // Snapshots the whole shareLl container, so the shared image holds picture, QR code
            // and title as laid out, not the file at picUrl.
            val bitmap = Utils.view2Bitmap(mBinding.shareLl)
            WxLogin.sharePic(
                bitmap,
                SendMessageToWX.Req.WXSceneSession
            )
            dialog?.dismiss()
        }
        mBinding.saveImage.setOnClickListener {
            val activity = activity
            // The save only runs when both storage permissions are granted (all is true); a
            // partial grant saves nothing.
            XXPermissions.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor())
                .request(OnPermissionCallback { permissions: List<String?>, all: Boolean ->
                    if (all) {
                        // The permission result can arrive after the dialog is dismissed below,
                        // when the fragment has no activity any more, so it is taken at the tap.
                        activity?.let { it1 ->
                            ImageUploadUtils.saveBitmapToAblum(
                                it1,
                                Utils.view2Bitmap(mBinding.shareLl)
                            )
                        }
                    }
                })

            // Dismissal happens right after the request, not in the callback, so the sheet closes
            // while the permission prompt may still be open.
            dialog?.dismiss()
        }
        mBinding.copyLink.setOnClickListener {
            val cm = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the same link the QR code encodes, with an empty clip label.
            val mClipData = ClipData.newPlainText("", qrcodeUrl)
            cm.setPrimaryClip(mClipData)
            ToastUtils.show("分享内容已经复制到剪贴板")
            dialog?.dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window settings below need the dialog; the !! throws if there is none at this point.
        val dialog = dialog!!

        // Clears the decor view's padding so MATCH_PARENT really reaches the screen edges.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        lp?.gravity = Gravity.FILL
        lp?.windowAnimations = R.style.BottomDialogAnimation
        // Writing the attributes back is what applies the new size, gravity and animation.
        dialog.window?.attributes = lp

        // A ColorDrawable with no color is transparent, replacing the default dialog background.
        dialog.window?.setBackgroundDrawable(ColorDrawable())

    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?,
            picUrl: String?,
            qrcodeUrl: String?,
            shareTitle: String?
        ) {
            val dialog = ShareDialog(picUrl, qrcodeUrl, shareTitle)
            // fragmentManager must not be null; the !! throws otherwise.
            dialog.show(fragmentManager!!, "tag")
        }
    }
}
