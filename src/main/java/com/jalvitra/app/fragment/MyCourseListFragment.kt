/*
 * Lists the user's course orders for one subject as a paged list with pull-to-refresh and
 * load-more, and opens a book screen chosen by each order's category. initViews resets datalist
 * and mPageNo, builds the adapter over datalist and wires the click and refresh listeners.
 * initData then picks this page's subject from the comma-separated subjects in MMKV, using the
 * fragment's position argument, and requests page mPageNo. Each record's objectJson is parsed into
 * a CourseBean before the record joins datalist, the list the adapter shares.
 */
package com.jalvitra.app.fragment

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvitra.app.R
import com.jalvitra.app.activity.TeachingBookActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.adpter.MyCourseListAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CourseBean
import com.jalvitra.app.bean.MyCourseOrderBean
import com.jalvitra.app.bean.PageBean
import com.jalvitra.app.databinding.FragmentMyCourseListBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.MMKVUtils

class MyCourseListFragment : BaseFragment() {

    private lateinit var mBinding : FragmentMyCourseListBinding
    private lateinit var adapter : MyCourseListAdapter
    /**
     * The adapter holds this same list, so changes here show up after a notify.
     */
    private var datalist : ArrayList<MyCourseOrderBean> = ArrayList<MyCourseOrderBean>()

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyCourseListBinding.inflate(inflater)
        // The view is rebuilt when the pager comes back to this page, and the list starts over.
        datalist.clear()
        mPageNo = 1

        adapter = MyCourseListAdapter(
            R.layout.item_my_course_list,
            datalist
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = datalist[position]
            // Category "1" opens TeachingBookActivity and "2" opens TutorialsBookActivity, each
            // passing objectId as "id"; any other category is ignored.
            if (bean.category == "1") {
                val intent = Intent(context, TeachingBookActivity::class.java)
                intent.putExtra("id", bean.objectId)
                activity?.startActivity(intent)
            }
            if (bean.category == "2") {
                val intent = Intent(context, TutorialsBookActivity::class.java)
                intent.putExtra("id", bean.objectId)
                activity?.startActivity(intent)
            }
        }

        mBinding.refreshLayout.setEnableRefresh(true)
        // The list is cleared and the adapter notified at once, so the old rows disappear before
        // refresh() runs.
        mBinding.refreshLayout.setOnRefreshListener {
            datalist.clear()
            adapter.notifyDataSetChanged()
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        return mBinding.root
    }

    override fun initData() {
        // position falls back to 0 when there are no arguments or the key is absent.
        val position = arguments?.getInt("position",0)?:0
        val subject = MMKVUtils.getSubjects()
        var subjectSelected = ""
        // For example, subjects "math,physics" with position 1 selects "physics", which is sent as
        // the "suject" parameter.
        val subjectList = subject.split(",")
        if (subjectList.isNotEmpty()){
            subjectSelected = subjectList[position]
        }
        // Asks for page mPageNo of size mPageSize for the selected subject. On error only the
        // indicator stops, and datalist is left as it is.
        HttpClient.postJson("my/private/getMyCoursePage")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("pageNumber", mPageNo)
                    .addParam("pageSize", mPageSize)
                    .addParam("suject", subjectSelected)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<PageBean<MyCourseOrderBean>>() {
                override fun onBizError(baseBean: BaseBean<PageBean<MyCourseOrderBean>>?) {
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }

                override fun onBizSuccess(baseBean: BaseBean<PageBean<MyCourseOrderBean>>) {
                    println("mycourseorderlist:"+Gson().toJson(baseBean.data))
                    // Null data or null records skip the loop, but the adapter is still renotified
                    // and the indicator stopped.
                    baseBean.data?.records?.let { records ->
                        for (bean in records) {
                            // Gson parses the embedded objectJson string into a CourseBean stored
                            // on bean.course, where the adapter can read the course fields. Each
                            // record is added only after its parse.
                            val course: CourseBean = Gson().fromJson<CourseBean>(bean.objectJson, object : TypeToken<CourseBean>() {}.getType())
                            bean.course = course
                            datalist.add(bean)
                        }
                    }
                    // Records are appended to datalist, so successive pages accumulate until a
                    // refresh or a rebuilt view clears the list.
                    adapter.setNewInstance(datalist)
                    adapter.notifyDataSetChanged()
                    stopRefreshAndLoadMore(mBinding.refreshLayout)
                }
            })

    }
}
