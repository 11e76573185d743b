/*
 * Shows a bottom-sheet dialog with the answer, the text analysis and the video for one question,
 * chosen from a horizontal list of question nodes under a chapter node, and records study progress
 * on the server. onCreateView fills the chapter label and calls setConponInfo, which either loads
 * trial counts or shows a Next button. It then calls setQuestionNode, which marks the current
 * question, builds the adapter and fetches that question's analysis. Tapping a question or
 * pressing Next follows the same sequence: save progress for the question being left, switch
 * currentNode, fetch the new analysis and call courseNodeRefresh. Picking a chapter through
 * CourseNodeSelectDialog reloads the list through setQuestionNode and also calls
 * courseNodeRefresh. The trial counters currentTryTimes and totalFreeTimes are shared by the click
 * handler and saveStudyProgress.
 */
package com.jalvitra.app.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.adpter.CourseKnowledgeNodeListAdapter
import com.jalvitra.app.bean.AliyunVideoPlayInfo
import com.jalvitra.app.bean.CourseDetailBean
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.bean.CourseStudyDetailBean
import com.jalvitra.app.bean.CourseTryStudyBean
import com.jalvitra.app.bean.QuestionAnalyseWapperBean
import com.jalvitra.app.databinding.DialogQuestionAnalysisTypeSelectBinding
import com.jalvitra.app.event.RefreshEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.util.image.GlideUtils
import com.jalvitra.app.widget.JzvdStdSpeed
import me.jessyan.autosize.utils.ScreenUtils
import org.greenrobot.eventbus.EventBus

/**
 * questionList, chapterNode and currentNode are vars because they are replaced as the user changes
 * chapter or question. courseNodeRefresh receives the chapter and question after each change, and
 * closeFinish runs from onDestroy.
 */
