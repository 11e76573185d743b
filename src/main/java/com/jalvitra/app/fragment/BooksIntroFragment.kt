/*
 * Shows an HTML course introduction from the "content" fragment argument in a WebView. It falls
 * back to a fixed bold placeholder when the argument is absent. initData runs after initViews has
 * inflated the binding.
 */
package com.jalvitra.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvitra.app.adpter.BookClassAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.databinding.FragmentCourseIntroBinding

class BooksIntroFragment : BaseFragment() {
    private lateinit var mBinding: FragmentCourseIntroBinding
    private lateinit var bookClassAdapter: BookClassAdapter

    lateinit var courseList: MutableList<CourseNodeBean>

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCourseIntroBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initData() {
        val content = arguments?.getString("content")
        if(content!=null){
            // Renders with no base URL and no history URL, as UTF-8 HTML. An empty string still
            // takes this branch and shows a blank page.
            mBinding.courseIntroduce.loadDataWithBaseURL(null,content,"text/html","UTF-8",null)
        }else{
            mBinding.courseIntroduce.loadDataWithBaseURL(null,"<b>暂无内容</b>","text/html","UTF-8",null)
        }
    }

}
