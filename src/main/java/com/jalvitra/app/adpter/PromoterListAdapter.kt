/*
 * Lists PromoterBean entries under a header row. Position 0 is left as inflated. Every later row
 * is filled with the payer's avatar, name, phone and split income on a tinted background, with the
 * head text hidden and the avatar shown.
 */
package com.jalvitra.app.adpter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.PromoterBean
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.image.GlideUtils

class PromoterListAdapter(layoutResId: Int, dataList: MutableList<PromoterBean>) :
    BaseQuickAdapter<PromoterBean, BaseViewHolder>(layoutResId, dataList) {

    // The header row has a view type of its own, so a recycled member row never lands on it.
    override fun getDefItemViewType(position: Int) = if (position == 0) 1 else 0

    override fun convert(holder: BaseViewHolder, item: PromoterBean) {

        // getItemPosition looks the item up in the data list, so the item at index 0 is skipped
        // and every later item is bound.
        if (getItemPosition(item) > 0) {
            holder.itemView.background = context.getDrawable(R.color.colorPrimaryLight4)

            holder.getView<TextView>(R.id.tv_head).visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_head).visibility = View.VISIBLE

            // Name goes into tv_name and phone into tv_account.
            holder.setText(R.id.tv_name, item.payUserName)
            holder.setText(R.id.tv_account, item.payUserPhone)
            holder.setText(R.id.tv_income, DataUtil.getPriceText(item.superUserSplitMoney))

            // The avatar falls back to the user-head icon resource, and 90 is passed as the last
            // argument, as the list adapters above pass 10.
            GlideUtils.loadImage(
                holder.getView(R.id.iv_head),
                item.payUserHeadimage,
                R.mipmap.icon_user_head_image,
                90
            )
        }

    }
}
