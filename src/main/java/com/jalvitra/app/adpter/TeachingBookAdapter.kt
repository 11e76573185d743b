/*
 * Shows the bookcase's courses followed by one trailing cell that opens the book search screen.
 * getItemCount reports one more row than dataList holds, and getItemViewType marks that last
 * position as -1. ViewHolder.bindData switches on that type to fill a book cell or to show the add
 * cell. Both cells live in the same inflated item layout and are switched by visibility. Tapping a
 * book's cover opens a screen chosen by its category, or passes its courseId to onItemListener,
 * which the owning screen sets.
 */
package com.jalvitra.app.adpter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalvitra.app.R
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TeachingBookSearchActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.util.image.GlideUtils

class TeachingBookAdapter(
    var context: Context, var dataList: ArrayList<CourseBean>
) : RecyclerView.Adapter<TeachingBookAdapter.ViewHolder>() {

    /**
     * Receives the courseId of a tapped book whose category is neither "1" nor "2". While it is
     * null such taps do nothing.
     */
    var onItemListener: ((Int) -> Unit)? = null

    /**
     * Every view type inflates the same item_teaching_book layout. bindData picks which of its two
     * sub-layouts is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_teaching_book, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    // One extra trailing item for the "add book" entry
    override fun getItemCount(): Int = dataList.size + 1

    /**
     * Example: with 3 books, positions 0–2 return 0 and position 3, the add cell, returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == dataList.size) {
            return -1
        } else {
            return 0
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(position: Int) {
            // RecyclerView keeps recycled holders per view type. A holder bound as type 0 is
            // therefore never one that last showed the add cell, so this branch leaves the two
            // sub-layouts' visibility as inflated.
            when (getItemViewType(position)) {
                0 -> {
                    val item = dataList[position]
                    GlideUtils.loadImage(
                        itemView.findViewById<ImageView>(R.id.teaching_book_image),
                        item.thumbnail,
                        R.drawable.shape_image_placeholder,
                        10
                    )
                    itemView.findViewById<TextView>(R.id.tv_teaching_book_name).text =
                        item.courseName
                    // Each field hidden for one book is shown again for the next, as holders are
                    // recycled.
                    if (item.suject.isNullOrBlank()) {
                        itemView.findViewById<TextView>(R.id.tv_book_course).visibility = GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_book_course).visibility = VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_book_course).text = item.suject
                    }

                    // The grade label stays visible if either grade or semester is present. Its
                    // text joins grade with semesterStr.
                    if (item.grade.isNullOrBlank() && item.semester.isNullOrBlank()) {
                        itemView.findViewById<TextView>(R.id.tv_book_grade).visibility = GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_book_grade).visibility = VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_book_grade).text =
                            item.grade + item.semesterStr
                    }
                    // The tag is made visible first, because a recycled holder may have hidden it
                    // for a book of another category.
                    itemView.findViewById<TextView>(R.id.book_image_tag).visibility = VISIBLE
                    // Category "1" gets the green background and category "2" the blue one.
                    if (item.category == "1") {
                        itemView.findViewById<TextView>(R.id.book_image_tag).text = "教材"
                        itemView.findViewById<TextView>(R.id.book_image_tag).background =
                            context.getDrawable(R.drawable.shape_rect_corner_green_bg)
                    } else if (item.category == "2") {
                        itemView.findViewById<TextView>(R.id.book_image_tag).text = "教辅"
                        itemView.findViewById<TextView>(R.id.book_image_tag).background =
                            context.getDrawable(R.drawable.shape_rect_corner_blue_bg)
                    } else {
                        itemView.findViewById<TextView>(R.id.book_image_tag).visibility = GONE
                    }

                    // The listener is replaced on every bind, so the closure captures this row's
                    // item rather than the one the holder showed before. Only the cover image
                    // reacts to taps.
                    itemView.findViewById<ImageView>(R.id.teaching_book_image).setOnClickListener {
                        if (item.category == "1") {
                            context.startActivity(Intent(context, TeachingBookActivity::class.java)
                                .apply {
                                    // Both book screens receive the courseId under "id" along with
                                    // a true "fromBookCase" extra.
                                    putExtra("id", item.courseId)
                                    putExtra("fromBookCase", true)
                                })
                        } else if (item.category == "2") {
                            context.startActivity(Intent(context, TutorialsBookActivity::class.java)
                                .apply {
                                    putExtra("id", item.courseId)
                                    putExtra("fromBookCase", true)
                                })
                        } else {
                            onItemListener?.invoke(item.courseId)
                        }


                    }

                }
                -1 -> {
                    // The book sub-layout is hidden and the add sub-layout shown. The add
                    // sub-layout's tap opens TeachingBookSearchActivity without extras.
                    itemView.findViewById<ConstraintLayout>(R.id.teaching_book_layout).visibility =
                        GONE
                    itemView.findViewById<ConstraintLayout>(R.id.teaching_book_add_layout).visibility =
                        VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.teaching_book_add_layout).apply {
                        setOnClickListener {
                            context.startActivity(
                                Intent(
                                    context,
                                    TeachingBookSearchActivity::class.java
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
