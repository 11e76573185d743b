/*
 * Binds VipBean rows in a BaseQuickAdapter list. Each row gets a name, a subtitle and a price
 * prefixed with ¥, and then a look that depends on the item's category. Categories 1 and 2 each
 * load the thumbnail through a rounded Glide transform into the row's LinearLayout background, and
 * each sets its own text colour and pay-button shape. Only category 1 turns packageJson into
 * photoList and rebuilds a strip of images from it. Taps on the pay button go to the adapter's
 * child-click listener.
 */
package com.jalvitra.app.adpter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.R
import com.jalvitra.app.bean.VipBean
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.image.GlideRoundTransform
import com.jalvitra.app.util.image.GlideUtils

class VIPListAdapter(layoutResId: Int, dataList: MutableList<VipBean>) :
        BaseQuickAdapter<VipBean, BaseViewHolder>(layoutResId, dataList) {

    init {
        // Registers the pay button's id so that its taps reach the item-child click listener
        // instead of counting as a row click.
        addChildClickViewIds(R.id.tv_vip_pay)
    }

    override fun convert(holder: BaseViewHolder, item: VipBean) {
        holder.setText(R.id.tv_vip_name,item.name)
        holder.setText(R.id.tv_vip_info,item.subtitle)
        holder.setText(R.id.tv_vip_price,"¥"+ DataUtil.getPriceText(item.price))
        val bgview=holder.getView<LinearLayout>(R.id.layout_course_vip)
        val layoutImage=holder.getView<LinearLayout>(R.id.layout_images)

        if(item.category==1){
            // The drawable is applied as a background, not put into an ImageView, so the rounded
            // image fills the LinearLayout. Only onResourceReady is overridden, so nothing is set
            // until the load succeeds.
            Glide.with(context)
                .load(item.thumbnail)
                .placeholder(R.mipmap.bg_vip)
                .transform(GlideRoundTransform(context,10))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        bgview.background=resource
                    }
                })
            holder.setTextColor(R.id.tv_vip_name,context.resources.getColor(R.color.textBrown2))
            holder.setTextColor(R.id.tv_vip_info,context.resources.getColor(R.color.textBrown2))
            holder.setTextColor(R.id.tv_vip_price,context.resources.getColor(R.color.textBrown2))
            holder.setBackgroundResource(R.id.tv_vip_pay,R.drawable.shape_button_brown_rect_corner_bg4)
            var gson=Gson()
            // This is parsed again on every bind and written back into the item. A JSON array such
            // as ["a.png","b.png"] gives photoList two entries, so two images are added below.
            item.photoList=gson.fromJson(item.packageJson, object : TypeToken<List<String>?>() {}.type)
            // The strip is cleared first because a recycled row still holds the previous item's
            // images; without this, images would pile up on each bind.
            layoutImage.removeAllViews()
            layoutImage.visibility=View.VISIBLE
            item.photoList?.let {
                it.forEach {
                    // attachToRoot is false so the inflated view gets layout params for
                    // layoutImage, while addView does the attaching. Each image is loaded with a
                    // radius argument of 10.
                    val imageView=LayoutInflater.from(context).inflate(R.layout.item_vip_course_image,layoutImage,false) as ImageView
                    GlideUtils.loadImage(imageView,it,R.drawable.shape_image_placeholder,10)
                    layoutImage.addView(imageView)
                }
            }
        }
        // This is a separate if, not an else. A category other than 1 or 2 matches neither block,
        // so the row keeps the colours, background and strip visibility it last showed.
        if(item.category==2){
            Glide.with(context)
                .load(item.thumbnail)
                .placeholder(R.mipmap.bg_vip2)
                .transform(GlideRoundTransform(context,10))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        bgview.background=resource
                    }
                })
            holder.setTextColor(R.id.tv_vip_name,context.resources.getColor(R.color.colorVIP))
            holder.setTextColor(R.id.tv_vip_info,context.resources.getColor(R.color.colorVIP))
            holder.setTextColor(R.id.tv_vip_price,context.resources.getColor(R.color.colorVIP))
            holder.setBackgroundResource(R.id.tv_vip_pay,R.drawable.shape_button_brown_rect_corner_bg5)
            // Category 2 hides the image strip; category 1 shows it again on a recycled row.
            layoutImage.visibility=View.GONE
        }
    }

}
