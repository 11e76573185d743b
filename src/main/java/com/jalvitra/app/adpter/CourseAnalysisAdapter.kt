/*
 * Shows a list of image URLs as thumbnails and marks one position, index, with the look_tag badge.
 * refresh moves that mark by updating index and redrawing only the old and new rows. Tapping an
 * image hands its position and the whole list to TutorialsBookActivity.analysisClick when the
 * context is that activity.
 */
package com.jalvitra.app.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvitra.app.R
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.util.image.GlideUtils

class CourseAnalysisAdapter(
    var context: Context,
    var dataList: List<String>,
    var index: Int
) : RecyclerView.Adapter<CourseAnalysisAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_course_analysis_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The old index is kept before overwriting so both rows rebind, e.g. moving from 2 to 5
     * redraws 2 to hide the tag and 5 to show it.
     */
    fun refresh(courseId: Int, tagPosition: Int) {
        var index = this.index
        this.index = tagPosition
        notifyItemChanged(index)
        notifyItemChanged(this.index)

    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(position: Int) {
            GlideUtils.loadImage(
                itemView.findViewById<ImageView>(R.id.tv_content),
                dataList[position],
                R.drawable.shape_rect_corner_gray_bg,
                4
            )

            itemView.findViewById<ImageView>(R.id.tv_content).setOnClickListener {
                if (context is TutorialsBookActivity){
                    var activity = context as TutorialsBookActivity
                    activity.analysisClick(position,dataList)

                }
            }

            // The tag is set in both branches because holders are recycled across positions.
            if (position == index) {
                itemView.findViewById<TextView>(R.id.look_tag).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.look_tag).visibility = View.GONE
            }
        }
    }
}
