/*
 * Base fragment that loads its data lazily: subclasses build the view in initViews and fetch data
 * in initData, which runs once the fragment is visible. Three callbacks can start the first load:
 * onActivityCreated, setUserVisibleHint and onHiddenChanged. Each is guarded by the shared flags
 * isViewCreated, isLoadData and isFirstVisible, and onDestroy resets all three. The paging state
 * mPageNo and mPageSize drives refresh, loadMore and setNoMore, and loading dialogs are passed to
 * a hosting BaseActivity.
 */
package com.jalvitra.app.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvitra.app.util.CollectionUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseFragment : Fragment() {
    var isLoadData: Boolean = false
    var isViewCreated: Boolean = false

    /**
     * Stays true until a first load through onHiddenChanged or onActivityCreated, and onDestroy
     * sets it back to true.
     */
    var isFirstVisible: Boolean = true
        private set
    var mPageNo = 1
    protected var mPageSize = 10

    /**
     * Returns an empty string when fragmentTitle is null or empty, so callers of title never get
     * null.
     */
    var title: String
        get() = if (TextUtils.isEmpty(fragmentTitle)) "" else fragmentTitle!!
        set(title) {
            this.fragmentTitle = title
        }

    var fragmentTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null && bundle.size() > 0) {
            // Arguments reach initVariables only when the bundle exists and holds at least one
            // entry.
            initVariables(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        isViewCreated = true
        return initViews(inflater, container, savedInstanceState)
    }

    open fun refreshPage() {
        initData()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads once per lifecycle, because isLoadData blocks repeats until onDestroy clears it.
        // isViewCreated keeps a hint that arrives before onCreateView from loading early.
        if (isFragmentVisible(this) && !isLoadData && isViewCreated && isAdded) {
            initData()
            isLoadData = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // With the inner test, this loads only when the fragment is shown while resumed and has
        // not had a first load. For example, hidden=false on a paused fragment skips it.
        if (hidden || isResumed) {
            if (!hidden && isFirstVisible && isAdded) {
                initData()
                isFirstVisible = false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFragmentVisible(this) && isAdded) {
            // A nested fragment loads only if its parent is also visible. The null check comes
            // first, so a top-level fragment never reaches the parent call.
            if (parentFragment == null || isFragmentVisible(parentFragment)) {
                initData()
                isLoadData = true
                if (isFirstVisible) {
                    isFirstVisible = false
                }
            }
        }
    }

    /**
     * 此方法用于判断Fragment是否可见
     */
    private fun isFragmentVisible(fragment: Fragment?): Boolean {
        return !(fragment?.isHidden!!) && fragment.userVisibleHint
    }

    fun showLoading() {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.showLoading()
        }
    }


    fun dismissLoading() {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            activity.dismissLoading()
        }
    }

    open fun stopRefreshAndLoadMore(refreshLayout: SmartRefreshLayout?) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    protected abstract fun initData()

    protected abstract fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View

    fun initVariables(bundle: Bundle) {}

    override fun onDestroy() {
        super.onDestroy()
        isViewCreated = false
        isLoadData = false
        isFirstVisible = true
    }

    //刷新
    fun refresh() {
        mPageNo = 1
        initData()
    }

    //加载更多
    fun loadMore() {
        // Page numbers start at 1: refresh sets mPageNo back to 1 and loadMore adds one, each
        // before initData runs.
        mPageNo++
        initData()
    }

    /**
     * @param list                当前页数据
     * @param refreshLayout        smartRefreshLayout
     */
    fun setNoMore(list: List<*>?, refreshLayout: SmartRefreshLayout?) {
        if (refreshLayout != null) {
            // With mPageSize 10, a page of 7 items marks no more data, while a full page of 10
            // leaves loading more enabled.
            refreshLayout.setNoMoreData(CollectionUtils.size(list) < mPageSize)
        }
    }

}
