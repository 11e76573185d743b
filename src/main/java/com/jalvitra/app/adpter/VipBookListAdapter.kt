/*
 * Binds CourseBean rows as book cards. Each card shows the name, the subject, the grade joined to
 * semesterStr, a rounded thumbnail, and a tag whose text and colour mark category "1" or "2".
 */
package com.jalvitra.app.adpter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.util.image.GlideUtils

class VipBookListAdapter(layoutResId: Int, dataList: MutableList<CourseBean>) :
        BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, dataList) {


    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_teaching_book_name,item.name)
        holder.setText(R.id.tv_book_course,item.suject)
        // The two strings are joined directly, with no separator between grade and semester.
        holder.setText(R.id.tv_book_grade,item.grade+item.semesterStr)
        val imageView=holder.getView<ImageView>(R.id.teaching_book_image)
        // The shared loader gets the same placeholder and radius argument of 10 that the VIP
        // adapters pass for their image strips.
        GlideUtils.loadImage(imageView,item.thumbnail,R.drawable.shape_image_placeholder,10)
        // Any other category leaves book_image_tag with what a recycled view last showed.
        when(item.category){
            "1"->{
                // The text and the background are always set together, so a recycled tag cannot
                // end up with one category's label and another category's colour.
                holder.setText(R.id.book_image_tag,"教材")
                holder.setBackgroundResource(R.id.book_image_tag,R.drawable.shape_rect_corner_green_bg)
            }
            "2"->{
                holder.setText(R.id.book_image_tag,"教辅")
                holder.setBackgroundResource(R.id.book_image_tag,R.drawable.shape_rect_corner_blue_bg)
            }
        }
    }

}
