/*
 * Gives subclasses a shared screen shell: a title bar, a body container that holds the subclass
 * layout, and an empty-state container. onCreate inflates the shell, inflates layoutId() into the
 * body, styles the status bar and registers the activity with ActivityManager. It then calls
 * initBaseView, initView and initData in that order, so the title views are bound before subclass
 * code runs. mPageNo drives paging through refresh and loadMore, which both rerun initData, and
 * one lazily created ProgressDialog is used for loading.
 */
package com.jalvitra.app.base

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.jalvitra.app.R
import com.jalvitra.app.databinding.ActivityBaseLayoutBinding
import com.jalvitra.app.util.ActivityManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseActivity : FragmentActivity() {
    var progressDialog: ProgressDialog? = null
    open lateinit var mTvTitle: TextView
    lateinit var mTvTitleRight: TextView
    private lateinit var mBaseRootView: View
    lateinit var mBinding: View
    open lateinit var rootBinding: ActivityBaseLayoutBinding
    open lateinit var mTitleBarView: View
    private lateinit var mBaseEmptyContainer: FrameLayout
    /**
     * Paging starts at 1. refresh resets it to 1 and loadMore adds 1, and initData runs right
     * after each change.
     */
    var mPageNo = 1
    var mPageSize = 10
    /**
     * Stays false until the first onResume, which follows onCreate.
     */
    protected var isInited = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootBinding = ActivityBaseLayoutBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        // With attachToRoot true, inflate returns the body FrameLayout itself rather than the
        // subclass view.
        val mainView = layoutInflater.inflate(
            layoutId(),
            findViewById<FrameLayout>(R.id.base_activity_body),
            true
        )
        // Holds the first child of the body, which is the top view of the subclass layout; it is a
        // View, not a binding object.
        mBinding = (mainView as ViewGroup).getChildAt(0)

        if (isImmersionBar) {
            initStatusBar()
        }
        ActivityManager.addToStack(this)
        // This call must come before initView, because the lateinit title and container fields
        // would throw if a subclass touched them earlier.
        initBaseView()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        ActivityManager.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Every later resume, such as returning from another
        // screen, calls onInitedResume.
        if (!isInited) {
            isInited = true
        } else {
            onInitedResume()
        }
    }

    open fun onInitedResume() {}
    abstract fun layoutId(): Int
    abstract fun initData()
    abstract fun initView()
    open fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Always true, so onCreate always calls initStatusBar.
     */
    val isImmersionBar: Boolean
        get() = true

    fun showEmpty() {
        mBaseRootView.visibility = View.GONE
        mBaseEmptyContainer.visibility = View.VISIBLE
    }

    fun showBody() {
        mBaseRootView.visibility = View.VISIBLE
        mBaseEmptyContainer.visibility = View.GONE
    }

    /**
     * Replaces the contents of the empty container but leaves its visibility unchanged; showEmpty
     * must be called to display it.
     */
    fun setEmptyLayout(layoutId: Int) {
        mBaseEmptyContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        inflater.inflate(layoutId, mBaseEmptyContainer, true)
    }

    private fun initBaseView() {
        mTitleBarView = rootBinding.baseTitleLayout.widgetTitlebarRootView
        mTvTitle = rootBinding.baseTitleLayout.widgetTitlebarTvTitle
        mTvTitleRight = rootBinding.baseTitleLayout.widgetTitlebarTvRight
        // hasTitleBar is read only once, during onCreate, so an override has to return its final
        // answer by then.
        mTitleBarView.visibility = if (hasTitleBar()) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.widget_titlebar_btn_back).setOnClickListener { back() }
        mBaseEmptyContainer = rootBinding.baseActivityEmptyContainer
        mBaseRootView = rootBinding.baseActivityBody
    }

    open fun back() {
        finish()
    }

    fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").statusBarDarkFont(true)
            .navigationBarColor("#ffffff").navigationBarDarkIcon(true).fitsSystemWindows(true)
            .init()
    }

    fun resetStatusBar() {
        ImmersionBar.with(this).reset().statusBarAlpha(0f).statusBarDarkFont(true)
            .navigationBarColor("#ffffff").navigationBarDarkIcon(true).init()
    }

    /**
     * titleBar() uses the title bar view to offset the status bar, and the new background is then
     * applied to that same view.
     */
    fun changeStatusBarBg(resId: Int) {
        ImmersionBar.with(this).reset().titleBar(rootBinding.baseTitleLayout.widgetTitlebarRootView)
            .statusBarDarkFont(true).navigationBarColor("#ffffff").navigationBarDarkIcon(true)
            .init()
        rootBinding.baseTitleLayout.widgetTitlebarRootView.background = getDrawable(resId)
    }

    fun setPageTitle(resId: Int) {
        mTvTitle.setText(resId)
    }

    fun setPageTitle(title: CharSequence) {
        mTvTitle.text = title
    }

    fun setTitleBarRight(text: CharSequence) {
        mTvTitleRight.visibility = View.VISIBLE
        mTvTitleRight.text = text
    }

    fun showLoading() {
        try {
            // The dialog is not shown once the activity is finishing or destroyed, and any
            // exception from show is ignored.
            if (!isDestroyed && !isFinishing) getLoadingDialog().show()
        } catch (ignored: Exception) {
        }
    }

    fun dismissLoading() {
        try {
            // Goes through getLoadingDialog, so it creates a dialog if none exists yet before
            // dismissing it.
            getLoadingDialog().dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * The dialog is created once and reused afterwards; onDestroy dismisses it.
     */
    fun getLoadingDialog(): ProgressDialog {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        return progressDialog!!
    }

    open fun stopRefreshAndLoadMore(refreshLayout: SmartRefreshLayout?) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    fun refresh() {
        mPageNo = 1
        initData()
    }

    fun loadMore() {
        mPageNo++
        initData()
    }

    /**
     * Matches Build.DEVICE, ignoring case, against a fixed list of names. Because && binds tighter
     * than ||, only the last two device names also require a matching Build.MANUFACTURER.
     */
    fun isStrangePhone(): Boolean {
        return "mx5".equals(Build.DEVICE, ignoreCase = true) || "Redmi Note2".equals(
            Build.DEVICE,
            ignoreCase = true
        ) ||
                "Z00A_1".equals(Build.DEVICE, ignoreCase = true) || "hwH60-L02".equals(
            Build.DEVICE,
            ignoreCase = true
        ) ||
                "hermes".equals(Build.DEVICE, ignoreCase = true) ||
                "V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        ) ||
                "m1metal".equals(Build.DEVICE, ignoreCase = true) && "Meizu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )
    }
}
