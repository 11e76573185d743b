/*
 * Binds MyOrderBean rows for packages the user already owns. Each row gets a name, a subtitle, a
 * price and the thumbnail as its background. An image strip appears only when the item's category
 * is "1", and a seek bar shows how much of the amount has been used. The category passed to the
 * constructor, not the item's own category, picks the expiry text and the pay-button label. So
 * each adapter instance uses one of three label schemes.
 */
package com.jalvitra.app.adpter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.R
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.image.GlideRoundTransform
import com.jalvitra.app.util.image.GlideUtils

class VIPUserListAdapter(
        layoutResId: Int,
        dataList: MutableList<MyOrderBean>,
        var category: Int
) :
        BaseQuickAdapter<MyOrderBean, BaseViewHolder>(layoutResId, dataList) {

    var type=""

    override fun convert(holder: BaseViewHolder, item: MyOrderBean) {
        holder.setText(R.id.tv_vip_name,item.sysName)
        holder.setText(R.id.tv_vip_info,item.sysSubtitle)
        holder.setText(R.id.tv_vip_price,DataUtil.getPriceText(item.price))
        holder.setTextColor(R.id.tv_vip_info,context.resources.getColor(R.color.textBrown2))
        holder.setTextColor(R.id.tv_vip_expire,context.resources.getColor(R.color.textBrown2))
        val bgview=holder.getView<LinearLayout>(R.id.layout_course_vip)
        Glide.with(context)
            .load(item.sysThumbnail)
            .placeholder(R.mipmap.bg_vip)
            .transform(GlideRoundTransform(context,10))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    bgview.background=resource
                }
            })
        val photoView=holder.getView<View>(R.id.photo_view)
        // Here item.category is a String and is compared with "1". Any other value, including
        // null, hides photo_view.
        if(item.category=="1"){
            item.photoList= Gson().fromJson(item.sysPackageJson, object : TypeToken<List<String>?>() {}.type)
            val layoutImage=holder.getView<LinearLayout>(R.id.layout_images)
            // The strip is cleared before images are added again, so a recycled row does not keep
            // the previous order's images.
            layoutImage.removeAllViews()
            item.photoList?.let {
                it.forEach {
                    val imageView= LayoutInflater.from(context).inflate(R.layout.item_vip_course_image,layoutImage,false) as ImageView
                    GlideUtils.loadImage(imageView,it,R.drawable.shape_image_placeholder,10)
                    layoutImage.addView(imageView)
                }
            }
            photoView.visibility=View.VISIBLE
        }else{
            photoView.visibility=View.GONE
        }
        // The seek bar's max is the total amount and its progress is the used part: sysAmount "10"
        // with surplusAmount "3" gives 7 of 10. A null or non-numeric value throws inside the try,
        // the exception is ignored, and the bar stays as the recycled view left it.
        try {
            val seekbar=holder.getView<SeekBar>(R.id.seek_bar)
            seekbar.max=item.sysAmount!!.toInt()
            seekbar.progress=item.sysAmount!!.toInt()-item.surplusAmount!!.toInt()
        }catch (e:Exception){

        }
        // Any constructor category other than 1, 2 or 3 leaves both texts as they were set on an
        // earlier bind.
        if(category==1){
            holder.setText(R.id.tv_vip_expire,"失效日期"+item.expirationTime)
            // Uses the same used/total figures, e.g. "立即使用7/10"; a null or non-numeric figure
            // counts as 0.
            holder.setText(R.id.tv_vip_pay,"立即使用"+((item.sysAmount?.toIntOrNull() ?: 0)-(item.surplusAmount?.toIntOrNull() ?: 0)) +"/"+item.sysAmount)
        }else if(category==2){
            // Category 2 shows createTime as the date of use and a fixed details label.
            holder.setText(R.id.tv_vip_expire,"使用于"+item.createTime)
            holder.setText(R.id.tv_vip_pay,"兑换详情")
        }else if(category==3){
            holder.setText(R.id.tv_vip_expire,"失效于"+item.expirationTime)
            // BaseViewHolder.setVisible(false) makes the button INVISIBLE, so it keeps its space
            // in the layout.
            holder.setVisible(R.id.tv_vip_pay,false)
        }

    }

}
