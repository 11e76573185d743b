/*
 * Shows the user's study records as a paged list with pull-to-refresh and load-more, and opens a
 * book screen when a record is tapped. initView wires the RecyclerView, the adapter and the
 * refresh layout. The adapter is built on the same datalist that getStudyRecords appends each
 * fetched page to, so every clear must be followed by a notify. Resuming the screen and pulling to
 * refresh both empty the list before calling refresh(), and load-more calls loadMore().
 * getDetailOne fetches a single course and picks the book screen from its category.
 */
package com.jalvitra.app.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.StudyRecordListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.CourseDetailBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.bean.StudyRecordBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 学习记录列表
 */
class StudyRecordListActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_study_record_list

    private lateinit var adapter: StudyRecordListAdapter
    /**
     * Passed to the adapter by reference, so adding to or clearing this list changes what the
     * adapter shows after the next notify.
     */
    private var datalist = ArrayList<StudyRecordBean>()

    override fun initView() {
        setPageTitle("学习记录")

        mBinding.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = StudyRecordListAdapter(R.layout.item_study_record_list, datalist)
        mBinding.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = datalist.get(position)
            // Category 1 opens TeachingBookActivity and category 2 opens TutorialsBookActivity,
            // each with the course id under "id" and the record's pointId. Any other category
            // value opens nothing.
            if (bean.category == 1) {
                startActivity(
                    Intent(this, TeachingBookActivity::class.java)
                        .putExtra(
                            "id",
                            bean.courseId
                        ).putExtra("pointId", bean.pointId)
                )
            }
            if (bean.category == 2) {
                startActivity(
                    Intent(this, TutorialsBookActivity::class.java)
                        .putExtra(
                            "id",
                            bean.courseId
                        ).putExtra("pointId", bean.pointId)
                )
            }


        }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The list is emptied before refresh() so that a fresh first page is not appended
            // after old rows. The notify keeps the adapter from binding rows that are no longer
            // there.
            datalist.clear()
            adapter.notifyDataSetChanged()
            refresh()
        }
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            this.loadMore()
        }
        // With auto load-more off, the next page is only asked for when the user triggers
        // load-more.
        mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(false)

    }

    override fun onInitedResume() {
        super.onInitedResume()
        // Every return to this screen reloads the list from the first page.
        datalist.clear()
        adapter.notifyDataSetChanged()
        refresh()
    }

    override fun initData() {
        getStudyRecords()
    }

    /**
     * Posts the current mPageNo and mPageSize. On success the returned records are appended to
     * datalist and never replace it, so callers that want a fresh list must clear it first.
     */
    private fun getStudyRecords() {
        HttpClient.postJson("my/private/getStudyRecordList")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .build()
            )
            .build()
            .execute(object :
                NetworkCallback<PageBean<StudyRecordBean>>() {
                // On a business error only the refresh and load-more indicators are stopped, and
                // the list stays as it was.
                override fun onBizError(baseBean: BaseBean<PageBean<StudyRecordBean>>?) {
                    stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                }

                override fun onBizSuccess(baseBean: BaseBean<PageBean<StudyRecordBean>>) {
                    println("getStudyRecords:${Gson().toJson(baseBean.data?.records)}")
                    // A null record list adds nothing; the spinner is still stopped below.
                    val data = baseBean.data?.records ?: listOf()
                    datalist.addAll(data)
                    adapter.setNewInstance(datalist)
                    adapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.findViewById<SmartRefreshLayout>(R.id.refreshLayout))
                }
            })
    }

    /**
     * Fetches one course by id and opens a screen based on the returned category. Unlike a tap on
     * a list item, it passes only "id" and no pointId.
     */
    private fun getDetailOne(id: Int) {
        HttpClient.postJson("index/private/courseDetilsOne")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", id)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<CourseDetailBean>() {
                override fun onBizSuccess(baseBean: BaseBean<CourseDetailBean>) {
                    println("COURSE_DETAIL_ONE :${Gson().toJson(baseBean.data)}")
                    val data = baseBean.data as CourseDetailBean
                    // Nothing opens when detils is null. Category 1 goes to the textbook screen,
                    // and every other value, not just 2, goes to the tutorial screen.
                    data.detils?.let {
                        if (it.category == 1) {
                            //跳转到教材
                            startActivity(
                                Intent(this@StudyRecordListActivity, TeachingBookActivity::class.java)
                                    .putExtra("id", id)
                            )
                        } else {
                            //跳转到教程
                            startActivity(
                                Intent(this@StudyRecordListActivity, TutorialsBookActivity::class.java)
                                    .putExtra("id", id)
                            )
                        }
                    }
                }

                override fun onBizError(baseBean: BaseBean<CourseDetailBean>?) {
                    // The toast appears only when the error carries no msg. Errors that do carry a
                    // message show nothing here.
                    if (baseBean?.msg == null) {
                        ToastUtils.show("课程信息有误")
                    }

                }
            })
    }
}
