/*
 * Shows the user's courses as a horizontal strip and a three-column grid of error-book subjects
 * with their question counts. allBooks holds nine fixed subjects, each starting at count "0".
 * initData fires the course request and the subject-count request together, with no ordering
 * between their callbacks. setUI copies each server count onto the fixed subject with the same
 * name, so subjects absent from the response keep "0" and names outside the fixed list are never
 * shown, then builds the grid.
 */
package com.jalvitra.app.activity

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvitra.app.R
import com.jalvitra.app.activity.error.ErrorSubject
import com.jalvitra.app.adpter.BookImageAdapter
import com.jalvitra.app.adpter.ErrorBookAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.view.RecycleGridDivider

class ErrorBookActivity : BaseActivity() {
    /**
     * Fixed grid order; setUI mutates these entries in place, so received counts stay in this
     * list.
     */
    var allBooks = arrayListOf<ErrorSubject>(
        ErrorSubject("语文", "0"),
        ErrorSubject("数学", "0"),
        ErrorSubject("英语", "0"),
        ErrorSubject("物理", "0"),
        ErrorSubject("化学", "0"),
        ErrorSubject("生物", "0"),
        ErrorSubject("政治", "0"),
        ErrorSubject("历史", "0"),
        ErrorSubject("地理", "0")
    )
    /**
     * Assigned only inside the course success callback, so it stays uninitialised if that request
     * fails.
     */
    private lateinit var bookImageAdapter: BookImageAdapter
    private lateinit var errorBookAdapter: ErrorBookAdapter

    override fun initView() {
        setPageTitle("我的错题本")
        // Opens MyCourseActivity to see the full course list.
        mBinding.findViewById<TextView>(R.id.look_all).setOnClickListener {
            startActivity(Intent(this@ErrorBookActivity, MyCourseActivity::class.java))
        }
    }
    override fun initData() {
        // Both requests run concurrently; each callback fills its own RecyclerView, so their
        // arrival order does not matter.
        getMyCourse()
        HttpClient.post("errorbook/private/getErrorBookSujectCount")
            .build()
            .execute(object : NetworkCallback<List<ErrorSubject>?>() {
                override fun onBizSuccess(baseBean: BaseBean<List<ErrorSubject>?>) {
                    // A null list leaves the grid unset.
                    setUI(baseBean.data)
                }

                override fun onBizError(baseBean: BaseBean<List<ErrorSubject>?>?) {}
            })
    }

    /**
     * 获取我的课程
     * */
    private fun getMyCourse() {
        // Only the page given by mPageNo and mPageSize is requested; the strip never loads more.
        HttpClient.postJson("index/private/getMyCourse")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<MyCourseBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<PageBean<MyCourseBean>>) {
                    // Layout manager and adapter are set only on success, so a failed request
                    // leaves the strip empty; records may be null and go to the adapter as is.
                    mBinding.findViewById<RecyclerView>(R.id.books_recycle_view)
                        .layoutManager = LinearLayoutManager(this@ErrorBookActivity, LinearLayoutManager.HORIZONTAL, false)
                    bookImageAdapter = BookImageAdapter(
                        this@ErrorBookActivity,
                        baseBean.data?.records
                    )
                    mBinding.findViewById<RecyclerView>(R.id.books_recycle_view).adapter =
                        bookImageAdapter
                }

                override fun onBizError(baseBean: BaseBean<PageBean<MyCourseBean>>?) {
                }
            })
    }

    private fun setUI(countList :List<ErrorSubject>?) {
        if (countList != null) {
            // map is used only for its side effects and its results are discarded; every fixed
            // subject is compared with every returned entry, so a response of [数学 "3"] sets 数学 to
            // "3" and leaves the other eight at "0", and for a repeated name the last entry wins.
            allBooks.map { book ->
                // 按科目名同步错题数量
                countList.map {
                    if (book.suject == it.suject) {
                        book.sujectCount = it.sujectCount
                    }
                }
            }
            mBinding.findViewById<RecyclerView>(R.id.my_error_books_recycle_view).layoutManager =
                GridLayoutManager(this@ErrorBookActivity, 3)
            errorBookAdapter =
                ErrorBookAdapter(this@ErrorBookActivity, allBooks)
            mBinding.findViewById<RecyclerView>(R.id.my_error_books_recycle_view).adapter =
                errorBookAdapter
            mBinding.findViewById<RecyclerView>(R.id.my_error_books_recycle_view).addItemDecoration(
                RecycleGridDivider(10)
            )
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_error_book
    }
}
