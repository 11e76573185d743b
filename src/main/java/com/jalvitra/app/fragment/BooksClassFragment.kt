/*
 * Shows a course's node tree as a flat list in a RecyclerView, built from a JSON list in the
 * fragment arguments. initViews inflates the binding first. initData then takes one of two paths.
 * It either parses the arguments, labels top-level nodes with progress strings, splices the
 * children of the open node in after it and creates the adapter, or, when refreshItemNode is set,
 * marks the matching row as studied in the existing adapter's data. The refresh path needs
 * setAdapter to have already run, since bookClassAdapter is lateinit.
 */
package com.jalvitra.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.adpter.BookClassAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.databinding.FragmentBookClassBinding
import com.jalvitra.app.util.view.RecyclerViewDivider

class BooksClassFragment : BaseFragment() {
    private lateinit var mBinding: FragmentBookClassBinding
    private lateinit var bookClassAdapter: BookClassAdapter

    lateinit var courseList: MutableList<CourseNodeBean>

    /**
     * When non-null, initData updates the row with this id in place instead of rebuilding the
     * list, and its studyBili must be non-null or the !! throws.
     */
    var refreshItemNode: CourseNodeBean? = null

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBookClassBinding.inflate(inflater)
        mBinding.recyclerView.isNestedScrollingEnabled = true
        return mBinding.root
    }

    override fun initData() {

        if (refreshItemNode != null) {
            //出发刷新方法
            for (node in bookClassAdapter.dataList) {
                if (node.id == refreshItemNode!!.id) {
                    node.ifStudy = 1
                    node.studyBili = refreshItemNode!!.studyBili!!
                }
            }
            // Redraws every row, because the changed positions are not tracked.
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            // A missing or empty "list" argument builds nothing, leaving courseList and the
            // adapter unset.
            if (!arguments?.getString("list").isNullOrEmpty()) {
                val gson = Gson()
                courseList =
                    gson.fromJson(
                        arguments?.getString("list"),
                        object : TypeToken<List<CourseNodeBean>>() {}.type
                    )

                // Only nodes with parentId 0 are marked as roots and get a progress label; other
                // nodes pass through unchanged.
                for (node in courseList) {//0是第一层节点
                    if (node.parentId == 0) {
                        node.rootNode = true
                        if (node.list != null) {
                            if (node.list!!.isNotEmpty()) {
                                var studyNumber = 0
                                if (node.list!!.isNotEmpty()) {
                                    for (index in node.list!!.indices) {
                                        // A child's label is its position over its sibling count,
                                        // so the third of five children gets "3/5".
                                        node.list!![index].nodeNumber =
                                            "${index + 1}/${node.list!!.size}"
                                        if (node.list!![index].ifStudy == 1) {
                                            studyNumber++
                                        }
                                    }
                                    // A parent's label counts its studied children, so two
                                    // children with ifStudy 1 out of five gives "2/5".
                                    node.nodeNumber = "$studyNumber/${node.list!!.size}"
                                }
                            } else {
                                // A node whose child list is null or empty gets the fixed "未更新"
                                // label instead of a count.
                                node.nodeNumber = "未更新"
                            }
                        } else {
                            node.nodeNumber = "未更新"
                        }
                    }
                }
                if (courseList != null) {
                    var openIndex = -1
                    // If several nodes are open, the last one wins, and only its children are
                    // inserted.
                    for (index in courseList.indices) {
                        if (courseList[index].isOpen) {
                            openIndex = index
                        }
                    }
                    if (openIndex != -1) {
                        if (courseList[openIndex].list != null) {
                            // Children go right after their parent, so the flat list reads as that
                            // node expanded.
                            courseList.addAll(openIndex + 1, courseList[openIndex].list!!)
                        }
                        setAdapter()
                        // Scrolls so that the open parent row is in view.
                        mBinding.recyclerView.scrollToPosition(openIndex)
                    } else {
                        setAdapter()
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        bookClassAdapter = BookClassAdapter(activity as Context, courseList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = bookClassAdapter
        mBinding.recyclerView.addItemDecoration(RecyclerViewDivider(activity, 0))
    }

}
