/*
 * Fills one study-record row in a BaseQuickAdapter list: book name, subject, cover image, the
 * grade with a semester suffix, optional edition and year labels, and a line showing where study
 * reached.
 */
package com.jalvitra.app.adpter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.StudyRecordBean
import com.jalvitra.app.util.image.GlideUtils

class StudyRecordListAdapter(layoutResId: Int, dataList: MutableList<StudyRecordBean>) :
    BaseQuickAdapter<StudyRecordBean, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(holder: BaseViewHolder, item: StudyRecordBean) {
        holder.setText(R.id.tv_book_name, item.name)
        holder.setText(R.id.tv_book_course, item.suject)
        holder.setText(R.id.tv_book_grade, item.grade)
        GlideUtils.loadImage(holder.getView(R.id.teaching_book_image),item.thumbnail,R.drawable.shape_image_placeholder,10)
        // Semester codes "0", "1" and "2" each append their own term suffix to the grade, so grade
        // "3" with semester "2" shows "3" plus the second-term suffix. Any other value, including
        // null, shows the grade alone.
        when (item.semester) {
            "0" ->{
                holder.setText(R.id.tv_book_grade, item.grade + "全学期")
            }
            "1" ->{
                holder.setText(R.id.tv_book_grade, item.grade + "上学期")
            }
            "2" ->{
                holder.setText(R.id.tv_book_grade, item.grade + "下学期")
            }
            else -> holder.setText(R.id.tv_book_grade, item.grade)
        }

        // Views are recycled, so a label hidden here is shown again for a later item that has an
        // edition or year.
        if (TextUtils.isEmpty(item.edition)){
            holder.setVisible(R.id.tv_book_version,false)
        }else{
            holder.setVisible(R.id.tv_book_version,true)
            holder.setText(R.id.tv_book_version, item.edition)
        }

        if (TextUtils.isEmpty(item.years)){
            holder.setVisible(R.id.tv_book_year,false)
        }else{
            holder.setVisible(R.id.tv_book_year,true)
            holder.setText(R.id.tv_book_year, item.years)
        }

        // A null directoryName becomes an empty string, so the line becomes the prefix, then two
        // spaces, then studyName.
        holder.setText(R.id.tv_learn_record, "已学习: ${item.directoryName?: ""}  ${item.studyName}")

    }
}
