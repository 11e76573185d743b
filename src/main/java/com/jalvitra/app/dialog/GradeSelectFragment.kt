/*
 * Lists grades for single selection in a three-column grid, loaded by a server dictionary request.
 * initData reads the preselected grade id from the arguments and posts the request. On success,
 * the returned tree is flattened into newList as each parent followed by its children, and the
 * child matching the id is marked checked. getSelectData is how the owning dialog reads the pick
 * back out of newList.
 */
package com.jalvitra.app.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvitra.app.adpter.FilterListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.LayoutGradeSingleSelectFilterBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class GradeSelectFragment : BaseFragment() {
    private lateinit var gradeFilterBinding: LayoutGradeSingleSelectFilterBinding
    /**
     * newList is the flattened list the adapter shows and the only list getSelectData scans;
     * dictionaryList keeps the raw response.
     */
    private var newList = ArrayList<DictionaryBean>()
    private var dictionaryList = ArrayList<DictionaryBean>()
    var selectId: String = ""
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        gradeFilterBinding = LayoutGradeSingleSelectFilterBinding.inflate(inflater)
        return gradeFilterBinding.root
    }

    override fun initData() {
        // The arguments must hold a String under gradeId, because a missing or null value makes
        // this cast throw; an empty string means nothing is preselected.
        selectId = arguments?.get("gradeId") as String
        println("selectId gradeId : $selectId ")
        HttpClient.postJson("login/public/getSys")
            .content(
                HttpClient.jsonBuilder().addParam("category", "15").build()
            )
            .build()
            .execute(object : NetworkCallback<ArrayList<DictionaryBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<DictionaryBean>>) {
                    dictionaryList = baseBean.data as ArrayList<DictionaryBean>
                    setGradeView()
                }

                // On a business error nothing is drawn and newList stays empty, so getSelectData
                // returns null.
                override fun onBizError(baseBean: BaseBean<ArrayList<DictionaryBean>>?) {
                }
            })
    }

    private fun setGradeView() {
        for (dictionaryBean in dictionaryList) {
            // Top-level beans are added unchanged, so their checked and rootNode flags come
            // straight from the response.
            newList.add(dictionaryBean)
            dictionaryBean.children?.let { it ->
                for (model in it) {
                    model.rootNode = false
                    // Only children are compared with selectId, so a parent whose content equals
                    // it is never checked here.
                    if (selectId.isNotEmpty()) {
                        if (model.content.equals(selectId)) {
                            model.isChecked = true
                        }

                    }
                    newList.add(model)
                }
            }
        }
        gradeFilterBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(
            3, StaggeredGridLayoutManager.VERTICAL
        )
        // The adapter is created only while the fragment has an activity; otherwise the grid gets
        // no adapter.
        gradeFilterBinding.recyclerView.adapter = activity?.let {
            FilterListAdapter(
                it,
                newList,
                false
            )
        }
        gradeFilterBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration
                .Builder(activity)
                .color(Color.TRANSPARENT)
                .size(12)
                .build()
        )
    }

    /**
     * Returns the first checked bean in newList order. For example, given [P, c1, c2, Q, q1] with
     * c2 and q1 checked, it gives c2; with none checked it returns null.
     */
    fun getSelectData(): DictionaryBean? {
        val selectList: MutableList<DictionaryBean> = ArrayList()
        for (model in newList) {
            if (model.isChecked) {
                selectList.add(model)
            }
        }
        return if (selectList.isNotEmpty()) {
            selectList[0]
        } else null
    }
}
