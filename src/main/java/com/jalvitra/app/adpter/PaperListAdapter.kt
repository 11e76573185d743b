/*
 * Binds a PaperBean to a paper list row: name, subscribed and downloaded markers, a free label,
 * and a type badge with question and video counts. The flags are strings compared with "1", so any
 * other value, null included, hides their view. Type "1" shows the counts, type "2" shows a PDF
 * badge and hides the counts, and other types hide the badge.
 */
package com.jalvitra.app.adpter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.PaperBean

class PaperListAdapter(layoutResId: Int, dataList: MutableList<PaperBean>) :
    BaseQuickAdapter<PaperBean, BaseViewHolder>(layoutResId, dataList) {
    override fun convert(holder: BaseViewHolder, item: PaperBean) {

        holder.setText(R.id.tv_book_name, item.name)

        val tvState = holder.getView<TextView>(R.id.tv_state)
        val tvDown = holder.getView<TextView>(R.id.tv_down)

        if (item.ifSubscribe == "1") {
            tvState.visibility = View.VISIBLE
        } else {
            tvState.visibility = View.GONE
        }

        if (item.ifDown == "1") {
            tvDown.visibility = View.VISIBLE
        } else {
            tvDown.visibility = View.GONE
        }

        // Only the exact strings "0" and "0.0" count as free and show the label; a price of "12",
        // for example, hides it.
        if (item.price != "0" && item.price != "0.0") {
            holder.setGone(R.id.tv_paper_free, true)
        } else {
            holder.setGone(R.id.tv_paper_free, false)
        }

        holder.setVisible(R.id.tv_paper_type, (item.paperType == "1" || item.paperType == "2"))

        if (item.paperType == "1") {
            holder.setText(R.id.tv_paper_type, "选题")
            // Count views are hidden first and shown only for the counts this paper has, so a
            // recycled row keeps no earlier item's counts.
            holder.setVisible(R.id.tv_subject_number, false)
            holder.setVisible(R.id.tv_video_number, false)
            if (!TextUtils.isEmpty(item.subjectNumber) && item.subjectNumber != "0") {
                holder.setVisible(R.id.tv_subject_number, true)
                holder.setText(R.id.tv_subject_number, item.subjectNumber + "道题目")
            }

            // This runs after the subjectNumber step and writes the same view. When both counts
            // are set, e.g. subjectNumber "5" and numberQuestions "8", the row shows the
            // numberQuestions text.
            if (!TextUtils.isEmpty(item.numberQuestions) && item.numberQuestions != "0") {
                holder.setVisible(R.id.tv_subject_number, true)
                holder.setText(R.id.tv_subject_number, item.numberQuestions + "道题")
            }

            if (!TextUtils.isEmpty(item.numberVideo) && item.numberVideo != "0") {
                holder.setVisible(R.id.tv_video_number, true)
                holder.setText(R.id.tv_video_number, item.numberVideo + "个视频解析")
            }
        }

        // Type "2" hides both count views, so a row recycled from a type "1" paper shows no
        // counts.
        if (item.paperType == "2") {
            holder.setText(R.id.tv_paper_type, "PDF")
            holder.setVisible(R.id.tv_subject_number, false)
            holder.setVisible(R.id.tv_video_number, false)
        }

    }
}
