package com.jalvitra.app.adpter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseNodeBean

class CourseKnowledgeNodeListAdapter(layoutResId: Int, dataList: MutableList<CourseNodeBean>) :
    BaseQuickAdapter<CourseNodeBean, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(holder: BaseViewHolder, item: CourseNodeBean) {
        holder.setText(R.id.tv_content, item.name)
        // tv_content is a CheckBox, so the node name and its checked state share one view.
        var view = holder.getView<CheckBox>(R.id.tv_content)
        // The checked state is set on every bind, so recycled checkboxes never keep an old state.
        view.isChecked = item.isChecked

    }
}