class QuestionAnalysisDialog(
        var questionList: List<CourseNodeBean>,
        var chapterNode: CourseNodeBean,
        var currentNode: CourseNodeBean,
        var courseStudyDetailBean: CourseStudyDetailBean,
        var courseDetailBean: CourseDetailBean,
        var bookPrice: Double,
        var courseId: Int,
        var subscribeFinish: () -> Unit,
        var courseNodeRefresh: (node: CourseNodeBean?, questionNode: CourseNodeBean?) -> Unit,
        var closeFinish: () -> Unit) : HostBoundDialogFragment() {
    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this(listOf(), CourseNodeBean(), CourseNodeBean(), CourseStudyDetailBean(), CourseDetailBean(), 0.0, 0, {}, { _, _ -> }, {})

    /**
     * Assigned in onCreateView. Every later view update, including those inside network callbacks,
     * goes through it.
     */
    lateinit var mBinding: DialogQuestionAnalysisTypeSelectBinding
    lateinit var knowledgeAdapter: CourseKnowledgeNodeListAdapter
    /**
     * -1 means the trial counts have not arrived yet. getTryStudyInfo copies the server's count
     * only while this is negative, so once the dialog starts counting locally, later responses do
     * not overwrite it.
     */
    var currentTryTimes = -1
    /**
     * The number of free trial questions. It stays 0 until getTryStudyInfo succeeds.
     */
    var totalFreeTimes = 0

    companion object {
        /**
         * Here nodeList is the fourth parameter, but it is the first constructor argument.
         * fragmentManager is force-unwrapped, so a null manager throws before anything is shown.
         */
        fun showDialog(fragmentManager: FragmentManager?,
                       chapterNode: CourseNodeBean,
                       currentNode: CourseNodeBean, nodeList: List<CourseNodeBean>,
                       courseStudyDetailBean: CourseStudyDetailBean,
                       courseDetailBean: CourseDetailBean,
                       bookPrice: Double,
                       courseId: Int,
                       subscribeFinish: () -> Unit,
                       courseNodeRefresh: (node: CourseNodeBean?, questionNode: CourseNodeBean?) -> Unit,
                       closeFinish: () -> Unit) {
            val dialog = QuestionAnalysisDialog(
                    nodeList, chapterNode, currentNode,
                    courseStudyDetailBean,
                    courseDetailBean, bookPrice, courseId,
                    subscribeFinish, courseNodeRefresh, closeFinish)
            dialog.show(fragmentManager!!, "tag")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops and releases every player of this class when the dialog goes away, so the video
        // does not keep playing after it closes.
        JzvdStdSpeed.releaseAllVideos()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.dialog_question_analysis_type_select, container, false)
        mBinding = DialogQuestionAnalysisTypeSelectBinding.bind(view)
        // A chapter with parentId 0 shows its name alone. Any other chapter shows "parent/name",
        // for example "Unit 2/Lesson 3". setCourseNodeView repeats this rule.
        if (chapterNode.parentId == 0) {
            mBinding.tvSelectCourseNode.text = chapterNode.name.toString()
        } else {
            mBinding.tvSelectCourseNode.text = chapterNode.parentName + "/" + chapterNode.name
        }

        //设置用户购买信息
        setConponInfo()
        setQuestionNode(questionList)
        // The chapter picker is wired only when the course detail has a node list. The chosen node
        // goes through setCourseNodeView first, and then courseNodeRefresh gets that node together
        // with the current question.
        if (courseDetailBean?.list != null) {
            mBinding.tvSelectCourseNode.setOnClickListener {
                if (chapterNode != null) {
                    CourseNodeSelectDialog.showDialog(
                            activity?.supportFragmentManager,
                            chapterNode,
                            courseDetailBean.list!!) { selectNode ->
                        setCourseNodeView(selectNode)
                        courseNodeRefresh(selectNode, currentNode)
                    }
                }
            }
        }
        return view
    }

    /**
     * Runs in onStart because the dialog's window exists by then. Zero decor padding lets
     * MATCH_PARENT reach both screen edges. The height is 0.6 of the screen height from
     * ScreenUtils, so a 2000 px screen gives a 1200 px sheet anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window

        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = window?.attributes
        val screenSize = ScreenUtils.getScreenSize(activity)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // 高度设置为屏幕的0.6
        lp?.height = (screenSize[1] * 0.6f).toInt()
        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.BottomDialogAnimation
        window?.attributes = lp
        // A ColorDrawable created with no color is transparent, so only the layout's own
        // background is drawn.
        window?.setBackgroundDrawable(ColorDrawable())
    }

    /***
     * 选择目录后显示
     */
    private fun setCourseNodeView(node: CourseNodeBean) {
        // A chapter with no child nodes is rejected with a toast, and chapterNode stays unchanged.
        // Otherwise it becomes the chapter, and its children replace the question list.
        if (node.list == null || node.list!!.isEmpty()) {
            ToastUtils.show(node.parentName + node.name + "没有解析信息")
        } else {
            chapterNode = node
            if (chapterNode.parentId == 0) {
                mBinding.tvSelectCourseNode.text = chapterNode.name.toString()
            } else {
                mBinding.tvSelectCourseNode.text = chapterNode.parentName + "/" + chapterNode.name
            }
            val list = chapterNode.list!!
            setQuestionNode(list)
        }
    }

    /**
     * 横竖屏切换
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the dialog and portrait shows it again. Hiding keeps the fragment, its
        // views and its state, unlike dismissing it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog?.hide()
        } else {
            dialog?.show()
        }
    }

    fun setConponInfo() {
        // A book price of exactly 0.0 counts as bought. This writes ifBuy into the passed-in bean
        // object, so anyone else holding that same object sees the change.
        if (bookPrice == 0.0) {
            courseStudyDetailBean.ifBuy = 1
        }
        if (courseStudyDetailBean != null) {
            // An ifBuy below 1 means trial mode: trial counts are requested and Next is made
            // INVISIBLE, which keeps its space in the layout. In bought mode Next is shown and
            // advances through getNextQuestion.
            if (courseStudyDetailBean.ifBuy < 1) {
                getTryStudyInfo()
                mBinding.layoutNext.visibility = View.INVISIBLE
            } else {
                mBinding.layoutNext.visibility = View.VISIBLE
                mBinding.btnNext.setOnClickListener { view -> getNextQuestion() }
            }
        }
    }

    /**
     * Stores the response as tryStudyBean. The click handler applies the trial limit only while
     * tryStudyBean is non-null, so the limit takes effect once this succeeds. Errors are ignored.
     */
    private fun getTryStudyInfo() {
        HttpClient.postJson("index/private/getCourseTrialLearn")
                .content(HttpClient.jsonBuilder().addParam("courseId", courseId).build())
                .build()
                .execute(object : NetworkCallback<CourseTryStudyBean>() {
                    override fun onBizSuccess(response: BaseBean<CourseTryStudyBean>) {
                        val courseTryStudyBean = response.data
                        val cahceData = "COURSE_DETAIL:" + Gson().toJson(courseTryStudyBean)
                        println(cahceData)
                        courseStudyDetailBean.tryStudyBean = courseTryStudyBean as CourseTryStudyBean
                        // Only the first successful response seeds the counters, because the local
                        // count then becomes 0 or more.
                        if (currentTryTimes < 0) {
                            currentTryTimes = courseTryStudyBean.userTryCount
                            totalFreeTimes = courseTryStudyBean.courseTryCount
                        }
                    }

                    override fun onBizError(response: BaseBean<CourseTryStudyBean>?) {}
                })
    }

    /**
     * Nodes whose directoryId equals chapterNode.id are checked only if their id equals
     * currentNode.id. Any other node is checked only when it is at position 0. For [A dir 5, B dir
     * 5 current, C dir 7] with chapter 5, only B is checked, currentIndex becomes 1 and the list
     * scrolls there.
     */
    fun setQuestionNode(nodeList: List<CourseNodeBean>) {

        var position = 0
        var currentIndex = 0
        nodeList.forEach({ node: CourseNodeBean ->
            if (node.directoryId == chapterNode.id) {
                if (node.id == currentNode.id) {
                    node.isChecked = true
                    currentIndex = position
                } else {
                    node.isChecked = false
                }
            } else {
                node.isChecked = position == 0
            }
            position++
        })
        questionList = nodeList
        // The layout manager is set only on the first call. Later calls, such as after a chapter
        // change, just replace the adapter.
        if (!this::knowledgeAdapter.isInitialized) {
            mBinding.nodeRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        knowledgeAdapter = CourseKnowledgeNodeListAdapter(R.layout.item_course_question_list, nodeList as MutableList<CourseNodeBean>)
        mBinding.nodeRecyclerView.adapter = knowledgeAdapter
        mBinding.nodeRecyclerView.scrollToPosition(currentIndex)
        // Gate for trial users. In trial mode, once tryStudyBean exists, a node not yet studied is
        // refused when currentTryTimes is at least totalFreeTimes. With 3 free tries and a count
        // of 3, a new node is refused. A node with ifStudy 1 always opens.
        knowledgeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val node = nodeList[position]
            if (bookPrice == 0.0) {
                courseStudyDetailBean.ifBuy = 1
            }
            // A count of 0 is raised to 1 before the check below, so the comparison starts from at
            // least 1.
            if (currentTryTimes == 0) {
                currentTryTimes = 1
            }
            if (courseStudyDetailBean.ifBuy < 1 && courseStudyDetailBean.tryStudyBean != null
                    && node.ifStudy != 1 && currentTryTimes >= totalFreeTimes) {
                ToastUtils.show("已达到试学次数，请订阅")
                return@setOnItemClickListener
            }
            // Tapping the question that is already checked does nothing.
            if (!node.isChecked) {
                //目录变化就更新 通知主页面更新
                //目录变化就更新 点击后把对于的目录选中
                node.isChecked = !node.isChecked
                //修改展示数据
                nodeList.forEach { n: CourseNodeBean ->
                    if (n.id != node.id) {
                        n.isChecked = false
                    }
                }
                adapter.notifyDataSetChanged()
                // Runs while currentNode is still the question being left, so the progress-bar
                // value is recorded against that question before the switch.
                saveStudyProgress()
                // Only moving to a different unstudied node uses up a try. The count is capped at
                // totalFreeTimes, so with 3 free tries a count of 2 becomes 3 and stays 3 after
                // that.
                if (currentNode != node && node.ifStudy == 0) {
                    currentTryTimes++
                    if (currentTryTimes > totalFreeTimes) {
                        currentTryTimes = totalFreeTimes
                    }
                }
                // Marking the node studied lets later taps on it skip the trial gate and stops
                // them from counting again.
                node.ifStudy = 1
                currentNode = node
                questionList = nodeList
                getQuestionAnalysis(currentNode.questionId ?: "", currentNode.studyBili)
                //修改记录信息
                courseNodeRefresh(chapterNode, currentNode)
            }
        }
        // Loads the analysis for currentNode on every call to setQuestionNode, whether or not that
        // node was found in the list.
        getQuestionAnalysis(currentNode.questionId ?: "", currentNode.studyBili)
    }

    private fun getNextQuestion() {
        // An empty list leaves nothing to advance to.
        if (questionList.isEmpty()) {
            return
        }
        //获取当前选中题 选择下一个选项 //选择后通知题进度变化
        val list = questionList
        // If currentNode is not in the list, curIndex stays 0 and Next moves to the second entry.
        var curIndex = 0
        var index = 0
        //查找当前题目索引
        for (node in list) {
            if (currentNode.id == node.id) {
                curIndex = index
            }
            index++
        }
        // At the last entry it stops with a toast. For a list of 4 with the current question at
        // index 3, 3 + 1 == 4, so nothing changes.
        if (curIndex + 1 == list.size) {
            ToastUtils.show("已是当前章节最后一题，请切换章节")
            return
        }
        if (curIndex != curIndex + 1) {
            //清空当前选择
            list[curIndex].isChecked = false
            //选择下一题
            list[curIndex + 1].isChecked = true
            // As with a tap on the list: the question left gets its progress, the next one is
            // studied, and the caller hears of it.
            saveStudyProgress()
            //刷新列表数据
            currentNode = list[curIndex + 1]
            currentNode.ifStudy = 1
            questionList = list
            // Hands the same list back to the adapter and redraws it, so the moved check mark
            // shows.
            knowledgeAdapter.setNewInstance(questionList as MutableList<CourseNodeBean>)
            knowledgeAdapter.notifyDataSetChanged()
            getQuestionAnalysis(currentNode.questionId ?: "", currentNode.studyBili)
            courseNodeRefresh(chapterNode, currentNode)
        }
    }

    /**
     * Both answer and parse are HTML rendered through Html.fromHtml. If the response has no
     * question, the previous text and video stay on screen, but the error-book button is still
     * updated from ifErrorBook.
     */
    private fun getQuestionAnalysis(questionId: String, studyBili: Int) {
        HttpClient.postJson("errorbook/private/getQuestionAnalyse")
                .content(HttpClient.jsonBuilder().addParam("questionId", questionId).build())
                .build()
                .execute(object : NetworkCallback<QuestionAnalyseWapperBean>() {
                    override fun onBizSuccess(response: BaseBean<QuestionAnalyseWapperBean>) {
                        val questionAnalyseWapperBean = response.data
                        val cahceData = "QUESTION_ANALYSE:" + Gson().toJson(questionAnalyseWapperBean)
                        println(cahceData)
                        val questionAnalyseBean = if (questionAnalyseWapperBean == null) null else questionAnalyseWapperBean.question
                        if (questionAnalyseBean != null) {
                            mBinding.tvAnswer.text = Html.fromHtml(questionAnalyseBean.correctAnswer)
                            mBinding.tvTextAnalysis.text = Html.fromHtml(questionAnalyseBean.parse)
                            val aliyunVideoId = if (questionAnalyseWapperBean == null) null else questionAnalyseWapperBean.aliyunVideoId
                            val videoTitle = questionAnalyseBean.videoName
                            //加载展示视频
                            setAliyunVideo(aliyunVideoId, videoTitle, mBinding.jzVideo, studyBili)
                        }
                        //更新错题本按钮
                        if (questionAnalyseWapperBean != null) {
                            val ifErrorBook = questionAnalyseWapperBean.ifErrorBook
                            setRemoveErrorBookView(ifErrorBook)
                        }
                    }

                    override fun onBizError(response: BaseBean<QuestionAnalyseWapperBean>?) {}
                })
    }

    /**
     * Makes a second request that turns the video id into play information. The first playInfo
     * entry's URL is used, and any exception during setup, such as an empty list, becomes a toast.
     * With autoStart false, which is the only way it is called here, only the cover image is
     * loaded into the poster.
     */
    private fun setAliyunVideo(videoId: String?, videName: String?, videoView: JzvdStdSpeed, studyBili: Int, autoStart: Boolean = false) {
        if (videoId != null) {
            val body = HttpClient.jsonBuilder().addParam("videoId", videoId).build()
            HttpClient.postJson("upload/public/getPlayInfoWithOptions")
                    .content(body)
                    .build()
                    .execute(object : NetworkCallback<AliyunVideoPlayInfo>() {
                        override fun onBizError(data: BaseBean<AliyunVideoPlayInfo>?) {
                            if (data != null) {
                                ToastUtils.show(data.msg)
                            }
                        }

                        override fun onBizSuccess(data: BaseBean<AliyunVideoPlayInfo>) {
                            val videoInfo = data.data
                            if (videoInfo != null) {
                                try {
                                    videoView.setUp(videoInfo.playInfoList.playInfo[0].playURL, videName)
                                    videoView.showShadow(true)
                                    // The player is given a 16:9 ratio.
                                    videoView.widthRatio = 16
                                    videoView.heightRatio = 9
                                    // Each play event from the player reports a play record for
                                    // the course through addVideoPlayStudy.
                                    videoView.setListener { addVideoPlayStudy() }
                                    if (autoStart) {
                                        videoView.startVideo()
                                    } else {
                                        GlideUtils.loadImage(videoView.posterImageView,
                                                videoInfo.videoBase.coverURL,
                                                R.color.colorPrimaryLight, 0)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ToastUtils.show("视频报错啦")
                                }
                            }

                        }
                    })
        } else {
            ToastUtils.show("视频不存在")
        }
    }

    /**
     * Sends courseId as objectId. The result is ignored in both cases.
     */
    private fun addVideoPlayStudy() {
        HttpClient.postJson("index/private/addVideoPlayRecord")
                .content(HttpClient.jsonBuilder().addParam("objectId", courseId).build())
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizSuccess(data: BaseBean<Any>) {
                    }

                    override fun onBizError(data: BaseBean<Any>?) {}
                })
    }

    /**
     * Records courseId with a point id. It is called only from onDestroy, with the last question's
     * id.
     */
    private fun addStudy(pointId: String) {
        HttpClient.postJson("index/private/addStudyRecord")
                .content(HttpClient.jsonBuilder().addParam("courseId", courseId).addParam("pointId", pointId).build())
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizSuccess(response: BaseBean<Any>) {
                        val boolBaseBean = response.data
                        val cahceData = "addStudy  " + Gson().toJson(boolBaseBean)
                        println(cahceData)
                    }

                    override fun onBizError(response: BaseBean<Any>?) {}
                })
    }

    /**
     * 保存学习进度
     */
    private fun saveStudyProgress() {
        // In trial mode nothing is saved past the limit. At the limit, the question must already
        // be studied. With 3 free tries and a count of 3, a studied question is saved and an
        // unstudied one is skipped.
        if (currentTryTimes > totalFreeTimes) {
            return
        }
        if (currentTryTimes == totalFreeTimes && currentNode!!.ifStudy == 0) {
            return
        }
        // The player's progress-bar value becomes studyBili. progressBar is force-unwrapped, so a
        // missing bar throws.
        val currentProgress = mBinding.jzVideo.progressBar!!.progress
        val parentId = currentNode.parentId
        val directoryId = currentNode.id
        val studyBili = currentProgress
        addStudyRecordDirectory(parentId, directoryId, studyBili)
    }

    /**
     * A studyBili of 0 is sent as 1, and any other value is sent as is, so 0 becomes 1 and 40
     * stays 40. On success a RefreshEvent is posted on the default EventBus so subscribers can
     * reload.
     */
    private fun addStudyRecordDirectory(parentId: Int, pointId: Int, studyBili: Int) {
        HttpClient.postJson("index/private/submitStudyRecordDirectory")
                .content(HttpClient.jsonBuilder()
                        .addParam("courseId", courseId)
                        .addParam("parentId", parentId)
                        .addParam("pointId", pointId)
                        .addParam("studyBili", if (studyBili == 0) 1 else studyBili).build())
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizError(data: com.jalvitra.app.net.BaseBean<Any>?) {
                        println("dialog  baseBean  fail -")
                    }

                    override fun onBizSuccess(data: com.jalvitra.app.net.BaseBean<Any>) {
                        println("dialog  baseBean  success -")
                        EventBus.getDefault().post(RefreshEvent())
                    }
                })
    }

    /**
     * An ifAdd of 0 makes the button add the question to the error book, and any other value makes
     * it remove the question. Each successful call flips the button through this method, so the
     * label follows the server state.
     */
    private fun setRemoveErrorBookView(ifAdd: Int) {
        if (ifAdd == 0) {
            mBinding.btnRemoveErrorBook.text = "加入错题本"
            mBinding.btnRemoveErrorBook.setOnClickListener { ll: View? -> addToErrorBook() }
        } else {
            mBinding.btnRemoveErrorBook.text = "移除错题本"
            mBinding.btnRemoveErrorBook.setOnClickListener { ll: View? -> removeFromErrorBook() }
        }
    }

    /**
     * Uses currentNode's questionId at click time, or an empty string when it is null.
     */
    private fun removeFromErrorBook() {
        HttpClient.postJson("errorbook/private/removeErrorBookByQuestionId")
                .content(HttpClient.jsonBuilder().addParam("questionId", currentNode.questionId ?: "").build())
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizSuccess(data: BaseBean<Any>) {
                        ToastUtils.show("移除成功")
                        setRemoveErrorBookView(0)
                    }

                    override fun onBizError(response: BaseBean<Any>?) {}
                })
    }

    private fun addToErrorBook() {
        HttpClient.postJson("errorbook/private/addErrorBook")
                .content(HttpClient.jsonBuilder().addParam("questionId", currentNode.questionId ?: "").build())
                .build()
                .execute(object : NetworkCallback<Any>() {
                    override fun onBizSuccess(response: BaseBean<Any>) {
                        ToastUtils.show("加入成功")
                        setRemoveErrorBookView(1)
                    }

                    override fun onBizError(response: BaseBean<Any>?) {}
                })
    }

    /**
     * Order matters here: progress is saved for the last question shown, then a study record is
     * added for it, and only then does closeFinish notify the caller.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A copy closed in onCreate showed no question, so it has nothing to record.
        if (!this::mBinding.isInitialized) return
        saveStudyProgress()
        addStudy(currentNode.id.toString())
        closeFinish()
    }
}
