/*
 * Shows one course (book) and its question tree, handles buying and the bookcase, and reports
 * study time. initData asks the server for the course detail and the course analysis at the same
 * time. When the detail arrives, setBaseDetailView fills the header and picks a chapter node, then
 * getDetailTwo loads the purchase state. setConponInfo uses that state to build the buy panel and
 * fetch trial info. Shared fields link these steps: chapterNode, currentNode,
 * courseStudyDetailBean and the flags isBuy, fromBookCase and showDialog. A successful payment or
 * exchange, and a closed or refreshed question dialog, all start this chain again.
 */
package com.jalvitra.app.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.enums.MediaType
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.CourseAnalysisAdapter
import com.jalvitra.app.adpter.CourseKnowledgeNodeListAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.bean.CourseAnalyseBean
import com.jalvitra.app.bean.CourseDetailBean
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.bean.CourseStudyDetailBean
import com.jalvitra.app.bean.CourseTryStudyBean
import com.jalvitra.app.bean.QuestionAnalyseWapperBean
import com.jalvitra.app.dialog.CourseNodeSelectDialog
import com.jalvitra.app.dialog.QuestionAnalysisDialog
import com.jalvitra.app.dialog.ShareDialog
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.event.RefreshEvent
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.util.DataUtil
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.PaymentUtils
import com.jalvitra.app.util.image.GlideUtils
import com.jalvitra.app.widget.CustomDialog
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TutorialsBookActivity : BaseActivity() {
    //课程详情
    lateinit var courseDetailBean: CourseDetailBean
    /**
     * Set only in the getCourseAnalysis callback, just before setCourseAnaysisNode reads it.
     */
    lateinit var courseAnalyseBean: CourseAnalyseBean
    //课程节点
    var chapterNode: CourseNodeBean? = null
    /**
     * The question list that is currently on screen; setQuestionNode replaces it, and so does an
     * item click.
     */
    var questionList: List<CourseNodeBean>? = null
    //课程Id
    var courseId: Int = 0
    //课程示例解析适配器
    var courseAnalysisAdapter: CourseAnalysisAdapter? = null
    //试学精品课信息
    lateinit var courseStudyDetailBean: CourseStudyDetailBean
    //课程价格
    var bookPrice: Double = 0.0
    //是否购买
    var isBuy: Boolean = false
    /**
     * Filled from detils.shareFile only when sharing is enabled; nothing in this class reads it
     * after that.
     */
    var shareFile = ""
    /**
     * These three are passed to ShareDialog. They stay empty strings until setBaseDetailView fills
     * them from the course detail.
     */
    var qrcodeUrl: String? = ""
    var shareTitle: String? = ""
    var sharePic: String? = ""
    /**
     * Only wires click listeners; the content arrives later through initData's network callbacks.
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        resetStatusBar()
        // Goes through onBackPressed, so the video player gets the first chance to consume the
        // back action.
        mBinding.findViewById<View>(R.id.title_bar).findViewById<ImageView>(R.id.widget_titlebar_btn_back).setOnClickListener {
            onBackPressed()
        }
        // The icon and the text both open the same add-or-remove dialog, which is chosen by
        // fromBookCase.
        mBinding.findViewById<View>(R.id.title_bar).findViewById<ImageView>(R.id.book_add_iv).setOnClickListener { addRemovebookDialog() }
        mBinding.findViewById<View>(R.id.title_bar).findViewById<TextView>(R.id.book_add_tv).setOnClickListener { addRemovebookDialog() }
        // Reads the share fields when clicked, not when wired, so it uses whatever
        // setBaseDetailView stored last.
        mBinding.findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            ShareDialog.showDialog(supportFragmentManager,sharePic,qrcodeUrl,shareTitle)
        }
    }
    //设置基本视图
    fun setBaseDetailView() {
        // Safe calls are used here on a lateinit property, so a missing detils gives null share
        // fields rather than an exception.
        sharePic = courseDetailBean?.detils?.thumbnail

        shareTitle = courseDetailBean?.detils?.name

        // Appends the course id to a fixed H5 base URL. For example, id 12 gives helpCourseUrl
        // followed by "12".
        qrcodeUrl = H5Urls.helpCourseUrl + courseDetailBean?.detils?.courseId

        //图书
        GlideUtils.loadImage(mBinding.findViewById(R.id.book_image), courseDetailBean.detils?.thumbnail, R.drawable.shape_image_placeholder, 10)
        //标题
        mBinding.findViewById<TextView>(R.id.tv_book_name).text = courseDetailBean.detils?.name
        //信息
        mBinding.findViewById<TextView>(R.id.tv_book_course).text = courseDetailBean.detils?.suject
        // The semester codes "0", "1" and "2" each add one fixed suffix after the grade. Any other
        // value is appended as it is, and null is appended as an empty string.
        when (courseDetailBean.detils?.semester) {
            "0" -> {
                mBinding.findViewById<TextView>(R.id.tv_book_grade).text = "${courseDetailBean.detils?.grade}全学期"
            }
            "1" -> {
                mBinding.findViewById<TextView>(R.id.tv_book_grade).text = "${courseDetailBean.detils?.grade}上学期"
            }
            "2" -> {
                mBinding.findViewById<TextView>(R.id.tv_book_grade).text = "${courseDetailBean.detils?.grade}下学期"
            }
            else -> {
                mBinding.findViewById<TextView>(R.id.tv_book_grade).text = "${courseDetailBean.detils?.grade}${courseDetailBean.detils?.semester?:""}"
            }
        }
        mBinding.findViewById<TextView>(R.id.tv_book_version).text = courseDetailBean.detils?.edition ?: ""
        mBinding.findViewById<TextView>(R.id.tv_book_year).text = courseDetailBean.detils?.years
        mBinding.findViewById<TextView>(R.id.tv_book_study_persons).text = "${courseDetailBean.detils?.salesFalse}人在学习"
        // When price is null, bookPrice keeps its old value (0.0 at first), and setConponInfo then
        // treats the course as free.
        courseDetailBean.detils?.price?.let { bookPrice = it.toDouble() }

        if (courseDetailBean.detils != null) {
            // A pointId passed in the intent overrides the server's studyPointId, but only when it
            // is positive.
            if (sPointId > 0) {
                courseDetailBean.studyPointId = sPointId
            }
            // Looks for the question with this id in two places: each chapter's own list, and each
            // child section's list. Every match sets the current node, shows its list without
            // resetting the selection, and arms showDialog. If no id matches, nothing is selected
            // and the node selector gets no listener.
            if (courseDetailBean.studyPointId > 0) {
                //根据学习节点id选中
                courseDetailBean.list?.map{parent->
                    // A chapter without sections holds its questions directly; it is the node then.
                    parent?.list?.map{
                        // resetNode = false makes setQuestionNode check the matched question
                        // instead of the first one.
                        if (it.id == courseDetailBean.studyPointId) {
                            this.currentNode = it
                            setCourseNodeView(parent, resetNode = false)
                            this.chapterNode = parent
                            nodeDialog(courseDetailBean.list!!)
                            showDialog = true
                        }
                    }
                    parent?.children?.map{son->
                        son?.list?.map{
                            if (it.id == courseDetailBean.studyPointId) {
                                this.currentNode = it
                                // Giving the section a non-zero parentId (its own id) makes
                                // setCourseNodeView show the "chapter/section" label instead of
                                // just the name.
                                son.parentId = son.id
                                son.parentName = parent.name
                                setCourseNodeView(son, resetNode = false)
                                this.chapterNode = son
                                nodeDialog(courseDetailBean.list!!)
                                showDialog = true
                            }
                        }
                    }
                }
            } else {
                //默认选中第一节第一个题
                courseDetailBean.list?.let {
                    // With no target point, the first section of the first chapter is shown and
                    // its first question is selected. If the first chapter has no children,
                    // nothing is selected.
                    if (it.isNotEmpty()) {
                        val data = it[0]
                        if (!data.children.isNullOrEmpty()) {
                            val son = data.children!![0]
                            son.parentName = data.name
                            setCourseNodeView(son)
                            this.chapterNode = son
                            nodeDialog(it)
                        }
                    }
                }
            }
            //设置可以分享
            if (courseDetailBean.detils?.ifShare == 1 && courseDetailBean.detils?.shareFile != null) {
                // The share icon becomes visible only when ifShare is 1 and a shareFile exists;
                // otherwise it keeps its layout visibility.
                shareFile = courseDetailBean.detils!!.shareFile!!
                mBinding.findViewById<ImageView>(R.id.share_iv).visibility = View.VISIBLE
            }
        }
    }
    //选择考点章节点击
    private fun nodeDialog(list: List<CourseNodeBean>) {
        // Each call replaces the earlier click listener. The dialog opens only once chapterNode is
        // set, and it receives the full chapter list passed in here.
        mBinding.findViewById<TextView>(R.id.tv_select_course_node).setOnClickListener {
            chapterNode?.let {
                // Uses the default resetNode, so choosing a node always selects its first
                // question.
                CourseNodeSelectDialog.showDialog(supportFragmentManager,it ,list,
                    confirmClick = {
                        setCourseNodeView(it)
                    }
                )
            }

        }
    }
    //设置考点节点树
    private fun setCourseNodeView(selectNode: CourseNodeBean, resetNode: Boolean = true) {
        // A node without questions is rejected with a toast. In that case chapterNode and the
        // shown list stay as they were.
        if (!selectNode.list.isNullOrEmpty()) {
            chapterNode = selectNode
            // A parentId of 0 marks a top-level chapter, so only its name is shown. Sections show
            // "parentName/name".
            if (selectNode.parentId == 0) {
                //没有父节点
                mBinding.findViewById<TextView>(R.id.tv_select_course_node).text = "${selectNode.name}"
            } else {
                mBinding.findViewById<TextView>(R.id.tv_select_course_node).text = "${selectNode.parentName}/${selectNode.name}"
            }
            // setQuestionNode reads nodeList[0] when resetting. This non-empty check is what keeps
            // that index valid.
            setQuestionNode(selectNode.list!!, resetNode)
        } else {
            ToastUtils.show("${selectNode.parentName}${selectNode.name}没有解析信息")
        }

    }
    //配置购买信息
    @SuppressLint("SetTextI18n")
    fun setConponInfo() {
        // Called only after getDetailTwo has set courseStudyDetailBean. The local val points to
        // the same object, so the changes to ifBuy below are visible everywhere.
        val courseStudyDetailBean = courseStudyDetailBean
        // A price of 0.0 counts as owned: ifBuy is forced to 1 on the shared bean. The click gate
        // in setQuestionNode and QuestionAnalysisDialog then treat a free course as bought.
        if (bookPrice == 0.0) {
            //免费
            courseStudyDetailBean.ifBuy = 1
        }

        // An ifBuy value below 1 means not owned. Only then are trial info and the buy controls
        // set up.
        if (courseStudyDetailBean.ifBuy < 1) {
            // Runs asynchronously. Its result adds the trial banner and stores tryStudyBean, which
            // the question click gate needs.
            getTryStudyInfo()
            if (courseStudyDetailBean.coupon != null) {
                //有优惠卷
                mBinding.findViewById<View>(R.id.vip_layout).visibility = View.VISIBLE
                mBinding.findViewById<View>(R.id.vip_layout).findViewById<LinearLayout>(R.id.layout_coupon).visibility =View.VISIBLE
                mBinding.findViewById<View>(R.id.vip_layout).findViewById<TextView>(R.id.tv_coupon_vip).text= "${courseStudyDetailBean.coupon?.discountAmount!!.toDouble().toInt()}元优惠券"

                // The price after the coupon is floored at 0.01. For example, 30 - 10 gives 20.0,
                // while 30 - 40 gives -10 and becomes 0.01.
                var couponDoublePrice = bookPrice - (courseStudyDetailBean.coupon!!.discountAmount).toDouble()
                couponDoublePrice = if (couponDoublePrice > 0) {
                     couponDoublePrice
                } else {
                    0.01
                }
                // createOrder sends this string as the amount, for example "20.0". It must be set
                // before any buy button is clicked.
                orderPrice = couponDoublePrice.toString()
                mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.VISIBLE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =View.GONE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<LinearLayout>(R.id.btn_coupon_buy).visibility =View.VISIBLE

                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<TextView>(R.id.tv_last_price).text= "劵后购买（¥${DataUtil.getPriceText(couponDoublePrice)})"
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<TextView>(R.id.tv_price).text= "¥${DataUtil.getPriceText(bookPrice)}"
                mBinding.findViewById<View>(R.id.vip_layout).findViewById<LinearLayout>(R.id.layout_coupon).setOnClickListener {
                    val couponId = courseStudyDetailBean.coupon?.couponId?:""
                    createOrder(couponId)
                }
            } else {
                mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.VISIBLE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =View.VISIBLE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).text= "立即订阅(¥${DataUtil.getPriceText(bookPrice)})"
                orderPrice = bookPrice.toString()
            }

            // A positive ifVipOrder hides both paid buttons and offers a free exchange instead,
            // labelled with vipOrderCount.
            if (courseStudyDetailBean.ifVipOrder > 0) {
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =View.GONE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<LinearLayout>(R.id.btn_coupon_buy).visibility =View.GONE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy).visibility =View.VISIBLE
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy).text= "免费订阅(${courseStudyDetailBean.vipOrderCount})"
            }
            // This listener is wired even when the button is hidden. The exchange needs a login
            // and a stored VIP order; otherwise only a toast appears.
            mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy).setOnClickListener {
                if (UserCenter.isLogin() && MMKVUtils.getVipOrder() != null) {
                    CustomDialog("是否要兑换该课程？", "取消", "确认") {
                        chooseBook(MMKVUtils.getVipOrder()!!.orderNumber)
                    }.show(supportFragmentManager, "tag")
                } else {
                    ToastUtils.show("会员订单数据有误")
                }
            }
            // Both paid buttons send the coupon id, or an empty string when there is no coupon.
            // The price comes from orderPrice, which was set above.
            mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).setOnClickListener {
                val couponId = courseStudyDetailBean.coupon?.couponId?:""
                createOrder(couponId)
            }
            mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<LinearLayout>(R.id.btn_coupon_buy).setOnClickListener {
                val couponId = courseStudyDetailBean.coupon?.couponId?:""
                createOrder(couponId)
            }

        } else {
            // The course is owned, so both purchase panels are hidden and refreshData stops
            // fetching trial info.
            isBuy = true
            mBinding.findViewById<View>(R.id.vip_layout).visibility = View.GONE
            mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.GONE
        }
        // The bookcase state is taken from this response, and the add/remove label is set to match
        // it.
        fromBookCase = courseStudyDetailBean.isBookAdded > 0
        if (fromBookCase) {
            mBinding.findViewById<TextView>(R.id.book_add_tv).text = "移除书架"
        } else {
            mBinding.findViewById<TextView>(R.id.book_add_tv).text = "加入书架"
        }

        //显示试看
        if (showDialog) {
            // showDialog is only true when setBaseDetailView found the target question. The
            // question dialog therefore opens only after the purchase state it needs has arrived.
            chapterNode?.list?.let { showViewDialog(it) }
        }
    }

    /**
     * Exchanges a stored VIP order for this course, sending the order number and courseId as
     * objectIds.
     */
    fun chooseBook(ordernum: String) {
        val json = HttpClient.jsonBuilder().addParam("orderNumber", ordernum).addParam("objectIds", courseId).build()
        HttpClient.postJson("my/private/chooseCourse")
            .content(json)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    // Posts two LoginUserEvent codes for other subscribers before this screen
                    // reloads itself.
                    EventBus.getDefault().post(LoginUserEvent(2))
                    EventBus.getDefault().post(LoginUserEvent(3))
                    ToastUtils.show("课程兑换成功")
                    // Adds the course to the bookcase if it is not already there, then reloads all
                    // data.
                    paySuccessRefreshData()
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    /**
     * Set only in setBaseDetailView when a target study point matches a question.
     */
    var showDialog = false
    /**
     * Stores the trial counts on courseStudyDetailBean. The question click gate compares those
     * counts before it opens a question.
     */
    private fun getTryStudyInfo() {
        HttpClient.postJson("index/private/getCourseTrialLearn")
            .content(
                intent?.let {
                    // Reads the id straight from the intent extra "id", which is where initData
                    // also gets courseId.
                    HttpClient.jsonBuilder().addParam("courseId", it.getIntExtra("id", 0)).build()
                }
            )
            .build()
            .execute(object : NetworkCallback<CourseTryStudyBean>() {
                override fun onBizSuccess(baseBean: BaseBean<CourseTryStudyBean>) {
                    println("dialog  CourseTryStudyBean  refresh -")
                    val courseTryStudyBean = baseBean.data!!
                    // A later refresh overwrites this, so the click gate always uses the latest
                    // trial count.
                    courseStudyDetailBean.tryStudyBean = courseTryStudyBean

                    if (courseTryStudyBean.courseTryCount > 0) {
                        mBinding.findViewById<View>(R.id.vip_layout).visibility = View.VISIBLE
                        mBinding.findViewById<View>(R.id.vip_layout).findViewById<Button>(R.id.btn_study_course).visibility = View.VISIBLE
                        // The shown count is capped at the allowed count. For example, 5 used out
                        // of 3 allowed shows "已试听3/3节".
                        mBinding.findViewById<View>(R.id.vip_layout).findViewById<Button>(R.id.btn_study_course).text= "已试听${courseTryStudyBean.userTryCount.coerceAtMost(courseTryStudyBean.courseTryCount)}/${courseTryStudyBean.courseTryCount}节，购买后解锁全部课程"
                    }
                }

                override fun onBizError(baseBean: BaseBean<CourseTryStudyBean>?) {
                }

            })
    }

    /**
     * Runs on the main thread while the activity is registered, between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dialogEvent(event: RefreshEvent) {
        println("dialog refreshEvent")
        // Trial info is refetched one second later, without blocking the main thread.
        mBinding.postDelayed({ refreshData() }, 1000)
    }
    //加入或移除书架对话框
    var fromBookCase = false
    /**
     * fromBookCase picks the dialog. Confirming it sends the matching add or remove request.
     */
    private fun addRemovebookDialog() {
        if (fromBookCase) {
            CustomDialog(
                "把课程从书架移除?", "忽略", "移除"
            ) {
                removeBookRequest()
            }.show(supportFragmentManager, "tag")
        } else {
            CustomDialog("把课程添加到书架，方便下次查看", "忽略", "存入") {
                addBookRequest()
            }.show(supportFragmentManager, "tag")
        }
    }
    //移除请求
    private fun removeBookRequest() {
        // Only on success do the flag and the label flip back to "加入书架". If the request fails,
        // both stay unchanged.
        HttpClient.postJson("index/private/deleteBookcase")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", courseId)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    // Keeps addRemovebookDialog and paySuccessRefreshData in step with the server.
                    fromBookCase = false
                    mBinding.findViewById<TextView>(R.id.book_add_tv).text = "加入书架"
                    //刷新数据
                    EventBus.getDefault().post(LoginUserEvent(3))
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }
    //添加请求
    private fun addBookRequest() {
        // Called from the dialog and also after a purchase when the course is not yet in the
        // bookcase.
        HttpClient.postJson("index/private/addBookcase")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", courseId)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    // Setting the flag here means paySuccessRefreshData will not add the course a
                    // second time.
                    fromBookCase = true
                    mBinding.findViewById<TextView>(R.id.book_add_tv).text = "移除书架"
                    //刷新数据
                    EventBus.getDefault().post(LoginUserEvent(3))

                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    //指定的学习节点id
    var sPointId: Int = 0

    //设置解析栏目
    fun setCourseAnaysisNode() {
        // Builds the horizontal image strip from the first analysis entry only. An empty or null
        // list leaves the strip untouched.
        courseAnalyseBean.analysisList?.let {
            if (it.isNotEmpty()) {
                val firstAnalysis = it[0]
                // fileUrl is a comma-separated list, so "a.png,b.png" gives two items. An empty
                // fileUrl gives one empty item.
                val list = firstAnalysis.fileUrl.split(",")
                val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                mBinding.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
                //默认选中值
                val selectPosition = MMKV.defaultMMKV().decodeInt("analysisIndex_${firstAnalysis.courseId}",0)
                // The starting selection is the index stored under "analysisIndex_" plus the first
                // entry's courseId. It is 0 when nothing is stored.
                courseAnalysisAdapter = CourseAnalysisAdapter(this, list, selectPosition)
                // Caches a view for every image, so scrolling never rebinds them.
                mBinding.findViewById<RecyclerView>(R.id.recycler_view).setItemViewCacheSize(list.size)
                mBinding.findViewById<RecyclerView>(R.id.recycler_view).adapter = courseAnalysisAdapter
                // Posted so the scroll happens after the new adapter has been laid out.
                mBinding.findViewById<RecyclerView>(R.id.recycler_view).post {
                    mBinding.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(selectPosition)
                }
            }
        }

    }

    //解析分析点击
    fun analysisClick(position: Int, dataList: List<String>) {
        // Opens a full-screen viewer at the clicked image. Each page change saves the index under
        // "analysisIndex_" plus courseId and moves the adapter's highlight.
        OpenImage.with(this)
            .setClickRecyclerView(mBinding.findViewById(R.id.recycler_view)) { _: OpenImageUrl, _: Int -> R.id.tv_content }
            .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
            .setImageUrlList(dataList, MediaType.IMAGE)
            .setClickPosition(position)
            .setOnSelectMediaListener { open, pos ->
                //分析
                MMKV.defaultMMKV().encode("analysisIndex_${courseId}",pos)
                courseAnalysisAdapter?.refresh(courseId, pos)
            }
            .setOpenImageStyle(R.style.Theme_OpenImageTheme)
            .show()
        // The clicked position is saved at once, so the choice is remembered even if the viewer is
        // never swiped.
        MMKV.defaultMMKV().encode("analysisIndex_${courseId}",position)
        courseAnalysisAdapter?.refresh(courseId, position)

    }

    // 设置题选项
    var currentNode: CourseNodeBean? = null
    /**
     * Created again on every setQuestionNode call; isInitialized only tells whether the layout
     * manager has been set yet.
     */
    lateinit var knowledgeAdapter: CourseKnowledgeNodeListAdapter
    /**
     * Needs a non-empty nodeList when resetNode is true. It sets the check flags in place, then
     * shows the list and requests the current question's analysis.
     */
    fun setQuestionNode(nodeList: List<CourseNodeBean>, resetNode: Boolean = true) {

        //根据当前节点设置选中状态
        var index = 0
        var nodePosition = 0
        nodeList.forEach {
            // When resetting, only the first item is checked. Otherwise the item whose id equals
            // currentNode's id is checked and its index is kept for scrolling; if none matches,
            // none is checked and the list scrolls to 0.
            if (resetNode) {
                it.isChecked = index == 0
            } else {
                val isCurrent = it.id == currentNode?.id
                if (isCurrent) {
                    nodePosition = index
                    it.isChecked = true
                } else {
                    it.isChecked = false
                }
            }
            index += 1
        }
        // Only a reset picks a new current node. Without a reset, the caller must already have set
        // currentNode.
        if (resetNode) {
            currentNode = nodeList[0]
        }
        this.questionList = nodeList
        // The layout manager is attached once; later calls only swap the adapter.
        if (!this@TutorialsBookActivity::knowledgeAdapter.isInitialized) {
            val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mBinding.findViewById<RecyclerView>(R.id.node_recycler_view).layoutManager = linearLayoutManager
        }
        // The adapter gets this same list object, so changing isChecked on the items and calling
        // notifyDataSetChanged updates the row states.
        knowledgeAdapter = CourseKnowledgeNodeListAdapter(R.layout.item_course_question_list, nodeList as MutableList<CourseNodeBean>)
        mBinding.findViewById<RecyclerView>(R.id.node_recycler_view).adapter = knowledgeAdapter
        mBinding.findViewById<RecyclerView>(R.id.node_recycler_view).scrollToPosition(nodePosition)
        // A click on an unchecked item selects it and unchecks every item with a different id. The
        // question is then opened, unless the trial gate below blocks it.
        knowledgeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = nodeList[position]
            if (!item.isChecked) {
                //更新选中状态
                item.isChecked = !item.isChecked
                nodeList.forEach {
                    if (it.id != item.id) {
                        it.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
                currentNode = item
                this.questionList = nodeList
                getQuestionAnalysis(currentNode?.questionId ?: "")
            }

            // The trial gate applies only when the course is not owned, trial info has arrived,
            // and the question's ifStudy is not 1. Any other case opens the question directly.
            if (courseStudyDetailBean.ifBuy < 1 && courseStudyDetailBean.tryStudyBean != null && currentNode?.ifStudy != 1) {
                // The question opens while used trials are below the allowed count. For example, 2
                // of 3 opens it, but 3 of 3 only shows a toast.
                if (courseStudyDetailBean.tryStudyBean?.userTryCount!! <courseStudyDetailBean.tryStudyBean?.courseTryCount!!) {
                    showViewDialog(nodeList)
                } else {
                    ToastUtils.show("已达到试学次数，请订阅")
                }
            } else {
                //显示详情
                showViewDialog(nodeList)
            }


        }
        // Requests the analysis for the current question. The id is an empty string when there is
        // no current node.
        getQuestionAnalysis(currentNode?.questionId ?: "")

    }

    //显示节点信息浮框
    fun showViewDialog(nodeList: List<CourseNodeBean>) {
        // chapterNode and currentNode must both be set, because they are passed with !!. The
        // callbacks let the dialog reload after a subscription, move the selection to another
        // node, and refresh trial info on close.
        QuestionAnalysisDialog.showDialog(
            fragmentManager = supportFragmentManager,
            chapterNode = this.chapterNode!!,
            currentNode = this.currentNode!!,
            nodeList = nodeList,
            courseStudyDetailBean = courseStudyDetailBean,
            courseDetailBean = courseDetailBean,
            bookPrice = bookPrice,
            courseId = courseId,
            subscribeFinish = {
                //订阅成功
                paySuccessRefreshData()
            },
            courseNodeRefresh = { node, qnode ->
                this.currentNode = qnode
                setCourseNodeView(node!!, false)
            },
            closeFinish = {
                //调用刷新
                refreshData()
            }
        )

    }

    fun refreshData() {
        // Trial info is refreshed only before purchase; after purchase it no longer applies. Until
        // the course's detail is in there is nothing to refresh: its arrival asks for trial info.
        if (!isBuy && this::courseStudyDetailBean.isInitialized) {
            getTryStudyInfo()
        }
    }

    /**
     * Also runs again after each payment or exchange. Each time it re-reads the intent extras and
     * starts both request chains again.
     */
    override fun initData() {
        courseId = intent?.getIntExtra("id", 0) ?:0
        sPointId = intent?.getIntExtra("pointId", 0) ?: 0

        // Starts the chain detail one → setBaseDetailView → detail two → setConponInfo → trial
        // info.
        getDetailOne()

        //获取课程解析
        val analysisJson = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .build()
        // Runs separately from the detail chain, so the analysis strip can appear before or after
        // the course detail.
        HttpClient.postJson("index/private/getCourseAnalysis")
            .content(analysisJson)
            .build()
            .execute(object : NetworkCallback<CourseAnalyseBean>() {
                override fun onBizSuccess(baseBean: BaseBean<CourseAnalyseBean>) {
                    println("COURSE_ANALYSE:${Gson().toJson(baseBean.data)}")
                    courseAnalyseBean = baseBean.data!!
                    setCourseAnaysisNode()
                }

                override fun onBizError(baseBean: BaseBean<CourseAnalyseBean>?) {
                }

            })

    }
    /**
     * Posts the question id and only logs the response on success.
     */
    private fun getQuestionAnalysis(questionId:String) {
        //获取题目解析
        val analysisJson = HttpClient.jsonBuilder()
            .addParam("questionId", questionId)
            .build()
        HttpClient.postJson("errorbook/private/getQuestionAnalyse")
            .content(analysisJson)
            .build()
            .execute(object : NetworkCallback<QuestionAnalyseWapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<QuestionAnalyseWapperBean>) {
                    println("QUESTION_ANALYSE:${Gson().toJson(baseBean.data)}")
                }

                override fun onBizError(baseBean: BaseBean<QuestionAnalyseWapperBean>?) {
                }

            })

    }

    /**
     * courseDetailBean must be set before setBaseDetailView runs. getDetailTwo is started only
     * after that, so setConponInfo can rely on chapterNode.
     */
    private fun getDetailOne() {
        HttpClient.postJson("index/private/courseDetilsOne")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", courseId)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<CourseDetailBean>() {
                override fun onBizSuccess(baseBean: BaseBean<CourseDetailBean>) {
                    println("COURSE_DETAIL_ONE :${Gson().toJson(baseBean.data)}")
                    courseDetailBean = baseBean.data!!
                    setBaseDetailView()
                    getDetailTwo()
                }

                override fun onBizError(baseBean: BaseBean<CourseDetailBean>?) {
                }

            })
    }

    /**
     * courseStudyDetailBean is set before setConponInfo reads it. Any code that reads it earlier
     * finds it uninitialised.
     */
    private fun getDetailTwo() {
        HttpClient.postJson("index/private/courseDetilsTwo")
            .content(
                HttpClient.jsonBuilder()
                    .addParam("courseId", courseId)
                    .build()
            )
            .build()
            .execute(object : NetworkCallback<CourseStudyDetailBean>() {
                override fun onBizSuccess(baseBean: BaseBean<CourseStudyDetailBean>) {
                    println("COURSE_DETAIL_TWO:${Gson().toJson(baseBean.data)}")

                    courseStudyDetailBean = baseBean.data!!
                    setConponInfo()
                }

                override fun onBizError(baseBean: BaseBean<CourseStudyDetailBean>?) {

                }

            })
    }

    /**
     * Set by setConponInfo as either the full price or the price after the coupon.
     */
    private var orderPrice:String = "0"
    @SuppressLint("CheckResult")
    private fun createOrder(couponId: String) {
        // Sends the course id, coupon id and orderPrice. On success it reloads everything, but,
        // unlike paySuccessRefreshData, it does not add the course to the bookcase.
        PaymentUtils.createOrder(this,
            courseId.toString(),
            couponId,
            orderPrice,object : PaymentUtils.PayCallback {
                override fun onSuccess() {
                    ToastUtils.show("支付成功")
                    initData()
                }
                override fun onFailed() {
                    ToastUtils.show("支付失败")
                }
            }, PaymentUtils.CREATE_ORDER_COURSE)
    }

    /**
     * The bookcase add is sent only when the course is not already there.
     */
    private fun paySuccessRefreshData() {
        //刷新数据
        if (!fromBookCase) {
            addBookRequest()
        }
        initData()
    }

    //上报学习时长
    var startStudyTime = System.currentTimeMillis()
    /**
     * Reports the whole seconds since the activity was created. For example, 125400 ms gives 125,
     * and anything under 1000 ms is not sent.
     */
    private fun addStudyTime() {
        val studyCount = ((System.currentTimeMillis() - startStudyTime) / 1000).toInt()
        if (studyCount > 0) {
            HttpClient.postJson("index/private/updateStudyTimeCount")
                .content(
                    HttpClient.jsonBuilder()
                        .addParam("time", studyCount)
                        .addParam("category", "2")
                        .addParam("objectId", courseId)
                        .build()
                )
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    }

                    override fun onBizError(baseBean: BaseBean<Any>?) {
                    }

                })
        }

    }

    /**
     * The title bar comes from the layout's own title_bar view, so the base class bar is turned
     * off.
     */
    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_tutorials_book
    }
    //生命周期
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must pair with the unregister in onDestroy so that dialogEvent can receive RefreshEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Study time is sent when the activity is destroyed, so it covers the whole stay,
        // including time spent paused.
        addStudyTime()
    }

    override fun onPause() {
        super.onPause()
        // Stops any video the player is running whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }


    override fun onBackPressed() {
        // If the video player handles the back action itself, the activity is not closed.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
