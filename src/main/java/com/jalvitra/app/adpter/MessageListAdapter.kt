/*
 * Fills a message row with its time, body text and an unread marker from a MessageBean.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.MessageBean

class MessageListAdapter(layoutResId: Int, dataList: MutableList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        // Only category 1 writes a title here.
        if (item.category == 1) {
            holder.setText(R.id.tv_msg_title, "订单信息")
        }

        holder.setText(R.id.tv_msg_time, item.createTime)
        holder.setText(R.id.tv_msg_content, item.message)
        // State 0 shows the unread dot and any other state hides it, so visibility is set both
        // ways on every bind.
        holder.setVisible(R.id.iv_unread, item.state == 0)
    }
}
