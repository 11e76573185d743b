/*
 * Shows a bottom-docked dialog with two tabs, one for picking a grade and one for picking an area,
 * each backed by a child fragment in a ViewPager. The caller's starting grade id and area become
 * the fallback beans and are also handed to the pager adapter as a string map, with the area
 * serialized to JSON. Switching tabs and pressing submit both pull the current pick from each
 * child. Submit then passes the grade and area beans to confirmClick and dismisses, while cancel
 * dismisses without calling it. onStart styles the dialog window.
 */
package com.jalvitra.app.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.jalvitra.app.R
import com.jalvitra.app.adpter.ViewPagerAdapter
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.LayoutSelectFilterBinding

/**
 * 年级-地区弹框
 */
class GradeAreaDialog(
    private val tab: Int,
    private var gradeId: String?,
    private var area: DictionaryBean?,
    val confirmClick: (DictionaryBean?, DictionaryBean?) -> Unit
) : HostBoundDialogFragment() {
    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this(0, null, null, { _, _ -> })

    lateinit var mBinding: LayoutSelectFilterBinding
    private val mTitles = arrayOf("年级", "地区")

    /**
     * Order matters: index 0 must be the grade fragment and index 1 the area fragment, because the
     * tab listener and submit read them by position.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    lateinit var mSlidingTabLayout: SlidingTabLayout
    lateinit var mViewPager: ViewPager
    /**
     * These hold the result given to confirmClick; each starts from the caller's values and is
     * only replaced by a non-null pick.
     */
    var gradeBean: DictionaryBean? = null
    var areaBean: DictionaryBean? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_select_filter, container, false)
        mBinding = LayoutSelectFilterBinding.bind(root)
        mSlidingTabLayout = mBinding.tablayout
        mViewPager = mBinding.viewpager
        mFragmentList.add(GradeSelectFragment())
        mFragmentList.add(AreaSelectFragment())
        areaBean = area
        // The grade fallback is always a fresh non-null bean, so confirmClick gets a bean even
        // when no grade was chosen; its content is gradeId when one was given, e.g. "g1" gives a
        // bean whose content is "g1".
        gradeBean = DictionaryBean()
        if (gradeId != null && gradeBean != null) {
            gradeBean!!.content = gradeId!!
        }
        val viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, mTitles, mFragmentList, null)
        // Null inputs become empty strings because the map holds only non-null Strings; the area
        // travels as its Gson JSON text.
        val params: MutableMap<String, String> = mutableMapOf(
            "gradeId" to (gradeId ?: ""), "area" to (if (area != null) {
                Gson().toJson(area).toString()
            } else {
                ""
            })
        )

        viewPagerAdapter.params = params
        mViewPager.setAdapter(viewPagerAdapter)

        // With the limit equal to the page count, neither child is torn down while the other tab
        // shows, so its checked state is still there when read.
        mViewPager.setOffscreenPageLimit(mFragmentList.size)
        mViewPager.setCurrentItem(0)
        mSlidingTabLayout.setViewPager(mViewPager, mTitles)

        // Each tab switch reads both lists, so a selection is kept whichever tab the user leaves;
        // like submit, an empty list or one with nothing checked keeps the bean it had.
        mSlidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager.setCurrentItem(position)
                //在年级和地区之间滑动 都需要保存数据
                if (mFragmentList[0] is GradeSelectFragment) {
                    val gradeFragment = mFragmentList[0] as GradeSelectFragment?
                    gradeBean = gradeFragment?.getSelectData() ?: gradeBean
                }
                if (mFragmentList[1] is AreaSelectFragment) {
                    val areaFragment = mFragmentList[1] as AreaSelectFragment?
                    areaBean = areaFragment?.getSelectData() ?: areaBean
                }
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // This is set after setViewPager, so the tab layout already knows both titles and the
        // pager when it moves to the caller's tab.
        mSlidingTabLayout.currentTab = tab

        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        // Submit reads the children again so that a pick made on the last-shown tab, which no tab
        // switch has saved yet, still counts.
        mBinding.btnSubmit.setOnClickListener {
            if (mFragmentList[0] is GradeSelectFragment) {
                if (mFragmentList[0] != null && (mFragmentList[0] as GradeSelectFragment?)!!.getSelectData() != null) {
                    gradeBean = (mFragmentList[0] as GradeSelectFragment?)!!.getSelectData()
                }
            }
            if (mFragmentList[1] is AreaSelectFragment) {
                if (mFragmentList[1] != null && (mFragmentList[1] as AreaSelectFragment?)!!.getSelectData() != null) {
                    areaBean = (mFragmentList[1] as AreaSelectFragment?)!!.getSelectData()
                }

            }
            //返回
            confirmClick.invoke(gradeBean, areaBean)
            // Dismissal comes after the callback, so confirmClick runs while the dialog is still
            // showing.
            dialog?.dismiss()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            val window = dialog.window
            if (window != null) {
                // A ColorDrawable built with no color is transparent, and with zero decor padding
                // the layout's own background reaches the screen edges.
                window.setBackgroundDrawable(ColorDrawable())
                window.decorView.setPadding(0, 0, 0, 0)
                if (activity != null) {
                    activity!!.windowManager.defaultDisplay.getMetrics(dm)
                    val lp = window.attributes
                    // This docks the dialog at the bottom at full width and content height,
                    // animated with BottomDialogAnimation.
                    lp.gravity = Gravity.BOTTOM
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.windowAnimations = R.style.BottomDialogAnimation
                    window.attributes = lp
                }
            }
        }
    }

    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?,
            tab: Int,
            gradeId: String?,
            area: DictionaryBean?,
            confirmClick: (DictionaryBean?, DictionaryBean?) -> Unit
        ) {
            GradeAreaDialog(tab, gradeId, area, confirmClick).apply {
                // fragmentManager must be non-null; a null one throws here before anything is
                // shown.
                show(fragmentManager!!, "tag")
            }

        }
    }
}
