/*
 * Shows one course's detail screen and runs its study, trial and purchase flow. initData starts a
 * chain of calls: getDetailOne fills courseDetailBean, then setBaseDetailView fills the header and
 * opens the default lesson, then getDetailTwo fills courseStudyDetailBean, then setConponInfo sets
 * up the buy, coupon or free-subscribe bar, and last setTabLayoutView builds the catalogue and
 * intro tabs. The chain must keep this order, because setConponInfo reads the bookPrice and
 * nodeAllList that setBaseDetailView sets. Lesson taps from the catalogue go through nodeClick,
 * which checks the trial limit and keeps currentTryTimes and currentNode. It also reports the
 * progress of the lesson being left. A payment or a VIP exchange runs initData again to reload
 * everything.
 */
package com.jalvitra.app.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.activity.lesson.PicLessonAdapter
import com.jalvitra.app.activity.lesson.PicLessonFullScreenActivity
import com.jalvitra.app.activity.pay.PayActivity
import com.jalvitra.app.adpter.SimpleViewPagerAdapter
import com.jalvitra.app.base.BaseActivity
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.AliyunVideoPlayInfo
import com.jalvitra.app.bean.CourseDetailBean
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.bean.CourseStudyDetailBean
import com.jalvitra.app.bean.CourseTryStudyBean
import com.jalvitra.app.dialog.ShareDialog
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.fragment.BooksClassFragment
import com.jalvitra.app.fragment.BooksIntroFragment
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
import com.jalvitra.app.widget.JzvdStdSpeed
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus

/**
 * 教材详情
 */
class TeachingBookActivity : BaseActivity() {

    /**
     * Read from the "id" extra in initData and sent in most requests. getDetailOne, getDetailTwo
     * and getTryStudyInfo read the same extra directly instead of this field.
     */
    var courseId = 0
    /**
     * When greater than zero, it replaces the server's studyPointId, so it picks the lesson opened
     * first.
     */
    var sPointId = 0
    /**
     * Starts from the intent extra, but setConponInfo overwrites it with the server's isBookAdded.
     * The bookcase add and remove callbacks also flip it. It decides which bookcase dialog is
     * shown.
     */
    var fromBookCase = false
    /**
     * Compared with node.ifStudy in nodeClick. Only a node still at this value counts toward the
     * trial counter.
     */
    private var statusNone = 0          // 未学习
    private val statusStudied = 1       // 已学习
    /**
     * Both lateinit beans are set only in the success callbacks of getDetailOne and getDetailTwo.
     * The view-filling methods that read them must not run before those callbacks.
     */
    lateinit var courseDetailBean: CourseDetailBean
    lateinit var courseStudyDetailBean: CourseStudyDetailBean
    /**
     * The lesson open now. saveStudyProgress reports it before a switch and on destroy, and its
     * parentId is set when the default lesson is found.
     */
    var currentNode: CourseNodeBean? = null
    /**
     * Set at the end of setBaseDetailView, after the default lesson is marked. setConponInfo hands
     * it to the catalogue tab.
     */
    var nodeAllList: List<CourseNodeBean>? = null

    /**
     * Parsed from the detail price. A value of 0.0 makes setConponInfo treat the course as already
     * bought.
     */
    var bookPrice = 0.0

    /**
     * The titles must match the order of fragmentList: catalogue first, then intro.
     */
    private var slidingTabTitles = arrayOf("课程目录", "课程介绍")
    private var fragmentList: ArrayList<BaseFragment> = ArrayList()
    /**
     * One instance is kept across reloads, so addStudyRecordDirectory can push progress updates
     * into it after a reload.
     */
    val courseListFragment = BooksClassFragment()

    /**
     * Set only to true, in the bought branch of setConponInfo. When true, hasPermission lets every
     * lesson through and the trial info is not queried again after a progress upload.
     */
    var isBuy = false
    private var tryStudyBean: CourseTryStudyBean? = null
    /**
     * -1 means the count is not seeded yet. Only the first trial-info response copies the server
     * counts; later responses keep the local count that nodeClick raises. Example: the server
     * returns userTryCount 1 and courseTryCount 3, so the label shows 1/3, and tapping an
     * unstudied lesson shows 2/3.
     */
    private var currentTryTimes = -1    // 当前试听课程数
    /**
     * Stays 0 until trial info arrives. While tryStudyBean is null, hasPermission does not use it.
     */
    private var totalFreeTimes = 0
    /**
     * Shared in place of coverImage when it is not empty.
     */
    var shareFile = ""
    var startStudyTime = System.currentTimeMillis()

