/*
 * Shows bank cards in a quick-adapter list, writing each BankBean's bank name and account into the
 * row layout supplied by the caller.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.BankBean

class BandCardListAdapter(layoutResId: Int, dataList: MutableList<BankBean>) :
    BaseQuickAdapter<BankBean, BaseViewHolder>(layoutResId, dataList) {

    init {
        // Registering edit_card sends taps on that view to the adapter's child-click listener
        // instead of the row click.
        addChildClickViewIds(R.id.edit_card)
    }

    override fun convert(holder: BaseViewHolder, item: BankBean) {
        holder.setText(R.id.tv_bank_name,item.bankName)
        holder.setText(R.id.tv_bank_account,item.account)
    }
}
