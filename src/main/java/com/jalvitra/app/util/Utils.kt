/*
 * Holds UI helpers: a double-tap guard whose timestamp is shared across all callers, a ¥-prefixed
 * amount formatter, QR code rendering into a Bitmap with ZXing, and capture of a view into a
 * Bitmap.
 */
package com.jalvitra.app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.IOException
import java.math.BigDecimal
import java.util.HashMap

object Utils {


    /**
     * Starts at 0, so the first read of isDoubleClick returns false.
     */
    private var lastStmp: Long = 0
    private const val TIME_GAP = 500

    /**
     * @return Returns true if within time
     */
    val isDoubleClick: Boolean
        get() {
            val cStmp = System.currentTimeMillis()
            // Every read updates lastStmp, so taps at 0, 400 and 800 ms give false, true, true,
            // because each gap is measured from the previous tap.
            if (cStmp - lastStmp < TIME_GAP) {
                lastStmp = cStmp
                return true
            }
            lastStmp = cStmp
            return false
        }

    /**
     * The amount without trailing zeros, so "12.80" gives "¥12.8". Text that is not a number throws
     * NumberFormatException.
     */
    fun formatMoney(money: String?): String {
        return if (TextUtils.isEmpty(money)) {
            ""
        } else {
            "¥" + BigDecimal(money).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * @param content
     * 字符串内容
     * @param widthPix
     * 图片的宽度
     * @param heightPix
     * 图片的高度
     */
    fun createQRImage(content: String?, widthPix: Int, heightPix: Int): Bitmap? {
        try {
            if (content == null || "" == content) {
                return null
            }
            // 配置参数
            val hst = HashMap<EncodeHintType, Any>()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            // Level H is the highest error correction, and a margin of 0 drops the quiet-zone
            // border, so the code fills the bitmap.
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hst[EncodeHintType.MARGIN] = 0
            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst)
            // Row-major layout: index = y * widthPix + x. For example, 200x200 gives 40,000 ints.
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = Color.BLACK
                    } else {
                        pixels[y * widthPix + x] = Color.WHITE
                    }

                }
            }
            val bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            // The stride widthPix matches the row-major layout, so row y starts at offset y *
            // widthPix.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            return bitmap

        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uses the view's current size, and createBitmap throws when the width or height is zero, so
     * call this only after the view has been laid out.
     */
    fun view2Bitmap(view: View): Bitmap {
        //创建一个空的bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        //将这个空的bitmap装进画布
        val canvas = Canvas(bitmap)
        //将view绘制到画布上
        view.draw(canvas)
        //将画布（bitmap）转换成一张图像对象
        return bitmap
    }
}
