/*
 * Fills a download record row with its name, amount and time, and a label for what was downloaded.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.DownloadBean

class MyDownloadListAdapter(layoutResId: Int, dataList: MutableList<DownloadBean>) :
    BaseQuickAdapter<DownloadBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: DownloadBean) {
        holder.setText(R.id.tv_down_name, item.name)
        holder.setText(R.id.tv_down_amount, item.amount) // 下载量
        holder.setText(R.id.tv_down_time, item.createTime)

        val downType = item.downType
        // Only downType "1" gets the questions-plus-answers label; any other value, null included,
        // gets the questions-only label.
        if (downType == "1") {
            holder.setText(R.id.tv_down_type, "题目加答案")
        } else {
            holder.setText(R.id.tv_down_type, "仅题目")
        }
    }
}
