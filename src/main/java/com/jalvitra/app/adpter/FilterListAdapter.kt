/*
 * Shows DictionaryBean items in a staggered grid. Root nodes are full-width header rows and other
 * items are checkbox cells. A click flips isChecked on the bean itself and then redraws the whole
 * list. In single mode, at most one non-root item stays checked.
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

internal class FilterListAdapter(var activity: Context, var dicList: List<DictionaryBean>, var mulMode: Boolean = true) : RecyclerView.Adapter<FilterListAdapter.MyViewHolder>() {
    /**
     * View type 1 marks a root node and 0 marks a child. onCreateViewHolder relies on these two
     * values to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dicList[position].rootNode) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(activity)
        val view = if (viewType == 1) {
            inflater.inflate(R.layout.item_filter_list_parent, parent, false)
        } else {
            inflater.inflate(R.layout.item_filter_list_child, parent, false)
        }
        // Staggered-grid params are set here so that onBindViewHolder can cast
        // itemView.layoutParams without failing.
        val lp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = lp
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = dicList[position]
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Roots span every column; children take one column each.
        layoutParams.isFullSpan = bean.rootNode
        holder.itemView.layoutParams = layoutParams
        // The tag carries the current bean because the click listener is set once per holder in
        // init and must find whichever item is bound now.
        holder.textView.tag = bean
        holder.itemView.visibility = View.VISIBLE
        holder.textView.text = bean.content
        holder.textView.isChecked = bean.isChecked
    }

    override fun getItemCount(): Int {
        return dicList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: CheckBox = itemView.findViewById(R.id.tv_content)
        init {
            // mulMode is read when a holder is created, so each holder keeps the behaviour chosen
            // at that time.
            if (mulMode) {
                textView.setOnClickListener { v: View ->
                    val bean = v.tag as DictionaryBean
                    bean.isChecked = !bean.isChecked
                    notifyDataSetChanged()
                }
            } else {
                textView.setOnClickListener { v: View ->
                    val bean = v.tag as DictionaryBean
                    // Root clicks do nothing here. A child click toggles itself and unchecks every
                    // item with a different id. For example, with ids 1, 2 and 3 where 2 is
                    // checked, clicking 3 leaves only 3 checked; clicking 3 again unchecks it.
                    if (!bean.rootNode) {
                        bean.isChecked = !bean.isChecked
                        for (dic in dicList) {
                            if (dic.id != bean.id) {
                                dic.isChecked = false
                            }
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
