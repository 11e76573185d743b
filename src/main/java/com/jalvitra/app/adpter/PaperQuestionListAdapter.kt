/*
 * Adapter for TDataBean rows that registers the analysis view for child clicks; convert writes no
 * data to the row.
 */
package com.jalvitra.app.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvitra.app.R
import com.jalvitra.app.bean.TDataBean

class PaperQuestionListAdapter(layoutResId: Int, dataList: MutableList<TDataBean>) :
    BaseQuickAdapter<TDataBean, BaseViewHolder>(layoutResId, dataList) {



    override fun convert(holder: BaseViewHolder, item: TDataBean) {
    }
    init {
        // Registering the id lets a listener set through setOnItemChildClickListener receive taps
        // on that view.
        addChildClickViewIds(R.id.tv_question_analysis)
    }
}
