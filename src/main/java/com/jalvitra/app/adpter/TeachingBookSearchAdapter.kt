/*
 * Lists course search results, showing cover, name, subject, grade, purchased tag, edition, year
 * and category tag for each. refresh swaps in a new list and redraws every row. loadMore appends
 * to the current list and notifies only the inserted range, so the first page goes through refresh
 * and later pages through loadMore. flag, set by the owner, decides which activity a tapped row
 * opens. That choice is the same for all rows and ignores each row's own category.
 */
package com.jalvitra.app.adpter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvitra.app.R
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.databinding.ItemTearchingBookSearchListBinding
import com.jalvitra.app.util.image.GlideUtils

class TeachingBookSearchAdapter(var context: Context, var dataList: ArrayList<CourseBean>) :
    RecyclerView.Adapter<TeachingBookSearchAdapter.ViewHolder>() {


    /**
     * Value 1 routes taps to TeachingBookActivity and any other value to TutorialsBookActivity. It
     * is read when a row is bound, so changing it affects only rows bound afterwards.
     */
    var flag = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTearchingBookSearchListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tearching_book_search_list, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size


    /**
     * A null or empty list is ignored, so an empty result leaves the previous rows on screen.
     * Otherwise the adapter keeps the caller's list object, and later loadMore calls append into
     * that same object.
     */
    fun refresh(list: ArrayList<CourseBean>?) {
        if (list.isNullOrEmpty()) {
            return
        } else {
            dataList = list
            notifyDataSetChanged()

        }
    }

    fun loadMore(list: ArrayList<CourseBean>?) {
        if (list.isNullOrEmpty()) {
            return
        } else {
            // The start index must be read before addAll. Example: with 20 rows and 10 new ones,
            // this notifies an insertion of 10 items at position 20.
            val startPosition = dataList.size
            dataList.addAll(list)
            notifyItemRangeInserted(startPosition, list.size)
        }
    }


    inner class ViewHolder(val mBinding: ItemTearchingBookSearchListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindData(courseBean: CourseBean) {

            GlideUtils.loadImage(
                mBinding.teachingBookImage,
                courseBean.thumbnail,
                R.drawable.shape_image_placeholder,
                10
            )
            mBinding.tvBookName.text = courseBean.courseName
            if (courseBean.suject.isNullOrBlank()) {
                mBinding.tvBookCourse.visibility = GONE
            } else {
                mBinding.tvBookCourse.visibility = VISIBLE
                mBinding.tvBookCourse.text = courseBean.suject
            }
            // The grade label is shown if either grade or semester is present, with grade and
            // semesterStr joined.
            if (courseBean.grade.isNullOrBlank() && courseBean.semester.isNullOrBlank()) {
                mBinding.tvBookGrade.visibility = GONE
            } else {
                mBinding.tvBookGrade.visibility = VISIBLE
                mBinding.tvBookGrade.text = courseBean.grade + courseBean.semesterStr
            }
            // The purchased tag shows for any ifBuy value other than 0.
            if (courseBean.ifBuy == 0) {
                mBinding.teachingBookTag.visibility = GONE
            } else {
                mBinding.teachingBookTag.visibility = VISIBLE
            }
            if (courseBean.edition.isNullOrBlank()) {
                mBinding.tvBookVersion.visibility = GONE
            } else {
                mBinding.tvBookVersion.visibility = VISIBLE
                mBinding.tvBookVersion.text = courseBean.edition
            }
            if (courseBean.years.isNullOrBlank()) {
                mBinding.tvBookYear.visibility = GONE
            } else {
                mBinding.tvBookYear.visibility = VISIBLE
                mBinding.tvBookYear.text = courseBean.years
            }

            // The tag is made visible first, since a recycled holder may have hidden it for a
            // previous row with another category.
            mBinding.bookImageTag.visibility = VISIBLE
            if (courseBean.category == "1") {
                mBinding.bookImageTag.text = "教材"
                mBinding.bookImageTag.background =
                    context.getDrawable(R.drawable.shape_rect_corner_green_bg)
            } else if (courseBean.category == "2") {
                mBinding.bookImageTag.text = "教辅"
                mBinding.bookImageTag.background =
                    context.getDrawable(R.drawable.shape_rect_corner_blue_bg)
            } else {
                mBinding.bookImageTag.visibility = GONE
            }



            // The listener looks up the course through the holder's position at tap time, not
            // through the courseBean passed to this bind. It sends only "id", without the bookcase
            // extra that TeachingBookAdapter adds.
            if (flag == 1) {
                itemView.setOnClickListener {
                    context.startActivity(
                        Intent(
                            context,
                            TeachingBookActivity::class.java
                        ).putExtra("id", dataList[position].courseId)
                    )
                }
            } else {
                itemView.setOnClickListener {
                    context.startActivity(
                        Intent(
                            context,
                            TutorialsBookActivity::class.java
                        ).putExtra("id", dataList[position].courseId)
                    )
                }
            }


        }
    }
}
