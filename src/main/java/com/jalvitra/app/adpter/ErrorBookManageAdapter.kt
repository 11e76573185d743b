/*
 * Binds TDataBean rows from a given layout. The only per-row work is showing or hiding the
 * checkbox according to the adapter-wide checkMode flag.
 */
package com.jalvitra.app.adpter

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.TDataBean

internal class ErrorBookManageAdapter(layoutResId: Int, dataList: MutableList<TDataBean>) : BaseQuickAdapter<TDataBean, BaseViewHolder>(layoutResId, dataList) {
    // 标识是否编辑模式
    var checkMode = false
    /**
     * convert runs only when a row is bound, so rows already on screen keep their checkbox state
     * until they are bound again after checkMode changes.
     */
    override fun convert(holder: BaseViewHolder, item: TDataBean) {
        if (checkMode) {
            holder.getView<CheckBox>(R.id.cb_item).visibility = View.VISIBLE
        } else {
            holder.getView<CheckBox>(R.id.cb_item).visibility = View.GONE
        }
    }

}
