/*
 * Supplies banner pages that each show a share background image from ShareFileBean.url, with one
 * QR code bitmap laid over it. The QR bitmap is built once at construction from qrUrl at 184×184
 * pixels and reused for every page. Each bind records the page's view by position, so a caller can
 * fetch a rendered page through getCurrentView.
 */
package com.jalvitra.app.adpter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jalvitra.app.R
import com.jalvitra.app.bean.ShareFileBean
import com.jalvitra.app.util.image.GlideUtils
import com.youth.banner.adapter.BannerAdapter

import java.io.IOException

/**
 * 邀请分享
 */
class InviteBannerImageAdapter(val datas: MutableList<ShareFileBean>?, val qrUrl: String, val context: Context) :
    BannerAdapter<ShareFileBean, InviteBannerImageAdapter.Holder>(datas) {
    /**
     * Positions map to the last view bound for them, so a later bind at the same position replaces
     * the earlier entry.
     */
    private var itemList: HashMap<Int,View>? = HashMap()
    private var bitmap: Bitmap?=null

    init {
        // An empty qrUrl leaves bitmap null. Pages then leave the share_qr image untouched.
        if (qrUrl!= null && qrUrl.length > 0){
            bitmap = createQRImage(qrUrl, 184, 184)
        }


    }
    override fun onCreateHolder(viewGroup: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_invite_banner_image, viewGroup, false))
    }

    /**
     * Returns null for a position that has not been bound yet.
     */
    fun getCurrentView(index: Int): View?{
        return itemList?.get(index)
    }

    override fun onBindView(holder: Holder, data: ShareFileBean, position: Int, size: Int) {
        itemList?.put(position, holder.itemView)
        val shareBg = holder.itemView.findViewById<ImageView>(R.id.share_bg)
        shareBg.scaleType = ImageView.ScaleType.FIT_XY
        GlideUtils.loadImage(shareBg, data.url, R.drawable.shape_image_placeholder, 4)
        if (bitmap != null){

            holder.itemView.findViewById<ImageView>(R.id.share_qr).setImageBitmap(bitmap)
        }

    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * 生成二维码图片
     *
     * @param url      url地址
     * @param widthPix  二维码宽
     * @param heightPix 二维码高
     * @return bitmap 返回生成的二维码的bitmap图片
     */
    fun createQRImage(url: String?, widthPix: Int, heightPix: Int): Bitmap? {
        // Returns null for a null or empty url, or when encoding throws. Otherwise it returns an
        // ARGB_8888 bitmap of exactly widthPix × heightPix.
        try {
            if (url == null || url == "") {
                return null
            }
            //配置参数
            val hintMap: MutableMap<EncodeHintType, Any> = HashMap()
            // UTF-8 lets non-ASCII text be encoded. Level H gives the highest error correction, at
            // the cost of denser modules.
            hintMap[EncodeHintType.CHARACTER_SET] = "utf-8"

            //容错级别
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            //设置空白边距的宽度
            hintMap[EncodeHintType.MARGIN] = 0 //default is 4
            //生产二维码
            val qrCodeWriter = QRCodeWriter()
            // bitMatrix is sized to the requested width and height, which is why the loops below
            // use widthPix and heightPix as their bounds.
            val bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hintMap)
            //创建一个数组来保存该图像的像素值
            val pixels = IntArray(widthPix * heightPix)
            //通过二维矩阵模型来绘制二位码图片
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // A set cell is drawn black and any other cell white. Pixels are stored row by
                    // row: x=3, y=2 at width 184 goes to index 2·184+3 = 371.
                    if (bitMatrix[x, y]) {
                        pixels[y * widthPix + x] = Color.BLACK
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE
                    }
                }
            }
            //生产二维码图片
            val tempBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            // The stride is widthPix because each row in pixels is exactly one image width long.
            tempBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            return tempBitmap
        } catch (e: WriterException) {
            // Failures are only printed, and control falls through to return null.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
