/*
 * Renders a course outline as one flat RecyclerView list: root nodes are title rows, and opening
 * one splices its children into dataList right after it. Title taps flip isOpen and call
 * insertItem or deleteItem. Child taps check that node, clear the others and pass it to
 * TeachingBookActivity.nodeClick. Open and checked state live on the shared CourseNodeBean
 * objects, so they survive rebinding.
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
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.bean.CourseNodeBean

class BookClassAdapter(var context: Context, var dataList: MutableList<CourseNodeBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is any non-root node and gets the child layout; root nodes (type 1) fall through
        // to the title layout.
        if (viewType == 0){
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_book_class_name, parent, false)
            return ChildHolder(view)
        }
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_book_class_title, parent, false)
        return ParentHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is ParentHolder){
           holder.bindData(position)
       }
        if (holder is ChildHolder){
            holder.bindData(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Root nodes use the title layout, all others the child layout
    override fun getItemViewType(position: Int): Int {
        if (dataList[position].rootNode){
            return 1
        }
        return 0
    }

    /**
     * Adds the node's children right after it, e.g. a root at 2 with three children fills 3, 4 and
     * 5 and shifts later rows down by three; a null list still triggers the refresh.
     */
    fun insertItem(position: Int){
        val list = dataList[position].list
        if (list != null) {
            dataList.addAll(position + 1, list)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the node's children from dataList by equality, not by position; a null list leaves
     * it unchanged.
     */
    fun deleteItem(position: Int){
        val list = dataList[position].list
        if (list != null) {
            dataList.removeAll(list)
        }
        notifyDataSetChanged()
    }

    inner class ParentHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        fun bindData(position: Int){
            var bean = dataList[position]
            itemView.findViewById<TextView>(R.id.tv_book_title_name).text = bean.name
            if (bean.isOpen){
                itemView.findViewById<ImageView>(R.id.iv_open).setImageResource(R.mipmap.icon_triangle_up)
            }else{
                itemView.findViewById<ImageView>(R.id.iv_open).setImageResource(R.mipmap.icon_triangle_down)
            }
            itemView.findViewById<TextView>(R.id.tv_progress).text = bean.nodeNumber

            // Flips isOpen first so the full refresh redraws this row with the matching arrow.
            itemView.setOnClickListener {
                var open = bean.isOpen
                bean.isOpen = !open
                if (bean.isOpen){
                    insertItem(position)
                }else{
                    deleteItem(position)
                }
            }
        }
    }

    inner class ChildHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        fun bindData(position: Int){
            var bean = dataList[position]
            itemView.findViewById<TextView>(R.id.tv_book_class_name).text = bean.name
            // Only categories "1" and "2" show tv_category, each with its own label; other values
            // do not touch it here.
            if (bean.category == "1"){
                itemView.findViewById<TextView>(R.id.tv_category).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_category).text = "视频"

            }
            if (bean.category == "2"){
                itemView.findViewById<TextView>(R.id.tv_category).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_category).text = "图文"

            }

            itemView.findViewById<TextView>(R.id.tv_node_number).text = bean.nodeNumber
            // Progress and state texts are cleared and the state label hidden first, so rows with
            // ifStudy of 0 show neither.
            itemView.findViewById<TextView>(R.id.tv_study_progress).text = ""
            itemView.findViewById<TextView>(R.id.tv_try_study_state).text = ""
            itemView.findViewById<TextView>(R.id.tv_try_study_state).visibility = View.GONE
            // Rows with ifPay 0 show only a trial percentage, e.g. studyBili 40 ends in "40%";
            // rows with ifPay above 0 also show the state label. Both need ifStudy above 0.
            if (bean.ifPay == 0) {
                if (bean.ifStudy>0){
                    itemView.findViewById<TextView>(R.id.tv_study_progress).text = "已试学"+bean.studyBili+"%"
                    itemView.findViewById<TextView>(R.id.tv_try_study_state).visibility = View.VISIBLE
                }
            } else if (bean.ifPay > 0) {
                if (bean.ifStudy>0){
                    itemView.findViewById<TextView>(R.id.tv_try_study_state).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_try_study_state).text = "已学习"
                    itemView.findViewById<TextView>(R.id.tv_study_progress).text = "已学习"+bean.studyBili+"%"
                }
            }
            if (bean.isChecked){
                itemView.findViewById<TextView>(R.id.tv_book_class_name).setTextColor(context.resources.getColor(R.color.colorPrimary))
            }else{
                itemView.findViewById<TextView>(R.id.tv_book_class_name).setTextColor(context.resources.getColor(R.color.textPrimary))
            }

            itemView.setOnClickListener {
                if (context is TeachingBookActivity){
                    var activity = context as TeachingBookActivity
                    // The clicked bean is set checked and every entry with a different id is
                    // cleared, and the refresh recolours names before the activity is told.
                    dataList.forEach {
                        if (it.id == bean.id){
                            bean.isChecked = true
                        }else{
                            it.isChecked = false
                        }
                    }
                    notifyDataSetChanged()
                    activity.nodeClick(bean)

                }

            }
        }
    }

}
