/*
 * Loads images into an ImageView with Glide. Any URL not starting with "http" is treated as
 * relative and prefixed with the base from the jalvitra.files system property, or a built-in
 * default. getFullUrl applies the same prefix rule for callers that need the address itself.
 */
package com.jalvitra.app.util.image

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalvitra.app.R

object GlideUtils {

  /**
   * 加载图片到ImageView
   *
   * @param imageView 目标ImageView
   * @param url       图片URL（支持相对路径自动拼接域名）
   * @param placeHolder 占位图资源ID
   * @param cornerDip 圆角半径（dp，0表示无圆角）
   */
  fun loadImage(
    imageView: ImageView?,
    url: String?,
    placeHolder: Int = R.drawable.shape_image_placeholder,
    cornerDip: Int = 0
  ) {
    // A null view or URL returns at once, leaving whatever the view already shows.
    if (imageView == null || url == null) return

    // 自动拼接相对路径
    val fullUrl = if (url.startsWith("http")) url else System.getProperty("jalvitra.files", "https://api.example/app-api/") + url

    imageView.context?.let {
      val builder = Glide.with(it)
        .load(fullUrl)
        .placeholder(placeHolder)

      // 处理圆角
      if (cornerDip > 0) {
        // Rounded corners are applied only for a positive cornerDip; zero or negative values take
        // the plain load below.
        builder.transform(GlideRoundTransform(it, cornerDip))
          .into(imageView)
      } else {
        builder.into(imageView)
      }
    }
  }

  /**
   * 获取完整的图片URL
   */
  fun getFullUrl(url: String): String {
    return if (url.startsWith("http")) url else System.getProperty("jalvitra.files", "https://api.example/app-api/") + url
  }
}
