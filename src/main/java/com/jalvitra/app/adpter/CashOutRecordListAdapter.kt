/*
 * Lists balance change records, showing each PromoterBean's changeMoney formatted by
 * DataUtil.getPriceText and its createTime, with the status column chosen by category.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.PromoterBean
import com.jalvitra.app.util.DataUtil

class CashOutRecordListAdapter(layoutResId: Int, dataList: MutableList<PromoterBean>,var category:Int) :
    BaseQuickAdapter<PromoterBean, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(holder: BaseViewHolder, item: PromoterBean) {
        holder.setText(R.id.tv_price,DataUtil.getPriceText(item.changeMoney))
        // category 2 shows withdrawState and 1 shows changeReason; any other value leaves tv_state
        // untouched.
        if (category == 2){
            holder.setText(R.id.tv_state,item.withdrawState)
        }
        if (category == 1){
            holder.setText(R.id.tv_state,item.changeReason)
        }
        holder.setText(R.id.tv_date,item.createTime)
    }
}
