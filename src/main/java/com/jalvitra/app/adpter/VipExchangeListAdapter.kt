package com.jalvitra.app.adpter

import android.text.TextUtils
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.util.image.GlideUtils

class VipExchangeListAdapter(layoutResId: Int, dataList: MutableList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_book_name, item.name)
        holder.setText(R.id.tv_book_course, item.suject)
        holder.setText(R.id.tv_book_grade, item.grade)
        GlideUtils.loadImage(
            holder.getView(R.id.teaching_book_image), item.thumbnail, R.drawable.shape_image_placeholder,
            10
        )
        // Overwrites the tv_book_grade text set above, so the grade shown always includes semesterStr.
        holder.setText(R.id.tv_book_grade, item.grade + item.semesterStr)
        // Rows are recycled, so a label hidden for one item is shown again for the next.
        if (TextUtils.isEmpty(item.edition)) {
            holder.setVisible(R.id.tv_book_version, false)
        } else {
            holder.setVisible(R.id.tv_book_version, true)
            holder.setText(R.id.tv_book_version, item.edition)
        }
        if (TextUtils.isEmpty(item.years)) {
            holder.setVisible(R.id.tv_book_year, false)
        } else {
            holder.setVisible(R.id.tv_book_year, true)
            holder.setText(R.id.tv_book_year, item.years)
        }
        holder.getView<CheckBox>(R.id.cb_check).isChecked = item.isChecked
        // A category other than "1" or "2" leaves book_image_tag with whatever text and background a
        // recycled row last had.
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
        }
        // Uses setGone rather than setVisible(false), so the tag takes no space when ifHave is
        // zero or negative.
        if (item.ifHave > 0) {
            holder.setVisible(R.id.teaching_book_tag, true)
        } else {
            holder.setGone(R.id.teaching_book_tag, true)
        }
    }

}
