/*
 * Shows DictionaryBean items, treating those with non-empty children as parent rows and the rest
 * as full-width child rows. Binding a parent splices its children into the shared mutable dataList
 * directly after it. The list therefore grows as parents are displayed, and positions after a
 * parent shift once its children are inserted.
 */
package com.jalvitra.app.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jalvitra.app.R
import com.jalvitra.app.bean.DictionaryBean

internal class FilterListAdapter2(var context: Context, var dataList: MutableList<DictionaryBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0){
            ChildHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_list_child, parent, false))
        }else{
            ParentHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_list_parent, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is ParentHolder){
           holder.bindData(position)
       }
        if (holder is ChildHolder){
            // Every child row, including a parentless leaf, spans the full width of the staggered
            // grid.
            var lp = holder.itemView?.layoutParams as StaggeredGridLayoutManager.LayoutParams
            lp.isFullSpan = true
            holder.itemView?.layoutParams = lp
            holder.bindData(position)
        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Parents and children share the same bean type; only a non-empty children list makes a row
     * type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].children != null && dataList[position].children!!.isNotEmpty()){
             1
        }else{
             0
        }
    }

    inner class ParentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
         fun bindData(position: Int){
             var bean = dataList[position]
             itemView.findViewById<CheckBox>(R.id.tv_content)?.text = bean.content
             // Parents show checked state, but ChildHolder sets only text, so a child's checkbox
             // keeps whatever state its view last had.
             itemView.findViewById<CheckBox>(R.id.tv_content)?.isChecked = bean.isChecked

             var children = dataList[position].children
              // The identity check (!==) detects an earlier insertion. For example, a parent at 2
              // with children [a, b] inserts a at 3 and b at 4 on its first bind. On a later bind,
              // dataList[3] is a, so nothing is added.
              if (children != null && dataList.getOrNull(position+1) !== children.firstOrNull()){
                  // Binding a parent inserts its children into dataList once, right after it, and
                  // tells the adapter after the layout, as it may not be told during one.
                  dataList.addAll(position+1, children)
                  itemView.post { notifyDataSetChanged() }
              }

         }


    }


    inner class ChildHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
         fun bindData(position: Int) {
             var bean = dataList[position]
             itemView.findViewById<CheckBox>(R.id.tv_content)?.text = bean.content
         }
    }


}
