/*
 * Drop-down filter popup that, for one scene code, inflates a filter layout into a shared
 * container, loads its options and reports the user's choice through callbacks. show stores the
 * scene and an incoming params string, then initFilterView clears the container and lists and
 * starts loading. Options come from a dictionary request, a subject relation request, or a fixed
 * list of five exam types. When they arrive, dictionaryList is filled and handed to a
 * province/city wheel, a single list wheel or a checkable grid, and loaders may first rewrite
 * params from a name into a 1-based index. On submit, selectFilter decides whether the choice is
 * read from wheel positions or from isChecked flags on the beans in newList.
 */
package com.jalvitra.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.jalvitra.app.R
import com.jalvitra.app.adpter.FilterListAdapter
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.bean.SubjectRelationBean
import com.jalvitra.app.databinding.LayoutAreaSelectFilterBinding
import com.jalvitra.app.databinding.LayoutGradeSingleSelectFilterBinding
import com.jalvitra.app.databinding.LayoutSearchSelectFilterBinding
import com.jalvitra.app.databinding.LayoutSelectListBinding
import com.jalvitra.app.databinding.LayoutSemesterGradeSingleSelectFilterBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SearchFilterPopupWindow(private val activity: FragmentActivity) : PopupWindow(activity) {

    /**
     * Scene codes passed to show as filterType. Each one picks a layout in initFilterView, a view
     * builder after loading, and a read-back branch in the submit handler.
     */
    companion object {
        //场景, 0:地区
        const val AREA_SELECT = 0

        //场景, 1：学段
        const val SEMESTER_GRADE_SELECT = 1

        //场景, 2：科目
        const val SUBJECT_SELECT = 2

        //场景, 3：模块
        const val MODULE_SELECT = 3

        //场景, 4：版本
        const val VERSION_SELECT = 4

        //场景, 5：考试类型
        const val EXAM_TYPE_SELECT = 5

        //场景，6：年级
        const val GRADE_SELECT = 6
    }

    /**
     * Only the binding for the scene last passed to initFilterView is assigned. Reading one that
     * was never bound throws, and a stale one still points at views already removed from
     * mFilterView.
     */
    private lateinit var areaFilterBinding: LayoutAreaSelectFilterBinding
    private lateinit var semesterGradeFilterBinding: LayoutSemesterGradeSingleSelectFilterBinding
    private lateinit var gradeFilterBinding: LayoutGradeSingleSelectFilterBinding
    private lateinit var listBinding: LayoutSelectListBinding

    /**
     * Outer layout holding the cancel and submit buttons and the filterView container that every
     * scene inflates into.
     */
    val mBinding by lazy { LayoutSearchSelectFilterBinding.inflate(LayoutInflater.from(activity)) }

    //1：学段 2：科目
    var selectFilter = 0
    /**
     * Flattened beans shown in the grid scenes: each root is followed by its children. Submit
     * filters these same bean objects by isChecked, so the adapter and the submit handler share
     * this list.
     */
    private var newList = ArrayList<DictionaryBean>()
    /**
     * An init block runs before the property initializers declared below it, such as
     * dictionaryList and params. initView therefore only assigns mFilterView and registers
     * listeners, and nothing here reads those properties.
     */
    init {
        contentView = mBinding.root
        // A tap on the content root that no child consumes dismisses the popup.
        contentView.setOnClickListener { dismiss() }
        initView()

        // Full width, with height following the inflated filter layout.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A background drawable is set alongside isOutsideTouchable, so a touch outside the popup
        // dismisses it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Option data for the current scene. It is replaced by the response data, or rebuilt for exam
     * types, and emptied by clearData each time a scene is opened.
     */
    private var dictionaryList = ArrayList<DictionaryBean>()
    /**
     * Container that clearData empties and each scene inflates its layout into.
     */
    private lateinit var mFilterView: LinearLayout

    private fun initView() {
        mFilterView = mBinding.filterView

        mBinding.btnCancel.setOnClickListener {
            dismiss()
            // The cancel callback receives the scene code, so the caller knows which tab was
            // closed.
            onCancelListener?.invoke(selectFilter)
        }
        mBinding.btnSubmit.setOnClickListener {
            // Wheel-based scenes return a one-element list. Grid scenes return every checked bean,
            // which can be empty.
            when (selectFilter) {
                AREA_SELECT -> {
                    val dictionaryBean = getAreaSelectData()
                    onOkListener?.invoke(arrayListOf(dictionaryBean))
                }
                GRADE_SELECT -> {
                    // This includes root beans as well as children if the adapter checked them,
                    // since newList holds both.
                    val checkData = newList.filter { it.isChecked }
                    onOkListener?.invoke(checkData)
                }
                SEMESTER_GRADE_SELECT -> {
                    val checkData = newList.filter { it.isChecked }
                    // the last checked semester box wins
                    var filterPosition = if (semesterGradeFilterBinding.cbSemster0.isChecked) "0" else ""
                    if (semesterGradeFilterBinding.cbSemster1.isChecked) {
                        filterPosition = "1"
                    }
                    if (semesterGradeFilterBinding.cbSemster2.isChecked) {
                        filterPosition = "2"
                    }
                    // First argument: "0", "1", "2" or "" for no box. Second argument: content of
                    // the first checked bean in newList, or "" when none is checked.
                    onOkTwoListener?.invoke(filterPosition, checkData.map { it.content }.run { if (this.isNotEmpty()) this[0] else "" })
                }
                SUBJECT_SELECT -> {
                    val checkData = newList.filter { it.isChecked }
                    onOkListener?.invoke(checkData)
                }
                MODULE_SELECT -> {
                    val dictionaryBean = getSingleListSelectData()
                    onOkListener?.invoke(arrayListOf(dictionaryBean))
                }
                VERSION_SELECT -> {
                    val dictionaryBean = getSingleListSelectData()
                    onOkListener?.invoke(arrayListOf(dictionaryBean))
                }
                EXAM_TYPE_SELECT -> {
                    val dictionaryBean = getSingleListSelectData()
                    onOkListener?.invoke(arrayListOf(dictionaryBean))
                }
            }
            // The popup closes after the callback, whichever scene ran.
            dismiss()
        }
    }

    /**
     * onOkTwoListener is called only by the semester-grade scene. All other scenes report through
     * onOkListener.
     */
    var onCancelListener: ((Int) -> Unit)? = null
    var onOkListener: ((List<DictionaryBean>) -> Unit)? = null
    var onOkTwoListener: ((first: String, second: String) -> Unit)? = null
    /**
     * Preselection hint from the caller. Its format depends on the scene: a name,
     * "semester,grade", or "version,name". Loaders may overwrite it with a 1-based index string
     * before setListView reads it.
     */
    private var params = ""
    /**
     * filterType defaults to position, so the tab index doubles as the scene code unless one is
     * given. Every view must be a TextView, since each is cast. Only the view at position becomes
     * the anchor. If position is outside the list, the tabs are all reset but the popup is not
     * shown.
     */
    fun show(views: List<View>, position: Int, filterType: Int = position, params: String = "") {
        selectFilter = filterType
        this.params = params
        // Loading starts before the popup is anchored, so options arrive asynchronously while it
        // is already visible.
        initFilterView(filterType)
        for ((index, view) in views.withIndex()) {
            if (index == position) {
                view.isSelected = true
                (view as TextView).setTextColor(activity.resources.getColor(R.color.colorPrimary))

                showAsDropDown(view)
            } else {
                view.isSelected = false
                (view as TextView).setTextColor(activity.resources.getColor(R.color.textPrimary))
            }
        }
    }

    /**
     * clearData runs first, so only one scene layout sits in mFilterView at a time. Inflating with
     * attachToRoot true adds the layout as a child of mFilterView. The binding is then built from
     * that container.
     */
    fun initFilterView(filterType: Int) {
        clearData()
        when (filterType) {
            AREA_SELECT -> {
                areaFilterBinding = LayoutAreaSelectFilterBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_area_select_filter, mFilterView, true))
                // SEMESTER_GRADE_SELECT and GRADE_SELECT send the same category value but build
                // different views from the response.
                initFilterData("14", filterType)
            }
            SEMESTER_GRADE_SELECT -> {
                semesterGradeFilterBinding = LayoutSemesterGradeSingleSelectFilterBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_semester_grade_single_select_filter, mFilterView, true))
                initFilterData("15", filterType)
            }
            SUBJECT_SELECT -> {
                gradeFilterBinding = LayoutGradeSingleSelectFilterBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_grade_single_select_filter, mFilterView, true))
                initFilterData("8", filterType)
            }
            MODULE_SELECT -> {
                listBinding = LayoutSelectListBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_select_list, mFilterView, true))
                initFilterData("10", filterType)
            }
            VERSION_SELECT -> {
                listBinding = LayoutSelectListBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_select_list, mFilterView, true))
                initVersionFilterData()
            }
            EXAM_TYPE_SELECT -> {
                listBinding = LayoutSelectListBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_select_list, mFilterView, true))
                // Exam types are built locally without a request. Ids are the strings "1" to "5",
                // in the order of the when branches below.
                for (i in 1..5) {
                    var name = ""
                    when (i) {
                        1 -> name = "月考"
                        2 -> name = "期中"
                        3 -> name = "期末"
                        4 -> name = "中考真题"
                        5 -> name = "中考模拟"
                    }

                    val bean = DictionaryBean()
                    bean.id = i.toString()
                    bean.content = name
                    dictionaryList.add(bean)
                }

                // dictionaryList is already filled here, so the wheel is populated synchronously.
                setListView()
            }
            GRADE_SELECT -> {
                gradeFilterBinding = LayoutGradeSingleSelectFilterBinding.bind(LayoutInflater.from(activity).inflate(R.layout.layout_grade_single_select_filter, mFilterView, true))
                initFilterData("15", filterType)
            }
        }
    }

    /**
     * Clearing newList here matters because the grid builders append to it rather than replacing
     * it.
     */
    private fun clearData() {
        mFilterView.removeAllViews()
        dictionaryList.clear()
        newList.clear()
    }

    /**
     * params is expected as "version,name". For example "A,B" sends suject "A" and leaves params
     * as "B". For "A" alone, reading the second part throws and is swallowed, so params stays "A"
     * and is then compared with version names.
     */
    private fun initVersionFilterData() {
        var version = ""
        if (params.isNotBlank()) {
            val paramsArray = params.split(",")
            try {
                version = paramsArray[0]
                try {
                    this.params = paramsArray[1]
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
        HttpClient.postJson("login/public/getSujectRelation")
            .content(HttpClient.jsonBuilder().addParam("suject", version).build())
            .build().execute(object : NetworkCallback<SubjectRelationBean>() {
                override fun onBizSuccess(baseBean: BaseBean<SubjectRelationBean>) {
                    // The version list is adopted as dictionaryList. Each name is copied into
                    // content because setListView and getSingleListSelectData read content.
                    dictionaryList = baseBean.data?.version as ArrayList<DictionaryBean>
                    dictionaryList.forEach {
                        it.content = it.name
                    }

                    // A name equal to params turns params into that name's 1-based position. With
                    // names [X, Y, Z] and params "Y", params becomes "2", and setListView then
                    // selects position 1.
                    dictionaryList.forEachIndexed { index, dictionaryBean ->
                        if (dictionaryBean.name == params) {
                            params = (index + 1).toString()
                        }
                    }

                    setListView()
                }

                // On an error, dictionaryList stays empty and the wheel is never filled, so submit
                // returns an empty DictionaryBean.
                override fun onBizError(baseBean: BaseBean<SubjectRelationBean>?) {
                }
            })
    }

    /**
     * type is the category sent to the server, and filterType picks the builder run on success.
     * Both come from the same branch of initFilterView.
     */
    private fun initFilterData(type: String, filterType: Int) {
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder().addParam("category", type).build())
            .build().execute(object : NetworkCallback<ArrayList<DictionaryBean>>() {
                override fun onBizSuccess(baseBean: BaseBean<ArrayList<DictionaryBean>>) {
                    // The response data is parsed as a list of DictionaryBean. The scene
                    // then picks which view builds from it.
                    dictionaryList = baseBean.data as ArrayList<DictionaryBean>

                    // Only the MODULE_SELECT category converts a matching content into a 1-based
                    // index, using the same scheme as the version loader.
                    if (type == "10") {
                        dictionaryList.forEachIndexed { index, dictionaryBean ->
                            if (dictionaryBean.content == params) {
                                params = (index + 1).toString()
                            }
                        }
                    }

                    when (filterType) {
                        AREA_SELECT -> setWheelView()
                        SEMESTER_GRADE_SELECT -> {
                            setSemesterGradeView()
                        }
                        GRADE_SELECT -> {
                            setGradeView()
                        }
                        SUBJECT_SELECT -> setSubjectView()
                        MODULE_SELECT -> setListView()
                        VERSION_SELECT -> setListView()
                        EXAM_TYPE_SELECT -> setListView()
                    }

                }

                // On an error, the inflated layout stays empty. Grid scenes then submit an empty
                // list, and the area scene submits an empty bean.
                override fun onBizError(baseBean: BaseBean<ArrayList<DictionaryBean>>?) {
                }
            })
    }

    /**
     * Used by the module, version and exam type scenes. The wheel shows content strings in
     * dictionaryList order, so wheel positions map straight to list indexes.
     */
    private fun setListView() {
        listBinding.wheelList.setData(dictionaryList.map { it.content })

        // params here is empty, a 1-based index string, or a name that matched no item. An empty
        // value starts the wheel at 0. A value of 0 or below, or an unmatched name, leaves the
        // wheel's own default. A value of "3" selects position 2.
        if (TextUtils.isEmpty(params)) {
            listBinding.wheelList.defaultPosition = 0
        } else {
            if ((params.toIntOrNull() ?: 0) > 0) {
                listBinding.wheelList.defaultPosition = params.toInt() - 1
            }
        }
        listBinding.wheelList.setOnWheelChangedListener(object : OnWheelChangedListener {

            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            // Selection changes are only logged. Submit reads currentPosition itself instead of
            // tracking it here.
            override fun onWheelSelected(view: WheelView?, position: Int) {
                println("selectstr ------  " + dictionaryList[listBinding.wheelList.currentPosition].content)
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })
    }

    /**
     * params is expected as "semester,grade". For example "1,G" checks only the middle box and
     * preselects the child whose content is "G". Without a comma, reading the second part throws,
     * so paramsGrade is "" and no grade is checked, although the semester box was already set.
     */
    private fun setSemesterGradeView() {
        var paramsSemester = ""
        var paramsGrade = ""
        if (params.isNotBlank()) {
            val paramsArray = params.split(",")
            try {
                paramsSemester = paramsArray[0]
                if (paramsSemester == "0") {
                    semesterGradeFilterBinding.cbSemster0.isChecked = true
                    semesterGradeFilterBinding.cbSemster1.isChecked = false
                    semesterGradeFilterBinding.cbSemster2.isChecked = false
                }
                if (paramsSemester == "1") {
                    semesterGradeFilterBinding.cbSemster1.isChecked = true
                    semesterGradeFilterBinding.cbSemster2.isChecked = false
                    semesterGradeFilterBinding.cbSemster0.isChecked = false
                }
                if (paramsSemester == "2") {
                    semesterGradeFilterBinding.cbSemster2.isChecked = true
                    semesterGradeFilterBinding.cbSemster1.isChecked = false
                    semesterGradeFilterBinding.cbSemster0.isChecked = false
                }
                paramsGrade = paramsArray[1]
            } catch (e: Exception) {
                paramsGrade = ""
            }
        }

        // Each box listener keeps at most one box checked. Checking a box clears the other two,
        // and unchecking it leaves all three clear, which submit reports as "".
        semesterGradeFilterBinding.cbSemster0.setOnClickListener {
            if (!semesterGradeFilterBinding.cbSemster0.isChecked) {
                semesterGradeFilterBinding.cbSemster0.isChecked = false
            } else {
                semesterGradeFilterBinding.cbSemster1.isChecked = !semesterGradeFilterBinding.cbSemster0.isChecked
                semesterGradeFilterBinding.cbSemster2.isChecked = !semesterGradeFilterBinding.cbSemster0.isChecked
            }
        }
        semesterGradeFilterBinding.cbSemster1.setOnClickListener {
            if (!semesterGradeFilterBinding.cbSemster1.isChecked) {
                semesterGradeFilterBinding.cbSemster1.isChecked = false
            } else {
                semesterGradeFilterBinding.cbSemster0.isChecked = !semesterGradeFilterBinding.cbSemster1.isChecked
                semesterGradeFilterBinding.cbSemster2.isChecked = !semesterGradeFilterBinding.cbSemster1.isChecked
            }
        }
        semesterGradeFilterBinding.cbSemster2.setOnClickListener {
            if (!semesterGradeFilterBinding.cbSemster2.isChecked) {
                semesterGradeFilterBinding.cbSemster2.isChecked = false
            } else {
                semesterGradeFilterBinding.cbSemster0.isChecked = !semesterGradeFilterBinding.cbSemster2.isChecked
                semesterGradeFilterBinding.cbSemster1.isChecked = !semesterGradeFilterBinding.cbSemster2.isChecked
            }
        }

        // The tree is flattened into newList. Children are marked as non-root, and a child whose
        // content equals paramsGrade starts checked.
        dictionaryList.forEach {
            newList.add(it)
            it.children?.forEach { dictionaryBean ->
                dictionaryBean.rootNode = false
                if (dictionaryBean.content == paramsGrade) {
                    dictionaryBean.isChecked = true
                }
                newList.add(dictionaryBean)
            }
        }

        // Three-column grid. The transparent divider only adds 12-pixel spacing between rows.
        semesterGradeFilterBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        semesterGradeFilterBinding.recyclerView.adapter = FilterListAdapter(activity, newList, false)
        semesterGradeFilterBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                        .color(Color.TRANSPARENT)
                        .size(12)
                        .build())
    }

    /**
     * Same flattening as the semester-grade view, but the whole params string is matched against
     * each child's content.
     */
    private fun setGradeView() {
        dictionaryList.forEach {
            newList.add(it)
            it.children?.forEach { dictionaryBean ->
                dictionaryBean.rootNode = false
                if (dictionaryBean.content == params) {
                    dictionaryBean.isChecked = true
                }
                newList.add(dictionaryBean)
            }
        }

        gradeFilterBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gradeFilterBinding.recyclerView.adapter = FilterListAdapter(activity, newList, false)
        gradeFilterBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                        .color(Color.TRANSPARENT)
                        .size(12)
                        .build())
    }

    /**
     * A header bean with fixed content comes first, keeping its default rootNode. Then each
     * subject follows as a non-root bean, checked when its content equals params.
     */
    private fun setSubjectView() {
        //加科目
        val subject = DictionaryBean().apply {
            this.content = "科目"
        }
        newList.add(subject)
        dictionaryList.forEach {
            it.rootNode = false
            if (it.content == params) {
                it.isChecked = true
            }
            newList.add(it)
        }

        gradeFilterBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        gradeFilterBinding.recyclerView.adapter = FilterListAdapter(activity, newList, false)
        gradeFilterBinding.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                        .color(Color.TRANSPARENT)
                        .size(12)
                        .build())
    }

    /**
     * The province wheel lists dictionaryList and the city wheel lists the selected province's
     * children. With an empty list, the method returns before the city wheel or the listener is
     * set up.
     */
    fun setWheelView() {
        areaFilterBinding.layoutSelectArea.visibility = View.GONE
        areaFilterBinding.wheelProvince.setData(dictionaryList.map { it.content })
        if (dictionaryList.isEmpty()) return
        areaFilterBinding.wheelCity.setData(dictionaryList[0].children?.map { it.content })
        // Every province is searched for a city whose content equals params. Because there is no
        // break, the last match sets both wheel positions.
        if (params.isNotBlank()) {
            for ((i, province: DictionaryBean) in dictionaryList.withIndex()) {
                for ((j, city: DictionaryBean) in (province.children ?: ArrayList()).withIndex()) {
                    if (city.content == params) {
                        areaFilterBinding.wheelProvince.defaultPosition = i
                        areaFilterBinding.wheelCity.setData(dictionaryList.get(i).children?.map { it.content })
                        areaFilterBinding.wheelCity.defaultPosition = j
                    }
                }
            }
        }

        // Scrolling to a new province reloads the city wheel with that province's children.
        areaFilterBinding.wheelProvince.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                areaFilterBinding.wheelCity.setData(dictionaryList[position].children?.map { it.content })
            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }

        })
    }

    /**
     * The result is the city at the two wheel positions, with parentName set to the province
     * content. For example, province 1 with cities [a, b] and city position 1 gives b. A province
     * without children returns the province bean itself. Any exception, including an unbound
     * areaFilterBinding or a position out of range, yields an empty DictionaryBean.
     */
    fun getAreaSelectData(): DictionaryBean {
        return try {
            val dictionaryBean = dictionaryList[areaFilterBinding.wheelProvince.currentPosition]
                    .children
                    ?.get(areaFilterBinding.wheelCity.currentPosition)
            dictionaryBean?.apply {
                this.parentName = dictionaryList[areaFilterBinding.wheelProvince.currentPosition].content
            } ?: dictionaryList[areaFilterBinding.wheelProvince.currentPosition]
        } catch (e: Exception) {
            DictionaryBean()
        }

    }

    /*获取列表选择器选中数据*/
    fun getSingleListSelectData(): DictionaryBean {
        // Reads the wheel's current position directly, the wheel being filled from dictionaryList.
        // Before the list arrives, or when its request failed, an empty DictionaryBean comes back.
        return dictionaryList.getOrElse(listBinding.wheelList.currentPosition) { DictionaryBean() }
    }
}
