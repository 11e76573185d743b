/*
 * Binds an order, MyOrderBean, to a row: order number, date, item name, then subject, grade,
 * edition and year labels taken from the nested course, a cover image, and a price or
 * free-purchase line chosen by source. Each optional label is hidden with setGone when its value
 * is empty and shown again otherwise, so recycled rows stay consistent.
 */
package com.jalvitra.app.adpter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.MyOrderBean
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.image.GlideUtils

class MyOrderListAdapter(layoutResId: Int, dataList: MutableList<MyOrderBean>) :
    BaseQuickAdapter<MyOrderBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: MyOrderBean) {
        holder.setText(R.id.tv_order_number, "订单编号：" + item.orderNumber)
        holder.setText(R.id.tv_order_date, item.createTime)
        holder.setText(R.id.tv_book_name, item.objectName)

        if (!TextUtils.isEmpty(item.course?.suject)) {
            holder.setText(R.id.tv_book_course, item.course?.suject)
            holder.setGone(R.id.tv_book_course, false)
        } else {
            holder.setGone(R.id.tv_book_course, true)
        }

        if (!TextUtils.isEmpty(item.course?.grade)) {
            // Visibility follows grade only; semesterStr is joined right after it with no
            // separator.
            holder.setText(R.id.tv_book_grade, item.course?.grade + item.course?.semesterStr)
            holder.setGone(R.id.tv_book_grade, false)
        } else {
            holder.setGone(R.id.tv_book_grade, true)
        }

        // Edition is trimmed before the test, so an edition of only spaces counts as empty and
        // hides the version label.
        val edition = item.course?.edition?.trim()
        println(item.objectName + "：" + edition.toString() + " 是否展示：" + TextUtils.isEmpty(edition))

        if (TextUtils.isEmpty(edition)) {
            holder.setGone(R.id.tv_book_version, true)
        } else {
            holder.setGone(R.id.tv_book_version, false)
            holder.setText(R.id.tv_book_version, edition)
        }

        if (TextUtils.isEmpty(item.course?.years)) {
            holder.setGone(R.id.tv_book_year, true)
        } else {
            holder.setGone(R.id.tv_book_year, false)
            holder.setText(R.id.tv_book_year, item.course?.years)
        }

        GlideUtils.loadImage(
            holder.getView(R.id.teaching_book_image),
            item.thumbnail,
            R.drawable.shape_image_placeholder,
            10
        )

        // Source "1" shows the tag view and the price, formatted by DataUtil.getPriceText, after a
        // yuan sign. Any other source hides the tag and shows the free/member label.
        if (item.source == "1") {
            holder.setGone(R.id.teaching_book_tag, false)
            holder.setText(R.id.tv_order_source, "￥" + DataUtil.getPriceText(item.price))
        } else {
            holder.setGone(R.id.teaching_book_tag, true)
            holder.setText(R.id.tv_order_source, "免费/会员选购")
        }
    }
}
