/*
 * Shows course cover images from a nullable list of MyCourseBean, each loaded through GlideUtils
 * with shape_dot_color_primary_bg and 10 as extra arguments. Tapping a cover starts
 * TutorialsBookActivity with the course's objectId under the "id" extra.
 */
package com.jalvitra.app.adpter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalvitra.app.R
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.util.image.GlideUtils

class BookImageAdapter(var context: Activity, var dataList: List<MyCourseBean>?) :
    RecyclerView.Adapter<BookImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_book_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount reports 0 for a null list, so binding only happens when dataList is
        // non-null.
        holder.bindData(position, dataList!![position])
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(position: Int, myCourseBean: MyCourseBean) {
            GlideUtils.loadImage(
                itemView.findViewById<ImageView>(R.id.book_image),
                myCourseBean.thumbnail,
                R.drawable.shape_dot_color_primary_bg,
                10
            )
            itemView.setOnClickListener {
                // The Activity held by the adapter is the launching context, so no new-task flag
                // is needed.
                context.startActivity(
                    Intent(
                        context,
                        TutorialsBookActivity::class.java
                    ).putExtra("id", myCourseBean.objectId)
                )
            }
        }
    }
}