    /**
     * coverImage is filled from the detail thumbnail only while it is still empty. shareTitle
     * falls back to a fixed name when the detail has none.
     */
    var coverImage: String? = ""
    var shareTitle: String? = ""
    /**
     * Amount passed to PaymentUtils.createOrder. setConponInfo sets it to the coupon price or the
     * full price.
     */
    private var orderPrice = "0"  //购买金额

    /**
     * Wires the title bar: the back button goes through onBackPressed so the player can consume
     * it, and the bookcase icon and label both open the same dialog.
     */
    override fun initView() {
        resetStatusBar()
        // The density is only printed, not used.
        val density: Float = resources.displayMetrics.density
        println("竖屏屏幕密度：" + density)
        mBinding.findViewById<View>(R.id.title_bar)
            .findViewById<ImageView>(R.id.widget_titlebar_btn_back)
            .setOnClickListener { onBackPressed() }

        mBinding.findViewById<View>(R.id.title_bar)
            .findViewById<ImageView>(R.id.book_add_iv)
            .setOnClickListener { addRemovebookDialog() }

        mBinding.findViewById<View>(R.id.title_bar)
            .findViewById<TextView>(R.id.book_add_tv)
            .setOnClickListener { addRemovebookDialog() }
        // The share URL is the course URL base followed by the id; for example, id 42 gives
        // courseUrl + "42". The share icon becomes visible only after getShareUrl returns data.
        mBinding.findViewById<ImageView>(R.id.share_iv).setOnClickListener {
            val url = H5Urls.courseUrl + courseId.toString()
            ShareDialog.showDialog(
                supportFragmentManager,
                if (TextUtils.isEmpty(shareFile)) coverImage else shareFile,
                url,
                shareTitle
            )
        }
    }


