/*
 * Lists coupons with the discount formatted by Utils.formatMoney, name, expiry and usage notes,
 * and sets row opacity from the list-wide category.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.CouponBean
import com.jalvitra.app.util.Utils

class CouponListAdapter(layoutResId: Int, dataList: MutableList<CouponBean>,var category: Int) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(layoutResId, dataList) {

    init {
        // tv_coupon_to_use clicks go to the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_coupon_to_use)
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        holder.setText(R.id.tv_coupon_price, Utils.formatMoney(item.discountAmount))
        holder.setText(R.id.tv_course_name, item.name)
        holder.setText(R.id.tv_coupon_date, "有效期至："+item.disuseDate)
        holder.setText(R.id.tv_coupon_info, "使用说明："+item.explains)
        // category 1 keeps rows fully opaque while 2 and 3 draw them at half alpha; any other
        // value keeps the view's current alpha.
        when(category){
            1->{
                holder.itemView.alpha = 1.0f

            }
            2->{
                holder.itemView.alpha = 0.5f
            }
            3->{
                holder.itemView.alpha = 0.5f
            }

        }

    }
}
