/*
 * Binds one MyCourseBean per row: the name comes from the item itself, the subject and grade come
 * from a CourseBean that Gson parses out of item.objectJson, the cover is loaded from
 * item.thumbnail, and a category tag is set for categories "1" and "2".
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.util.image.GlideUtils

class VipExchangeUsedListAdapter(
    layoutResId: Int,
    dataList: MutableList<MyCourseBean>
) :
    BaseQuickAdapter<MyCourseBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: MyCourseBean) {
        holder.setText(R.id.tv_teaching_book_name, item.objectName)
        val gson = Gson()
        // The JSON is parsed again on every bind with a new Gson instance, and the anonymous
        // TypeToken supplies the CourseBean target type.
        val courseBean: CourseBean =
            gson.fromJson<CourseBean>(item.objectJson,
                object : TypeToken<CourseBean>() {}.type)
        holder.setText(R.id.tv_book_course, courseBean.suject)
        holder.setText(R.id.tv_book_grade, courseBean.grade + courseBean.semesterStr)
        GlideUtils.loadImage(
            holder.getView(R.id.teaching_book_image),
            item.thumbnail,
            R.drawable.shape_image_placeholder,
            10
        )
        // Shown first on every bind because a recycled row may still be hidden from an earlier
        // item that took the else branch.
        holder.setVisible(R.id.book_image_tag, true)
        if (item.category == "1") {
            holder.setText(R.id.book_image_tag, "教材")
            holder.setBackgroundResource(
                R.id.book_image_tag,
                R.drawable.shape_rect_corner_green_bg
            )
        } else if (item.category == "2") {
            holder.setText(R.id.book_image_tag, "教辅")
            holder.setBackgroundResource(
                R.id.book_image_tag,
                R.drawable.shape_rect_corner_blue_bg
            )
        } else {
            // Hidden for this row only; the next bind shows it again.
            holder.setVisible(R.id.book_image_tag, false)
        }
    }
}