    /**
     * Posts the video id and hands the returned play info to callback. On a business error it
     * shows the server message if there is a bean. If data is null, callback never runs, so the
     * player is never set up.
     */
    private fun getAliyunAuth(videoId: String, callback:(AliyunVideoPlayInfo)->Unit ) {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("videoId", videoId)
            .build()
        HttpClient.postJson("upload/public/getPlayInfoWithOptions")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<AliyunVideoPlayInfo>(){
                override fun onBizError(baseBean: BaseBean<AliyunVideoPlayInfo>?) {
                    baseBean?.let {
                        ToastUtils.show(baseBean.msg)
                    }
                }

                override fun onBizSuccess(baseBean: BaseBean<AliyunVideoPlayInfo>) {
                   baseBean.data?.let{
                       callback(it)
                   }
                }
            })
    }

    /**
     * The dialog wording and its right-button action follow fromBookCase: remove when the course
     * is on the bookcase, add otherwise.
     */
    private fun addRemovebookDialog() {
        if (fromBookCase) {
            CustomDialog(
                "把课程从书架移除?",
                "忽略",
                "移除",
                onClickRightButton = { removeBookRequest() }
            ).show(supportFragmentManager, "tag")
        } else {
            CustomDialog(
                "把课程添加到书架，方便下次查看",
                "忽略",
                "存入",
                onClickRightButton = { addBookRequest() }
            ).show(supportFragmentManager, "tag")
        }
    }

    /**
     * On success it flips fromBookCase and the label to "remove" and posts LoginUserEvent(3) for
     * EventBus subscribers. Errors are ignored here.
     */
    private fun addBookRequest() {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .build()
        HttpClient.postJson("index/private/addBookcase")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {}

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    fromBookCase = true
                    mBinding.findViewById<TextView>(R.id.book_add_tv).text = "移除书架"
                    EventBus.getDefault().post(LoginUserEvent(3))
                }
            })
    }

    /**
     * Mirror of addBookRequest: on success it clears fromBookCase, sets the label back to "add"
     * and posts the same event code.
     */
    private fun removeBookRequest() {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .build()
        HttpClient.postJson("index/private/deleteBookcase")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {}
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    ToastUtils.show(baseBean.msg)
                    fromBookCase = false
                    mBinding.findViewById<TextView>(R.id.book_add_tv).text = "加入书架"
                    EventBus.getDefault().post(LoginUserEvent(3))
                }
            })
    }


    /**
     * Stamps ifPay on every child lesson from isBuy before serialising, so this must run after
     * setConponInfo has decided isBuy. A null list puts no "list" argument in the bundle. If
     * detils is null, the courseId argument becomes the text "null".
     */
    private fun setTabLayoutView(courseList: List<CourseNodeBean>?) {
        courseList?.forEach {
            it.list?.forEach { child ->
                child.ifPay = if (isBuy) 1 else 0
            }
        }

        var bundle = Bundle()
        if (courseList != null) {
            bundle.putString("list", Gson().toJson(courseList))
        }
        bundle.putString("courseId", courseDetailBean?.detils?.courseId.toString())
        courseListFragment.arguments = bundle
        // Built anew on each load (initData runs again after a payment or an exchange).
        fragmentList.clear()
        fragmentList.add(courseListFragment)

        var booksIntro = BooksIntroFragment()
        bundle = Bundle()
        bundle.putString("content", courseDetailBean.detils?.content)
        booksIntro.arguments = bundle
        fragmentList.add(booksIntro)

        // Turns off nested scrolling on the pager.
        mBinding.findViewById<ViewPager>(R.id.viewpager).isNestedScrollingEnabled = false

        // A new adapter is built on each load over the freshly rebuilt fragmentList.
        mBinding.findViewById<ViewPager>(R.id.viewpager).adapter =
            SimpleViewPagerAdapter(
                supportFragmentManager,
                slidingTabTitles,
                fragmentList
            )
        // The tab strip is bound after the adapter is set, so it sees the new pages.
        mBinding.findViewById<SlidingTabLayout>(R.id.slide_tab_layout).setViewPager(

            mBinding.findViewById<ViewPager>(
                R.id.viewpager
            )
        )

    }

    /**
     * Fills the header from courseDetailBean and opens the default lesson. The banner field is a
     * comma-separated list; for example, "a.jpg,b.jpg" gives two slides.
     */
    fun setBaseDetailView() {
        val detail = courseDetailBean.detils
        val list = detail?.banner?.split(",")
        list?.let {
            startBanner(it)
        }

        if (TextUtils.isEmpty(coverImage)) {
            coverImage = detail?.thumbnail
        }
        shareTitle = detail?.name ?: "示例教材"
        mBinding.findViewById<TextView>(R.id.tv_book_name).text = detail?.name
        mBinding.findViewById<TextView>(R.id.tv_book_course).text = detail?.suject
        var semesterStr: String? = null
        // Maps semester codes 1, 2 and 0 to first, second and full term. Any other code is shown
        // raw after the grade; for example, grade G with semester "3" shows "G3".
        detail?.semester?.let {
            semesterStr = when (it) {
                "1" -> "上学期"
                "2" -> "下学期"
                "0" -> "全学期"
                else -> null
            }
        }

        mBinding.findViewById<TextView>(R.id.tv_book_grade).apply {
            text = if (semesterStr != null) {
                "${detail?.grade}${semesterStr}"
            } else {
                "${detail?.grade}${detail?.semester ?: ""}"
            }
        }

        mBinding.findViewById<TextView>(R.id.tv_book_version).text = detail?.edition ?: ""
        mBinding.findViewById<TextView>(R.id.tv_book_year).text = detail?.years
        // The salesFalse value is shown as the number of learners.
        val persons = "${detail?.salesFalse}人在学习"
        mBinding.findViewById<TextView>(R.id.tv_book_study_persons).text = persons
        detail?.price?.let {
            bookPrice = it.toDouble()
        }
        // Example: pointCount 20 and updatePointCount 12 show "共20讲，已更新12讲".
        val classTime = "共${courseDetailBean.pointCount}讲，已更新${courseDetailBean.updatePointCount}讲"
        mBinding.findViewById<TextView>(R.id.tv_book_class).text = classTime

        // 设置默认课程
        courseDetailBean.let { bean ->
            detail?.let {
                // A lesson id from the intent wins over the server's last studied point.
                if (sPointId > 0) {
                    bean.studyPointId = sPointId
                }
                // Two-level search over chapters and their points. The match is checked and its
                // chapter opened, and the chapter id is kept as parentId, which the progress
                // upload sends later. Category "1" plays video and "2" shows a picture lesson.
                // With no match, currentNode is left as it was and the banner stays.
                if (bean.studyPointId > 0) {
                    bean.list?.forEach { chapter ->
                        chapter.list?.forEach { point ->
                            if (point.id == bean.studyPointId) {

                                currentNode = point
                                currentNode?.parentId = chapter.id
                                point.isChecked = true

                                chapter.isOpen = true
                                currentNode?.let { pointNode ->
                                    if (pointNode.category == "1") {
                                        // studyBili is the stored study percentage, passed on to
                                        // the player.
                                        setVideoView(pointNode.aliyunVideoId,pointNode.name,pointNode.studyBili!!)
                                    } else if (pointNode.category == "2") {
                                        setPicLesson(pointNode)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Assigned after the marking above, so the catalogue shows the checked lesson and the
        // opened chapter.
        nodeAllList = courseDetailBean.list
    }

    /**
     * A free course is forced to bought. An unbought course fetches trial info and shows either a
     * coupon price or the full price. Example: price 30 with a 10 coupon gives lastPrice 20 and
     * orderPrice "20.0"; a 50 coupon gives -20, which is raised to 0.01.
     */
    fun setConponInfo() {
        if (bookPrice == 0.0) {
            courseStudyDetailBean.ifBuy = 1
        }
        courseStudyDetailBean.ifBuy.let { ifBuy ->
            if (ifBuy < 1) {
                // 查询试学进度
                getTryStudyInfo()
                courseStudyDetailBean.coupon?.let { coupon ->
                    mBinding.findViewById<View>(R.id.vip_layout).visibility = View.VISIBLE
                    mBinding.findViewById<View>(R.id.vip_layout).findViewById<LinearLayout>(R.id.layout_coupon)
                        .visibility = View.VISIBLE
                    // The coupon label truncates the amount; for example, 9.9 shows as 9.
                    mBinding.findViewById<View>(R.id.vip_layout).findViewById<TextView>(R.id.tv_coupon_vip).text =
                        "${coupon.discountAmount!!.toDouble().toInt()}元优惠券"

                    var lastPrice =
                        bookPrice - coupon.discountAmount?.toDouble()!!
                    lastPrice = if (lastPrice > 0) lastPrice else 0.01
                    orderPrice = lastPrice.toString()
                    mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.VISIBLE

                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =
                        View.GONE
                    mBinding.findViewById<View>(R.id.layout_subscribe)
                        .findViewById<LinearLayout>(R.id.btn_coupon_buy).visibility = View.VISIBLE
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<TextView>(R.id.tv_last_price).text =
                        "劵后购买（¥" + DataUtil.getPriceText(lastPrice) + " )"
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<TextView>(R.id.tv_price).apply {
                        text = " ¥${DataUtil.getPriceText(bookPrice)}"
                    }

                    // 使用优惠券下单
                    mBinding.findViewById<View>(R.id.vip_layout).findViewById<LinearLayout>(R.id.layout_coupon)
                        .setOnClickListener {
                            createOrder(courseStudyDetailBean.coupon?.couponId ?: "")
                        }
                } ?: kotlin.run {
                    mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.VISIBLE
                    // 立即订阅
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =
                        View.VISIBLE
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy)
                        .text = "立即订阅(¥${DataUtil.getPriceText(bookPrice)})"
                    orderPrice = bookPrice.toString()
                }

                // Runs after the coupon or plain branch, so its visibility settings win. Both paid
                // buttons are hidden and the free-subscribe button shows the remaining VIP order
                // count.
                if (courseStudyDetailBean.ifVipOrder > 0) {
                    // vip用户免费订阅
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy).visibility =
                        View.GONE
                    mBinding.findViewById<View>(R.id.layout_subscribe)
                        .findViewById<LinearLayout>(R.id.btn_coupon_buy).visibility = View.GONE
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy).visibility =
                        View.VISIBLE
                    mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy).text =
                        "免费订阅(${courseStudyDetailBean.vipOrderCount})"
                }
                // The exchange needs a logged-in user and a cached VIP order. After confirmation
                // it spends that order's number through chooseBook.
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_free_buy)
                    .setOnClickListener {
                        if (!UserCenter.isLogin() || MMKVUtils.getVipOrder() == null) {
                            ToastUtils.show("会员订单数据有误")
                        } else
                            CustomDialog("是否要兑换该课程？", "取消", "确认", onClickRightButton = {
                                val vipOrder = MMKVUtils.getVipOrder()
                                chooseBook(vipOrder!!.orderNumber)
                            }).show(supportFragmentManager, "tag")
                    }

                // Both paid buttons order with the coupon id when one exists, or with ""
                // otherwise.
                mBinding.findViewById<View>(R.id.layout_subscribe).findViewById<Button>(R.id.btn_buy)
                    .setOnClickListener {
                        createOrder(courseStudyDetailBean.coupon?.couponId ?: "")
                    }

                mBinding.findViewById<View>(R.id.layout_subscribe)
                    .findViewById<LinearLayout>(R.id.btn_coupon_buy).setOnClickListener {
                        createOrder(courseStudyDetailBean.coupon?.couponId ?: "")
                    }

            } else {
                // Bought, including free courses: both the offer and subscribe bars are hidden.
                isBuy = true
                mBinding.findViewById<View>(R.id.vip_layout).visibility = View.GONE
                mBinding.findViewById<View>(R.id.layout_subscribe).visibility = View.GONE
            }
        }

        courseStudyDetailBean.let {
            // The server's bookcase flag replaces the one passed in the intent.
            fromBookCase = it.isBookAdded > 0
            if (fromBookCase) {
                mBinding.findViewById<TextView>(R.id.book_add_tv).text = "移除书架"
            } else {
                mBinding.findViewById<TextView>(R.id.book_add_tv).text = "加入书架"
            }
        }


        // Built last, so the ifPay stamps reflect the isBuy just decided.
        setTabLayoutView(nodeAllList)
    }

    /**
     * Exchanges the given VIP order for this course. On success it posts events 2 and 3 and then
     * goes through paySuccessRefreshData, which adds the course to the bookcase if needed and
     * reloads.
     */
    fun chooseBook(ordernum: String?) {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("orderNumber", ordernum ?: "")
            .addParam("objectIds",courseId)
            .build()
        HttpClient.postJson("my/private/chooseCourse")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {}

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    EventBus.getDefault().post(LoginUserEvent(2))
                    EventBus.getDefault().post(LoginUserEvent(3))
                    ToastUtils.show("课程兑换成功")
                    paySuccessRefreshData()
                }
            })
    }

    /**
     * Missing extras default to 0 and false. The detail chain and the share query run
     * independently. Running it again after payment does not reset currentTryTimes, so the trial
     * count is not reseeded.
     */
    override fun initData() {
        courseId = intent?.getIntExtra("id", 0) ?: 0
        sPointId = intent?.getIntExtra("pointId", 0) ?: 0
        fromBookCase = intent?.getBooleanExtra("fromBookCase", false) ?: false

        getDetailOne()
        getShareUrl()
    }

    /**
     * Called only from the unbought branch of setConponInfo and after progress uploads while not
     * bought.
     */
    private fun getTryStudyInfo() {
        val jsonObject = intent?.let {
            HttpClient.jsonBuilder()
                .addParam("courseId", it.getIntExtra("id", 0))
                .build()
        }
        HttpClient.postJson("index/private/getCourseTrialLearn")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<CourseTryStudyBean>() {
                override fun onBizError(baseBean: BaseBean<CourseTryStudyBean>?) {}

                override fun onBizSuccess(baseBean: BaseBean<CourseTryStudyBean>) {
                    println("COURSE_DETAIL:${Gson().toJson(baseBean.data)}")
                    // Setting tryStudyBean makes hasPermission start enforcing the trial limit.
                    tryStudyBean = baseBean.data as CourseTryStudyBean

                    val tryCount = tryStudyBean?.courseTryCount!!
                    // With a course trial count of zero, the trial bar is left as it was.
                    if (tryCount > 0) {

                        mBinding.findViewById<View>(R.id.vip_layout).visibility = View.VISIBLE
                        mBinding.findViewById<View>(R.id.vip_layout).findViewById<Button>(R.id.btn_study_course)
                            .visibility =
                            View.VISIBLE
                        if (currentTryTimes < 0) {
                            currentTryTimes = tryStudyBean?.userTryCount ?: 0
                            totalFreeTimes = tryStudyBean?.courseTryCount ?: 0
                        }
                        mBinding.findViewById<View>(R.id.vip_layout).findViewById<Button>(R.id.btn_study_course).text =
                            "已试听${currentTryTimes}/${totalFreeTimes}节，购买后解锁全部课程"

                    }
                }
            })
    }


    /**
     * Shows the fallback text only when the error carries no message. When it succeeds, it starts
     * the rest of the chain.
     */
    private fun getDetailOne() {
        val jsonObject = intent?.let {
            HttpClient.jsonBuilder()
                .addParam("courseId", it.getIntExtra("id", 0))
                .build()
        }
        HttpClient.postJson("index/private/courseDetilsOne")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<CourseDetailBean>() {
                override fun onBizError(baseBean: BaseBean<CourseDetailBean>?) {
                    if (baseBean?.msg == null) {
                        ToastUtils.show("课程信息查询失败")
                    }
                }

                override fun onBizSuccess(baseBean: BaseBean<CourseDetailBean>) {
                    println("COURSE_DETAIL_ONE :${Gson().toJson(baseBean.data)}")
                    // The bean is assigned before setBaseDetailView, and getDetailTwo runs only
                    // after it, so setConponInfo sees bookPrice and nodeAllList.
                    courseDetailBean = baseBean.data as CourseDetailBean
                    setBaseDetailView()
                    getDetailTwo()
                }
            })
    }

    private fun getDetailTwo() {
        val jsonObject = intent?.let {
            HttpClient.jsonBuilder()
                .addParam("courseId", it.getIntExtra("id", 0))
                .build()
        }
        HttpClient.postJson("index/private/courseDetilsTwo")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<CourseStudyDetailBean>() {
                override fun onBizError(baseBean: BaseBean<CourseStudyDetailBean>?) {
                }

                // setConponInfo starts only after this bean is assigned. If this call fails, the
                // buy bar and tabs are not built.
                override fun onBizSuccess(baseBean: BaseBean<CourseStudyDetailBean>) {
                    println("COURSE_DETAIL_TWO:${Gson().toJson(baseBean.data)}")
                    courseStudyDetailBean = baseBean.data as CourseStudyDetailBean
                    setConponInfo()
                }
            })
    }

    /**
     * The returned data is only checked for null; it decides whether the share icon appears.
     */
    private fun getShareUrl() {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("category", "1")
            .build()
        HttpClient.postJson("login/public/getShareUrl")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {}

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    if (baseBean.data != null) {
                        mBinding.findViewById<ImageView>(R.id.share_iv).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Sends the course id, the coupon id (possibly ""), orderPrice and the course order type.
     * Success reloads through initData; unlike the exchange path, it does not add the course to
     * the bookcase.
     */
    private fun createOrder(couponId: String) {
        PaymentUtils.createOrder(this, courseId.toString(), couponId,
            orderPrice, object : PaymentUtils.PayCallback {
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
     * Opens the pay screen for an existing order number.
     */
    private fun payOrder(ordernum: String) {
        PayActivity.launch(ordernum, this)
    }

    /**
     * Adds to the bookcase first, only if the course is not already on it, then reloads every
     * section.
     */
    private fun paySuccessRefreshData() {
        if (!fromBookCase) {
            addBookRequest()
        }
        initData()
    }


    /**
     * Swaps the banner for a 16:9 player and fetches the play URL, using the first playInfo entry.
     * The listener reports a play record. Any exception, such as an empty playInfo list, is only
     * printed.
     */
    fun setVideoView(videoid: String?,videoName: String?, studyBili: Int) {
        mBinding.findViewById<Banner<*,*>>(R.id.course_banner).visibility = View.GONE
        mBinding.findViewById<Banner<*,*>>(R.id.course_banner).stop()
        mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).visibility = View.VISIBLE
        mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).widthRatio = 16
        mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).heightRatio = 9
        videoid?.let{
            getAliyunAuth(it){
                try{
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video)
                        .setUp(it.playInfoList.playInfo[0].playURL,videoName)
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setListener {
                        addVideoPlayStudy()
                    }
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).startVideo()
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setPlayFromLastestPosition(true)
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setStudyBili(studyBili)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fire-and-forget play record for the course, triggered through the player listener.
     */
    private fun addVideoPlayStudy(){
        val json = HttpClient.jsonBuilder()
            .addParam("objectId", courseId)
            .build()
        HttpClient.postJson("index/private/addVideoPlayRecord")
            .content(json)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                }
            })
    }

    /**
     * Reads a frame at the retriever's default time and releases the retriever after taking the
     * frame.
     */
    fun getVideoThumb(path: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        return media.frameAtTime.also { media.release() }
    }

    /**
     * Each banner URL is loaded through GlideUtils with a placeholder drawable, and then the
     * banner starts.
     */
    private fun startBanner(list: List<String>) {
        mBinding.findViewById<Banner<String, BannerImageAdapter<String>>>(R.id.course_banner)
            .setAdapter(object : BannerImageAdapter<String>(list) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    GlideUtils.loadImage(
                        holder.itemView as ImageView, data, R.drawable.shape_image_placeholder, 0
                    )
                }
            }).start()
    }

    /**
     * Logs the response data on success. It is sent from onDestroy for the lesson open at that
     * time.
     */
    private fun addStudy(pointId: String) {
        val json = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .addParam("pointId", pointId)
            .build()
        HttpClient.postJson("index/private/addStudyRecord")
            .content(json)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("addStudy  ${Gson().toJson(baseBean.data)}")
                }
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })
    }

    /**
     * Whole seconds since the activity was created; for example, 125,400 ms sends 125. Stays of
     * under one second are not sent.
     */
    private fun addStudyTime(){
        val studyTime = (((System.currentTimeMillis() - startStudyTime) / 1000)).toInt()
        if(studyTime > 0){
            val json = HttpClient.jsonBuilder()
                .addParam("time",studyTime)
                .addParam("category","1")
                .addParam("objectId",courseId)
                .build()
            HttpClient.postJson("index/private/updateStudyTimeCount")
                .content(json)
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizError(baseBean: BaseBean<Any>?) { }
                    override fun onBizSuccess(baseBean: BaseBean<Any>) { }
                })
        }
    }

    /**
     * Allows a lesson if the course is bought, if trial info has not arrived yet, if the lesson is
     * already studied, or if trials remain. Example: at 3/3, a new unstudied lesson is refused,
     * but a studied one still opens.
     */
    private fun hasPermission(node: CourseNodeBean): Boolean =
        isBuy || tryStudyBean == null ||
                node.ifStudy == statusStudied || currentTryTimes < totalFreeTimes

    /**
     * saveStudyProgress runs before currentNode changes, so it reports the lesson being left. Only
     * a different, unstudied lesson counts as a trial, and the count is capped at totalFreeTimes;
     * for example, with a total of 0 it never goes above 0.
     */
    fun nodeClick(node: CourseNodeBean) {
        if (!hasPermission(node)) {
            ToastUtils.show("已达到试学次数，请订阅")
            return
        }
        saveStudyProgress()
        if (currentNode != node && node.ifStudy == statusNone) {
            currentTryTimes++
            if(currentTryTimes > totalFreeTimes){
                currentTryTimes = totalFreeTimes
            }
            mBinding.findViewById<View>(R.id.vip_layout).findViewById<Button>(R.id.btn_study_course).text =
                "已试听${currentTryTimes}/${totalFreeTimes}节，购买后解锁全部课程"
        }
        // Marked studied locally, so tapping it again does not count as another trial.
        node.ifStudy = statusStudied
        currentNode = node
        // Plays only when the node is a video with a non-blank videoUrl, but the play URL comes
        // from aliyunVideoId.
        if (node.category == "1" && !node.videoUrl.isNullOrBlank()) {
            mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).visibility = View.VISIBLE
            mBinding.findViewById<Banner<*,*>>(R.id.course_banner).visibility = View.GONE
            mBinding.findViewById<View>(R.id.include_pic_lesson).visibility = View.GONE
            getAliyunAuth(node.aliyunVideoId){
                try {
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video)
                        .setUp(it.playInfoList.playInfo[0].playURL, node.name)
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setListener {
                        addVideoPlayStudy()
                    }
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setPlayFromLastestPosition(true)
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).setStudyBili(currentNode?.studyBili!!)
                    mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).startVideo()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("视频报错啦")
                }
            }
        }

        if (node.category == "2") {
            setPicLesson(node)
        }
    }

    /**
     * Only video lessons are reported. A progress of 0 is sent as 1, so an opened lesson never
     * reports zero. The value sent is the player progress bar's position.
     */
    private fun saveStudyProgress() {
        currentNode?.let { node ->
            val studyBilibar = mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).progressBar

            val bili = if(studyBilibar.progress == 0) 1 else studyBilibar.progress
            if (node.category == "1") {
                addStudyRecordDirectory(node.parentId, node.id, bili)
            }
        }
    }


    /**
     * Uploads one lesson's progress. On success it rechecks trial info while not bought. It then
     * gives the catalogue a node holding only the id and studyBili, and refreshes that row.
     */
    private fun addStudyRecordDirectory(parentId: Int, pointId: Int, studyBili: Int) {
        val jsonObject = HttpClient.jsonBuilder()
            .addParam("courseId", courseId)
            .addParam("parentId", parentId)
            .addParam("pointId", pointId)
            .addParam("studyBili", studyBili)   // 学习百分比
            .build()
        HttpClient.postJson("index/private/submitStudyRecordDirectory")
            .content(jsonObject)
            .build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizError(baseBean: BaseBean<Any>?) {
                }

                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    if (!isBuy) {
                        getTryStudyInfo()
                    }

                    // 上传进度完成后，更新该节点进度并刷新目录
                    val bean = CourseNodeBean()
                    bean.id = pointId
                    bean.studyBili = studyBili
                    courseListFragment.refreshItemNode = bean
                    courseListFragment.refreshPage()
                }
            })
    }

    /**
     * Shows the picture-lesson view instead of the player and banner. Empty entries are dropped
     * from the comma list; for example, "a.png,,b.png," gives two images. Exceptions from building
     * the list are swallowed.
     */
    private fun setPicLesson(courseNodeBean: CourseNodeBean?) {
        if (courseNodeBean == null) {
            return
        }
        mBinding.findViewById<JzvdStdSpeed>(R.id.jz_video).visibility = View.GONE
        mBinding.findViewById<Banner<*,*>>(R.id.course_banner).visibility = View.GONE
        mBinding.findViewById<View>(R.id.include_pic_lesson).visibility = View.VISIBLE

        val list = courseNodeBean.videoUrl.split(",").filter { it.isNotEmpty() }
        // 设置数据
        if (list.isNotEmpty()) {
            try {
                setPicListData(list)
            } catch (e: Exception) {

            }
        } else {
            ToastUtils.show("图片列表为空")
        }
    }

    /**
     * Needs a non-empty list, which setPicLesson checks, because the first image is selected and
     * shown large. Tapping a thumbnail loads it into the large view, and the full-screen button
     * opens the whole list.
     */
    private fun setPicListData(picArray: List<String>) {
        var picList = arrayListOf<PicLessonAdapter.PicLessonBean>()
        picArray.forEach {
            picList.add(PicLessonAdapter.PicLessonBean(it, false))
        }
        picList[0].apply {
            selected = true
        }
        Glide.with(this).load(picList[0].imgUrl)
            .into(mBinding.findViewById<ImageView>(R.id.pic_lesson_iv_big))

        mBinding.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PicLessonAdapter(picList)
        mBinding.findViewById<RecyclerView>(R.id.pic_lesson_recyclerview).adapter = adapter
        adapter.setListener {
            Glide.with(this).load(it).into(mBinding.findViewById<ImageView>(R.id.pic_lesson_iv_big))
        }

        mBinding.findViewById<TextView>(R.id.pic_lesson_full_screen).setOnClickListener {
            PicLessonFullScreenActivity.launch(picList, this)
        }
    }

    /**
     * Releases every player when the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    /**
     * Jzvd.backPress returns true when the player used the back press itself, so the activity only
     * closes when it returns false.
     */
    override fun onBackPressed() {
        if(Jzvd.backPress()){
            return
        }
        super.onBackPressed()
    }



    /**
     * Sends the study time first, then the current lesson's progress and its study record. All
     * three are fire-and-forget requests.
     */
    override fun onDestroy() {
        super.onDestroy()
        addStudyTime()
        if (currentNode != null) {
            // 上传课程章节进度
            saveStudyProgress()
            // 添加到学习记录
            currentNode?.let {
                addStudy(it.id.toString())
            }

        }
    }

    /**
     * The layout has its own title_bar, which initView wires up.
     */
    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun layoutId(): Int {
        return R.layout.activity_teaching_book
    }
}
