/*
 * Binds a purchased course order, MyCourseOrderBean, to a list row: the order's name, subject and
 * grade from its nested course, a cover image, a category tag, and optional edition and year
 * labels. Course fields are read through safe calls, so an order with no course still binds and
 * those texts come out empty. The edition and year labels are shown or hidden on every call, so a
 * recycled row carries neither over.
 */
package com.jalvitra.app.adpter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.MyCourseOrderBean
import com.jalvitra.app.util.image.GlideUtils

class MyCourseListAdapter(layoutResId: Int, dataList: MutableList<MyCourseOrderBean>) :
    BaseQuickAdapter<MyCourseOrderBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: MyCourseOrderBean) {
        holder.setText(R.id.tv_book_name, item.objectName)
        holder.setText(R.id.tv_book_course, item.course?.suject)
        holder.setText(R.id.tv_book_grade, item.course?.grade)

        GlideUtils.loadImage(
            holder.getView(R.id.teaching_book_image),
            item.thumbnail,
            R.drawable.shape_image_placeholder,
            10
        )
        // This overwrites the grade set above; a null course, grade or semester shows as empty.
        holder.setText(R.id.tv_book_grade, "${item.course?.grade ?: ""}${item.course?.semesterStr ?: ""}")

        // The layout's blue background is set back first, so only "1" shows green on a recycled
        // view.
        holder.setBackgroundResource(R.id.book_image_tag, R.drawable.shape_rect_corner_blue_bg)
        // Categories "2" and "3" keep the blue background set above and change only the text;
        // other values change neither the text nor the background.
        when (item.category) {
            "1" -> {
                holder.setText(R.id.book_image_tag, "教材")
                holder.setBackgroundResource(
                    R.id.book_image_tag,
                    R.drawable.shape_rect_corner_green_bg
                )
            }

            "2" -> {
                holder.setText(R.id.book_image_tag, "教辅")

            }

            "3" -> {
                holder.setText(R.id.book_image_tag, "试卷")
            }

            else -> {
                // 未设置
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing course or an empty edition
        // hides the view. Both branches set visibility, so a recycled row never keeps an earlier
        // item's state.
        if (TextUtils.isEmpty(item.course?.edition)) {
            holder.setVisible(R.id.tv_book_version, false)
        } else {
            holder.setVisible(R.id.tv_book_version, true)
            holder.setText(R.id.tv_book_version, item.course?.edition)
        }

        if (TextUtils.isEmpty(item.course?.years)) {
            holder.setVisible(R.id.tv_book_year, false)
        } else {
            holder.setVisible(R.id.tv_book_year, true)
            holder.setText(R.id.tv_book_year, item.course?.years)
        }
    }
}
