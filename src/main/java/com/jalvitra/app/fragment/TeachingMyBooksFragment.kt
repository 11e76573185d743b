/*
 * Shows the signed-in user's courses in a three-column grid and opens a course's screen when one
 * is tapped. initViews builds the grid over courseList, which the adapter shares, and wires
 * pull-to-refresh and load-more. initData and the refresh handlers lead to getMyCourse, which
 * pages records from the server, turns each into a CourseBean and appends it. When there is
 * nothing to show, the request fails or the user is logged out, a ChangeHomeTabEvent(1) is posted
 * on EventBus. Taps go through getDetailOne, whose response category picks the activity to start,
 * and the fragment stays registered with EventBus from view creation until onDestroy.
 */
package com.jalvitra.app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.adpter.TeachingBookAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.ChangeHomeTabEvent
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.CourseDetailBean
import com.jalvitra.app.bean.MyCourseBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentTeachingTabBooksBinding
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.util.MMKVUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeachingMyBooksFragment : BaseFragment() {
    private lateinit var mBinding: FragmentTeachingTabBooksBinding
    private lateinit var teachingBookAdapter: TeachingBookAdapter
    /**
     * Shared by reference with the adapter, so clearing or appending here changes what the grid
     * shows once the adapter is notified.
     */
    var courseList = ArrayList<CourseBean>()
    /**
     * One builder is reused for every getMyCourse call, while getDetailOne builds a fresh one each
     * time.
     */
    var jsonBuilder = HttpClient.jsonBuilder()

    /**
     * Set false after the first empty first page, so later empty first pages switch tabs only for
     * a new user as MMKVUtils reports. An empty later page switches nothing.
     */
    var isFirst = true
    /**
     * Makes the first initData call skip fetching for a logged-in user, so only later calls fetch.
     */
    var isFirstIn = true

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        courseList.clear()
        mPageNo = 1
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBinding = FragmentTeachingTabBooksBinding.inflate(inflater)
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        teachingBookAdapter = TeachingBookAdapter(activity as Context, courseList)
        mBinding.recyclerView.adapter = teachingBookAdapter

        with(teachingBookAdapter) {
            // A tapped item's id goes to getDetailOne, which fetches the detail and picks the
            // screen to open.
            onItemListener = {
                getDetailOne(it)

            }
        }
        setPageView()
        // Every getMyCourse request asks for up to 100 records per page.
        mPageSize = 100
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        return mBinding.root
    }

    private fun setPageView() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            // Emptied before the new request, so page 1 is not appended onto the old results.
            courseList.clear()
            teachingBookAdapter.notifyDataSetChanged()
            mPageNo = 1
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // More pages load only on an explicit pull-up, not when the list is scrolled to its end.
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun initData() {
        if (UserCenter.isLogin()) {
            if (!isFirstIn) {
                getMyCourse()
            } else {
                isFirstIn = false
            }
        } else {
            // Logged out: the grid is emptied, the page number reset and the home tab switched,
            // with no request sent.
            courseList.clear()
            mPageNo = 1
            teachingBookAdapter.dataList = courseList
            teachingBookAdapter.notifyDataSetChanged()
            stopRefreshAndLoadMore(mBinding.refreshLayout)
            changeTabEvent()
        }

    }

    private fun getMyCourse() {
        HttpClient.postJson("index/private/getMyCourse")
            .content(
                jsonBuilder.addParam("pageNumber", mPageNo).addParam("pageSize", mPageSize).build()
            ).build()
            .execute(object : NetworkCallback<PageBean<MyCourseBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<PageBean<MyCourseBean>>) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    println("mycourse:${Gson().toJson(baseBean.data?.records)}")
                    // Non-empty page: each record's objectJson is parsed into a CourseBean, then
                    // its thumbnail, objectName (as both courseName and name), objectId (as
                    // courseId) and category overwrite the parsed fields. Beans are appended, so
                    // page 1 with 3 records followed by page 2 with 2 records leaves 5 items.
                    if (baseBean.data?.records != null && baseBean.data!!.records.size > 0) {
                        baseBean.data?.records?.map {
                            val courseBean = Gson().fromJson<CourseBean>(
                                it.objectJson,
                                object : TypeToken<CourseBean>() {}.type
                            )
                            courseBean.thumbnail = it.thumbnail
                            courseBean.courseName = it.objectName
                            courseBean.name = it.objectName
                            courseBean.courseId = it.objectId
                            courseBean.category = it.category
                            courseList.add(courseBean)
                        }
                        teachingBookAdapter.dataList = courseList
                        teachingBookAdapter.notifyDataSetChanged()
                        stopRefreshAndLoadMore(mBinding.refreshLayout)
                    } else if (mPageNo == 1) {
                        if (isFirst) {
                            changeTabEvent()
                            isFirst = false
                        } else {
                            if (MMKVUtils.getIsNewUser()) {
                                changeTabEvent()
                            }
                        }
                    }
                    // Runs for empty and non-empty pages alike, passing the records to the base
                    // class's no-more handling.
                    setNoMore(baseBean.data?.records, mBinding.refreshLayout)

                }

                // A failed request also switches the home tab, the same as having no courses.
                override fun onBizError(baseBean: BaseBean<PageBean<MyCourseBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                    changeTabEvent()
                }

            })
    }

    private fun changeTabEvent() {
        EventBus.getDefault().post(ChangeHomeTabEvent(1))
    }

    private fun getDetailOne(id: Int) {
        HttpClient.postJson("index/private/courseDetilsOne")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", id)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<CourseDetailBean>() {
                override fun onBizError(baseBean: BaseBean<CourseDetailBean>?) {
                    // The toast appears only when the error carries no message.
                    if (baseBean?.msg == null) {
                        ToastUtils.show("课程信息有误")
                    }
                }

                override fun onBizSuccess(baseBean: BaseBean<CourseDetailBean>) {
                    // 处理详情
                    println("COURSE_DETAIL_ONE :${Gson().toJson(baseBean.data)}")
                    val detils = baseBean.data!!.detils
                    if (detils != null) {
                        // Category 1 opens TeachingBookActivity and any other category opens
                        // TutorialsBookActivity, both with the tapped id as the "id" extra; a null
                        // detils opens nothing.
                        if (detils.category == 1) {
                            startActivity(
                                Intent(activity, TeachingBookActivity::class.java)
                                    .putExtra("id", id)
                            )
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    TutorialsBookActivity::class.java
                                ).putExtra("id", id)
                            )
                        }
                    }

                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userEvent(event: LoginUserEvent) {
        // Only state 3 reloads: the list is cleared and the base class's refresh() is called, on
        // the main thread as the subscription requires.
        if (event.state == 3) {
            courseList.clear()
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
