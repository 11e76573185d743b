/*
 * Builds the teaching-materials home tab: a banner, a header with avatar and VIP text, shortcut
 * buttons, and a pager of subject pages that all receive one grade-and-area filter. initViews
 * registers for EventBus events, builds the pager through setSlidingTabView and wires the clicks.
 * initData then loads the banner and gets the grade and area either from the server profile (when
 * logged in) or from local storage. Both paths end in setFilter, which puts a params map on the
 * pager adapter, or in a forced grade and area dialog when nothing is stored. selectGrade,
 * selectArea and selectGradeId are shared by every path, are saved through MMKVUtils, and are sent
 * to the server by updateUserInfo when logged in. setFilter reads adapter, so setSlidingTabView
 * must have run first.
 */
package com.jalvitra.app.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.activity.ErrorBookActivity
import com.jalvitra.app.activity.LoginActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.StudyRecordListActivity
import com.jalvitra.app.activity.TeachingBookSearchActivity
import com.jalvitra.app.activity.UserInfoActivity
import com.jalvitra.app.activity.VIPActivity
import com.jalvitra.app.activity.VIPExchangeDetailActivity
import com.jalvitra.app.adpter.ViewPagerWithParamAdapter
import com.jalvitra.app.base.BaseFragment
import com.jalvitra.app.bean.BannerBean
import com.jalvitra.app.bean.ChangeHomeTabEvent
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.FragmentTeachingMeterialsBinding
import com.jalvitra.app.dialog.AgreementDialog
import com.jalvitra.app.dialog.GradeAreaDialog
import com.jalvitra.app.dialog.HomeGradeAreaDialog
import com.jalvitra.app.event.LoginUserEvent
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.jalvitra.app.uc.UserCenter
import com.jalvitra.app.uc.UserInfoWapperBean
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.util.image.GlideUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.util.BannerUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeachingMaterialsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentTeachingMeterialsBinding
    /**
     * Kept parallel to fragmentList: setTabData adds to both in the same order, so title i labels
     * page i.
     */
    private val slidingTabTitles = arrayListOf<String>()
    /**
     * Its content is the grade name sent as "grade", and its parentName is sent as "semester" by
     * setFilter.
     */
    var selectGrade: DictionaryBean? = null
    /**
     * Its content is the city and its parentName is the province. These are the values setFilter
     * and updateUserInfo send.
     */
    var selectArea: DictionaryBean? = null
    lateinit var adapter:ViewPagerWithParamAdapter
    private val fragmentList:ArrayList<BaseFragment> = ArrayList<BaseFragment>()
    /**
     * Replaced whole by getBaseData; the tabs themselves are rebuilt from the comma-joined copy in
     * MMKVUtils, not from this list.
     */
    private var subjectDictionary = arrayListOf<DictionaryBean>()
    /**
     * Holds the grade's content text, not a separate key. It is passed to GradeAreaDialog as the
     * grade to preselect, and is "" when nothing is chosen.
     */
    var selectGradeId:String = ""

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentTeachingMeterialsBinding.inflate(inflater)
        // Paired with the unregister in onDestroy; until then the two @Subscribe methods receive
        // tab and login events.
        EventBus.getDefault().register(this)
        // Must run before anything calls setFilter, because it is what assigns the lateinit
        // adapter.
        setSlidingTabView()
        mBinding.mainSearchBar.setOnClickListener {
            val intent = Intent(activity, TeachingBookSearchActivity::class.java)
            startActivity(intent)
        }
        mBinding.headImage.setOnClickListener {
            if(UserCenter.isLogin()) {
                val intent = Intent(activity, UserInfoActivity::class.java)
                startActivity(intent)
            }else{
                startActivity(Intent(activity,LoginActivity::class.java))
            }
        }
        // Tab 1 opens the dialog on its area page (tvGrade below passes 0). Confirming goes
        // through setFilterList with isFilter left true, so the pages reload with the new filter.
        mBinding.tvArea.setOnClickListener {
            GradeAreaDialog.showDialog(activity?.supportFragmentManager,1,selectGradeId,selectArea,confirmClick = { grade, area ->  setFilterList(grade, area) })
        }
        mBinding.tvGrade.setOnClickListener {
            GradeAreaDialog.showDialog(activity?.supportFragmentManager,0,selectGradeId,selectArea,confirmClick = { grade, area ->  setFilterList(grade, area) })
        }
        mBinding.errorNotes.setOnClickListener {
            val intent = Intent(activity, ErrorBookActivity::class.java)
            startActivity(intent)
        }
        mBinding.studyRecords.setOnClickListener {
            val intent = Intent(activity, StudyRecordListActivity::class.java)
            startActivity(intent)
        }
        mBinding.vipCard.setOnClickListener {
            val intent = Intent(activity, VIPActivity::class.java)
            startActivity(intent)
        }
        // With a login and a stored VIP order, category "1" opens the exchange detail for that
        // order number and any other category switches MainActivity to tab 1. Without a login or a
        // stored order, the VIP page opens.
        mBinding.btnVipInfo.setOnClickListener {
            val vipOrder = MMKVUtils.getVipOrder()
            if (UserCenter.isLogin() && vipOrder != null) {
                if (vipOrder.category == "1"){
                    startActivity(
                        Intent(activity, VIPExchangeDetailActivity::class.java)
                        .putExtra("id", vipOrder.orderNumber))
                }else{
                    // The local copy lets the `is MainActivity` check smart-cast, which the
                    // fragment's activity property would not allow.
                    val activity = activity
                    if (activity is MainActivity) {
                        activity.switchTab(1)
                    }
                }
            }else {
                startActivity(Intent(activity, VIPActivity::class.java))
            }

        }
        mBinding.paperBooks.setOnClickListener {
            val activity = activity
            if (activity is MainActivity) {
                activity.switchTab(1)
            }
        }
        // Only the second callback records the protocol as read, so closing the dialog the other
        // way shows it again on the next creation of the view.
        if (!MMKVUtils.getIsReadProtocol()){
            AgreementDialog.showDialog(activity?.supportFragmentManager,{},{MMKVUtils.saveIsReadProtocol()})
        }
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChangeTabEvent(event: ChangeHomeTabEvent){
        // The try only covers posting the runnable; the runnable itself runs a second later
        // outside it.
        try {
            mBinding.root.postDelayed({
                // A negative index is ignored. Otherwise the pager and the tab strip are both
                // moved, so they stay on the same page.
                if (event.index >= 0) {
                    mBinding.viewPage.setCurrentItem(event.index)
                    mBinding.slideTabLayout.setCurrentTab(event.index)
                }
            },1000L)
        }catch (e:Exception){

        }
    }

    /**
     * 初始化数据。
     */
    override fun initData() {
        // The banner is public data, so it loads whether or not the user is logged in.
        getBannerData()
        if (UserCenter.isLogin()) {
            getUserInfo()
        }else{
            unLoginSetView()
        }
    }
    /**
     * Uses the locally saved grade and area. Both the grade and the city must be non-empty, while
     * the province may be empty. If either is missing, the forced picker is shown instead.
     */
    private fun unLoginSetView(){
        val grade = MMKVUtils.getGrade()
        val province = MMKVUtils.getProvince()
        val city = MMKVUtils.getCity()
        if (grade.isNotEmpty() && city.isNotEmpty()){
            mBinding.tvGrade.text = grade
            mBinding.tvArea.text = city
            selectGradeId = grade
            // An existing selection is kept and only missing beans are built from storage, but the
            // header text and selectGradeId still take the stored values.
            if (selectGrade == null){
                selectGrade = DictionaryBean().apply {
                    this.content = grade
                }
            }
            if (selectArea == null){
                selectArea = DictionaryBean().apply {
                    this.parentName = province
                    this.content = city
                }
            }
            setFilter()
        }else{
            forseSelectGradeAreaDialog()
        }
    }
    /**
     * Used on logout. It clears the in-memory selection and header, but leaves the adapter's
     * params and the stored grade and area as they were.
     */
    private fun resetView(){
        mBinding.tvGrade.text = "年级"
        mBinding.tvArea.text = "地区"
        mBinding.headImage.setImageResource(R.mipmap.icon_user_head_image)
        selectGradeId = ""; selectGrade = null; selectArea = null
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userEvent(event: LoginUserEvent) {
        // State 1 resets the header and selection, and state 2 refreshes the VIP and profile text.
        // Any other state is ignored.
        when (event.state) {
            1 -> {
                resetView()
            }

            2 -> {
                if (UserCenter.isLogin()) {
                    updateUserVipInfo()
                }
            }
        }
    }

    /**
     * The server profile wins when its province, city and grade are all non-empty. Otherwise the
     * stored values are used and then pushed to the server with updateUserInfo. In both cases the
     * VIP text and the stored VIP order are refreshed from the same reply.
     */
    private fun getUserInfo() {
        HttpClient.postJson("my/private/getUserMessage").content(HttpClient.jsonBuilder().build()).build()
            .execute(object : NetworkCallback<UserInfoWapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoWapperBean>) {
                    println("userinfo  " + Gson().toJson(baseBean.data))
                    // A reply after the tab is let go has no view to show it in; the tab asks again
                    // when it is made anew.
                    if (view == null) return
                    val userInfoBean = baseBean.data?.user
                    if (userInfoBean != null) {
                        UserCenter.saveInfo(userInfoBean)
                        Glide.with(this@TeachingMaterialsFragment).load(userInfoBean.headimage)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .error(R.mipmap.icon_user_head_image).into(mBinding.headImage)
                    }

                    if (!TextUtils.isEmpty(userInfoBean?.province) && !TextUtils.isEmpty(userInfoBean?.city) && !TextUtils.isEmpty(
                            userInfoBean?.grade
                        )
                    ) {
                        mBinding.tvGrade.text = userInfoBean?.grade ?: ""
                        mBinding.tvArea.text = userInfoBean?.city ?: ""
                        // Stores "2" as the new-user flag whenever the server already holds a
                        // complete profile.
                        MMKVUtils.saveIsNewUser("2")
                        if (selectGrade == null){
                            selectGrade = DictionaryBean()

                        }
                        if (selectArea == null){
                            selectArea = DictionaryBean()
                        }
                        // Unlike the fallback branch, this overwrites fields on beans that already
                        // exist. For example, a held area of Province A / City B becomes the
                        // server's province and city.
                        selectGrade!!.content = userInfoBean?.grade ?: ""
                        selectGradeId = userInfoBean?.grade ?: ""
                        selectArea!!.parentName = userInfoBean?.province.toString()
                        selectArea!!.content = userInfoBean?.city.toString()
                        setFilter()
                    } else {
                        val grade = MMKVUtils.getGrade()
                        val province = MMKVUtils.getProvince()
                        val city = MMKVUtils.getCity()
                        selectGradeId = grade
                        if (selectGrade == null) {
                            selectGrade = DictionaryBean().apply {
                                this.content = grade
                            }
                        }

                        if (selectArea == null) {
                            selectArea = DictionaryBean().apply {
                                this.parentName = province
                                this.content = city
                            }
                        }
                        if (grade.isNotEmpty() && city.isNotEmpty()) {
                            mBinding.tvGrade.setText(grade)
                            mBinding.tvArea.setText(city)
                            setFilter()
                        } else {
                            forseSelectGradeAreaDialog()
                        }
                        // Runs even when the forced dialog was just opened, so it sends whatever
                        // selection is held at this moment.
                        updateUserInfo()
                    }
                    // Clearing the stored order makes btnVipInfo open the VIP page rather than the
                    // order paths.
                    if (baseBean.data?.vipOrder == null) {
                        MMKVUtils.saveVipOrder(null)
                    } else {
                        baseBean.data?.vipOrder?.let {
                            // For sysName "S", surplusAmount 3 and sysAmount 10, this shows
                            // "S，可免费订阅课程3/10".
                            mBinding.tvVipMessage.text =
                                it.sysName + "，可免费订阅课程" + it.surplusAmount + "/" + it.sysAmount
                            MMKVUtils.saveVipOrder(it)
                        }
                    }


                }

                override fun onBizError(baseBean: BaseBean<UserInfoWapperBean>?) {

                }
            })
    }

    /**
     * Each pick saves the grade and area locally right away. The list filter and the new-user flag
     * are applied only on confirmClick.
     */
    private fun forseSelectGradeAreaDialog() {
        // gview and aview are the home dialog's own text views. Each inner confirm calls
        // setFilterList with false, which saves the choice and updates the header (and the server
        // when logged in) without reloading the pages. That reload waits for the outer
        // confirmClick.
        HomeGradeAreaDialog(gradeClick = { gview, aview ->
            GradeAreaDialog.showDialog(
                fragmentManager = activity?.supportFragmentManager,
                tab = 0,
                gradeId = selectGradeId,
                area = selectArea,
                confirmClick = { grade, area ->
                    setFilterList(grade, area, false)
                    gview.text = grade?.content
                    aview.text = area?.content
                    MMKVUtils.saveGrade(grade?.content?:"")
                    MMKVUtils.saveProvince(area?.parentName?:"")
                    MMKVUtils.saveCity(area?.content?:"")
                })
        }, areaClick = { gview, aview ->
            GradeAreaDialog.showDialog(
                fragmentManager = activity?.supportFragmentManager,
                tab = 1,
                gradeId = selectGradeId,
                area = selectArea,
                confirmClick = { grade, area ->
                    setFilterList(grade, area, false)
                    gview.text = grade?.content
                    aview.text = area?.content
                    MMKVUtils.saveGrade(grade?.content?:"")
                    MMKVUtils.saveProvince(area?.parentName?:"")
                    MMKVUtils.saveCity(area?.content?:"")
                })
        }, confirmClick = {
            setFilter()
            MMKVUtils.saveIsNewUser()
        }).show(
            parentFragmentManager, "tag"
        )
    }

    /**
     * Runs after a login event. It updates only the VIP text, avatar and header labels, and leaves
     * selectGrade, selectArea and the pager filter untouched.
     */
    private fun updateUserVipInfo() {
        HttpClient.postJson("my/private/getUserMessage").content(HttpClient.jsonBuilder().build()).build()
            .execute(object : NetworkCallback<UserInfoWapperBean>() {
                override fun onBizSuccess(baseBean: BaseBean<UserInfoWapperBean>) {

                    if (baseBean.data?.vipOrder == null) {
                        MMKVUtils.saveVipOrder(null)
                    } else {
                        baseBean.data?.vipOrder?.let {
                            mBinding.tvVipMessage.text =
                                it.sysName + "，可免费订阅课程" + it.surplusAmount + "/" + it.sysAmount
                            MMKVUtils.saveVipOrder(it)
                        }
                    }
                    val userInfoBean = baseBean.data?.user
                    if (userInfoBean != null) {
                        UserCenter.saveInfo(userInfoBean)
                        Glide.with(this@TeachingMaterialsFragment).load(userInfoBean.headimage)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .error(R.mipmap.icon_user_head_image).into(mBinding.headImage)
                        mBinding.tvGrade.text= userInfoBean.grade?:""
                        mBinding.tvArea.text= userInfoBean.city?:""
                    }
                }

                override fun onBizError(baseBean: BaseBean<UserInfoWapperBean>?) {

                }
            })
    }
    /**
     * Sends the current selection as province, city and grade; the reply is only printed.
     */
    private fun updateUserInfo(){
        HttpClient.postJson("my/private/updateUserMessage").content(HttpClient.jsonBuilder().addParam("province", selectArea?.parentName.toString())
            .addParam("city", selectArea?.content.toString())
            .addParam("grade", selectGrade?.content.toString()).build()).build()
            .execute(object : NetworkCallback<Any>() {
                override fun onBizSuccess(baseBean: BaseBean<Any>) {
                    println("userinfo  " + Gson().toJson(baseBean.data))
                }

                override fun onBizError(baseBean: BaseBean<Any>?) {
                }
            })

    }
    private fun getBannerData() {
        // The response data is parsed as a list of BannerBean. A null list leaves the
        // banner unchanged.
        HttpClient.postJson("index/public/getBanner").content("")
            .build()
            .execute(object : NetworkCallback<List<BannerBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<List<BannerBean>>) {
                    // Only a non-null list starts the banner, so a failed or empty reply keeps
                    // whatever it showed before.
                    val dataList = baseBean.data as List<BannerBean>?
                    if (dataList != null) {
                        startBanner(dataList)
                    }
                }

                override fun onBizError(baseBean: BaseBean<List<BannerBean>>?) {

                }
            })
    }

    /**
     * Each BannerBean's bannerUrl is loaded into the holder's ImageView through GlideUtils, with a
     * placeholder and 10 as its last argument.
     */
    private fun startBanner(dataList: List<BannerBean>){
        //设置banner图片的适配器
        //设置banner图片点击事件
        mBinding.mainBanner.setAdapter(object : BannerImageAdapter<BannerBean>(dataList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerBean,
                position: Int,
                size: Int
            ) {
                GlideUtils.loadImage((holder.itemView as ImageView), data.bannerUrl, R.drawable.shape_image_placeholder, 10)
            }
        })
        // Only the indicator setup is skipped when the activity is destroyed or the fragment is
        // detached. start() below still runs.
        if (activity?.isDestroyed == false)
        mBinding.mainBanner.setIndicator(
            DrawableIndicator(
                requireActivity(),
                R.mipmap.icon_dot_unselect,
                R.mipmap.icon_dot_selected
            )
        )
            .setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(30f)))
            .addBannerLifecycleObserver(this).setOnBannerListener { data, position -> }
        //启动轮播
        mBinding.mainBanner.start()

    }
    /**
     * Fetches dictionary entries for category "8" and stores their content as the subject list. It
     * then rebuilds the tabs from that list.
     */
    private fun getBaseData() {
        HttpClient.postJson("login/public/getSys").content(HttpClient.jsonBuilder().addParam("category", "8").build()).build()
            .execute(object : NetworkCallback<ArrayList<DictionaryBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<DictionaryBean>>) {
                    subjectDictionary = baseBean.data as ArrayList<DictionaryBean>
                    // For entries with content "A" and "B" this stores "A,B", which setTabData
                    // splits back into two subject tabs.
                    MMKVUtils.saveSubjects(subjectDictionary.map { it.content }.joinToString(",") { it!! })
                    setSlidingTabView()
                    // The grade and area may have come first: the new pages are loaded again with them.
                    if (adapter.params != null) setFilter()
                }

                override fun onBizError(baseBean: BaseBean<ArrayList<DictionaryBean>>?) {

                }
            })
    }

    /**
     * Builds two fixed tabs plus one TeachingSubjectBooksFragment per stored subject. For example,
     * "A,B" gives four pages titled 我的教辅, 推荐, A and B. When nothing is stored it starts the fetch
     * and returns, leaving both lists as they were.
     */
    private fun setTabData() {
        if (MMKVUtils.getSubjects().isBlank()){
            getBaseData()
            return
        }
        // Both lists are cleared because this runs again after getBaseData, and appending would
        // duplicate the pages.
        fragmentList.clear()
        fragmentList.add(TeachingMyBooksFragment())
        fragmentList.add(TeachingRecommandFragment())
        slidingTabTitles.clear()
        slidingTabTitles.add("我的教辅")
        slidingTabTitles.add("推荐")
        MMKVUtils.getSubjects().split(",").forEach { fragmentList.add(TeachingSubjectBooksFragment());slidingTabTitles.add(it) }
    }
    private fun setSlidingTabView() {
        setTabData()
        // A new adapter is built on each call, so it replaces the pager's previous fragments and
        // titles; the params already set (the grade and area) carry over to it.
        adapter = ViewPagerWithParamAdapter(
            fm = childFragmentManager ,
            tabTitles =  slidingTabTitles.toTypedArray(),
            fragmentList =  fragmentList,
            params = if (this::adapter.isInitialized) adapter.params else null
        )
        mBinding.viewPage.adapter = adapter
        adapter.isChangeRefreshMode = true
        val slideTabLayout = mBinding.slideTabLayout
        // The tab strip is linked again because the pager's adapter was just replaced.
        slideTabLayout.setViewPager(mBinding.viewPage)
    }

    /**
     * A null bean keeps the previous grade or area. The merged selection is shown, saved locally
     * and, when logged in, sent to the server. isFilter false skips reloading the pages, which the
     * forced dialog uses until its final confirm.
     */
    internal  fun setFilterList(gradeBean: DictionaryBean?, areaBean: DictionaryBean?, isFilter:Boolean = true){
        gradeBean?.let {
            selectGrade = gradeBean
            selectGradeId = gradeBean.content
        }
        areaBean?.let { selectArea = areaBean }
        mBinding.tvGrade.text = selectGrade?.content
        mBinding.tvArea.text = selectArea?.content
        // Saved on every call, with "" stored for any field that has no selection.
        MMKVUtils.saveGrade(selectGrade?.content?:"")
        MMKVUtils.saveProvince(selectArea?.parentName?:"")
        MMKVUtils.saveCity(selectArea?.content?:"")

        if (UserCenter.isLogin()) {
            updateUserInfo()
        }
        if (isFilter) setFilter()

    }
    /**
     * Hands the current selection to every page through the adapter's params; the keys are grade,
     * semester, province and city.
     */
    private fun setFilter() {
        val map = mapOf("grade" to selectGrade?.content.toString(),"semester" to selectGrade?.parentName.toString(),  "province" to selectArea?.parentName.toString(), "city" to selectArea?.content.toString())
        adapter.params = map
        // Notifying the adapter is what makes the already-built pages pick up the new params.
        adapter.notifyDataSetChanged()
    }
    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
