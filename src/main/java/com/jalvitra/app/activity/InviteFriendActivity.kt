/*
 * Builds the invite page: initData forms a promoter link from the current user's id, then fetches
 * share images from the server. On success the list replaces datalist, and setImage builds a
 * non-looping gallery banner whose adapter gets both the list and the link. Each page selection is
 * stored in selectPosition. The invite button renders the adapter's view for that position into a
 * bitmap and sends it to a WeChat chat. createQRImage and mergeBitmap encode text as a
 * black-and-white QR bitmap and stamp one bitmap onto another's bottom-right corner.
 */
package com.jalvitra.app.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jalvitra.app.R
import com.jalvitra.app.adpter.InviteBannerImageAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.ShareFileBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.wxapi.WxLogin
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import java.io.IOException

class InviteFriendActivity : BaseActivity() {
    /**
     * Starts empty, so the invite button does nothing until the fetch succeeds; once it is
     * non-empty, setImage has already run and the lateinit bannerAdapter is set.
     */
    private var datalist:ArrayList<ShareFileBean>  = ArrayList<ShareFileBean>()
    lateinit var bannerAdapter: InviteBannerImageAdapter
    var qrurl = ""
    var selectPosition = 0
    override fun initView() {
        resetStatusBar()
        mBinding.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mBinding.findViewById<Button>(R.id.btn_invite).setOnClickListener {
            if(datalist.size>0)
            {
               val file = datalist.get(selectPosition)
                share(file)
            }
        }
    }

    override fun initData() {
        val user = UserCenter.getUserInfo()
        // qrurl must be set before getShareInfo's callback calls setImage, because the adapter is
        // built with its value at that moment.
        qrurl = "https://app.example/promoter/index.html#/?superUserId="+user?.userId
        getShareInfo()
    }

    private fun getShareInfo() {
        HttpClient.postJson("promoter/private/getShareFile")
            .content(HttpClient.jsonBuilder().build()).build()
            .execute(object : NetworkCallback<List<ShareFileBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<List<ShareFileBean>>) {
                    println("getShareInfo:" + Gson().toJson(baseBean.data))
                    val list = baseBean.data as List<ShareFileBean>?
                    list?.let {
                        // The whole list is replaced, not merged; onBizError leaves datalist and
                        // the banner as they were.
                        datalist = it as ArrayList
                        setImage()
                    }

                }


                override fun onBizError(baseBean: BaseBean<List<ShareFileBean>>?) {
                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.activity_invite_friend
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    fun setImage() {
        bannerAdapter = InviteBannerImageAdapter(datalist,qrurl,this)
        val banner = mBinding.findViewById<Banner<ShareFileBean, InviteBannerImageAdapter>>(R.id.banner)
        banner.setBannerGalleryEffect(50, 16)
        banner.addBannerLifecycleObserver(this)
        banner.setAdapter(bannerAdapter)
        // With auto loop off, the page only changes when the user swipes, so selectPosition always
        // matches the page shown.
        banner.isAutoLoop(false)

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                //此方法是页面跳转完后得到调用
                selectPosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        banner.getChildAt(selectPosition)
    }

    fun view2Bitmap(view: View): Bitmap {
        // The bitmap takes the view's current laid-out size; a view with zero width or height
        // makes createBitmap throw, and share catches that.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun share(file:ShareFileBean){

        try{
            val view = bannerAdapter.getCurrentView(selectPosition)
            // If getCurrentView returns null, nothing is shared.
            if (view != null) {

                val bitmap = view2Bitmap(view)
                WxLogin.sharePic(bitmap, SendMessageToWX.Req.WXSceneSession)
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun createQRImage(content: String?, widthPix: Int, heightPix: Int): Bitmap? {
        try {
            // Null or empty content returns null without encoding.
            if (content == null || "" == content) {
                return null
            }

            // 配置参数
            val hints = HashMap<EncodeHintType, Any?>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // Level H is the highest error correction, so the code stays readable with part of it
            // covered; margin 0 drops the quiet zone, so the matrix fills the whole requested
            // size.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 0

            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            val matrix: BitMatrix? = content?.let {
                QRCodeWriter().encode(
                    it, BarcodeFormat.QR_CODE, widthPix,
                    heightPix, hints
                )
            }

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    if (matrix?.get(x, y) == true) {
                        // Pixels are stored row by row: for widthPix 200, the cell at x 5, y 2
                        // lands at index 2*200+5 = 405.
                        pixels[y * widthPix + x] = Color.BLACK
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val bitmap =
            Bitmap.createBitmap(firstBitmap.width, firstBitmap.height, firstBitmap.config)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(firstBitmap, Matrix(), null)
        // secondBitmap's top-left corner is placed 256 pixels in from the right and bottom edges;
        // on a 1080x1920 base that is (824, 1664). A 256x256 overlay fills the corner exactly, and
        // anything larger is clipped.
        canvas.drawBitmap(
            secondBitmap,
            (firstBitmap.width - 256).toFloat(),
            (firstBitmap.height - 256).toFloat(),
            null
        )
        canvas.save()
        canvas.restore()
        return bitmap
    }
}
