/*
 * Binds each CourseBean to a row of a quick-adapter list: course name, subject, cover image, grade
 * with semester, and a category tag. BaseQuickAdapter calls convert for every row it binds,
 * including recycled ones, and each call writes the item's texts and image into that row's views.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.util.image.GlideUtils

class MainBookListAdapter(layoutResId: Int, dataList: MutableList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_teaching_book_name, item.courseName)
        holder.setText(R.id.tv_book_course, item.suject)
        GlideUtils.loadImage(holder.getView(R.id.teaching_book_image), item.thumbnail, R.drawable.shape_image_placeholder, 10)
        // Grade and semester are joined into one text with no separator between them.
        holder.setText(R.id.tv_book_grade, item.grade + item.semesterStr)

        // Categories "1" and "2" each set a tag label and a background colour; any other value
        // writes nothing to the tag view.
        when (item.category) {
            "1" -> {
                holder.setText(R.id.book_image_tag, "教材")
                holder.setBackgroundResource(R.id.book_image_tag, R.drawable.shape_rect_corner_green_bg)
            }

            "2" -> {
                holder.setText(R.id.book_image_tag, "教辅")
                holder.setBackgroundResource(R.id.book_image_tag, R.drawable.shape_rect_corner_blue_bg)
            }

            else -> {
                // 未设置
            }
        }
    }
}
