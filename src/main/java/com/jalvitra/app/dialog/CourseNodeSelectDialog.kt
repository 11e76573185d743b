/*
 * Shows a bottom-anchored, two-level wheel picker over a list of course nodes. The left wheel
 * lists the top-level nodes, and the right wheel lists the children of whichever parent is
 * selected. onCreateView binds the layout, wires cancel and confirm, then calls setWheelView.
 * setWheelView fills both wheels, preselects the child whose id matches selectNode, and keeps the
 * child wheel in step with the parent wheel. On confirm, getSelectData turns the two wheel
 * positions into one node for confirmClick, and onStart then docks the window at the bottom at
 * full width.
 */
package com.jalvitra.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.jalvitra.app.R
import com.jalvitra.app.bean.CourseNodeBean
import com.jalvitra.app.databinding.LayoutCourseNodeSelectBinding

class CourseNodeSelectDialog(val selectNode:CourseNodeBean,val list: List<CourseNodeBean>,val confirmClick: (CourseNodeBean) -> Unit): HostBoundDialogFragment() {
    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?,selectNode:CourseNodeBean,list: List<CourseNodeBean>,
            confirmClick: (CourseNodeBean) -> Unit
        ) {
            val dialog = CourseNodeSelectDialog(selectNode,list,confirmClick)
            // The manager is asserted non-null with !!, and each call adds a fresh instance under
            // the same tag.
            dialog.show(fragmentManager!!, "tag")
        }
    }

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this(CourseNodeBean(), listOf(), {})

    /**
     * This is assigned in onCreateView, and setWheelView and getSelectData read it, so they must
     * only run after the view has been created.
     */
    lateinit var mBinding: LayoutCourseNodeSelectBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_course_node_select, container, false)
        mBinding = LayoutCourseNodeSelectBinding.bind(view)
        mBinding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            val data = getSelectData()
            // confirmClick runs only for a non-null selection, but the dialog closes in either
            // case.
            data?.apply {
                confirmClick(data)
            }
            dialog?.dismiss()
        }
        setWheelView()
        return view
    }

    fun setWheelView() {
        // The parent wheel shows the names in list order, so a parent wheel position is also an
        // index into list.
        mBinding.wheelParent.setData(list.map { it.name })
        mBinding.wheelChild.setData(list[0].children?.map { it.name })
        if (selectNode!=null){
            // Only children are compared with selectNode, never the top-level nodes; if several
            // children share its id, the last match sets the positions. For example, a match at
            // parent 2, child 1 puts the parent wheel at 2 and loads list[2]'s children with the
            // child wheel at 1.
            list.forEachIndexed { index, courseNodeBean ->
                courseNodeBean.children?.forEachIndexed { childIndex, childrenBean ->
                    if (childrenBean.id == selectNode.id){
                        mBinding.wheelParent.setDefaultPosition(index)
                        // The child data is reloaded before its position is set, so childIndex
                        // points into the matched parent's children rather than list[0]'s.
                        mBinding.wheelChild.setData(list[index].children?.map { it.name })
                        mBinding.wheelChild.setDefaultPosition(childIndex)
                    }
                }
            }
        }
        mBinding.wheelParent.setOnWheelChangedListener(object:OnWheelChangedListener {
            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Reloading the child names on every parent selection keeps child positions
                // indexing into the current parent's children.
                mBinding.wheelChild.setData(list[position].children?.map { it.name })
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

        })
    }

    /**
     * If the selected parent has children, this returns the child under the child wheel; otherwise
     * it returns the parent itself. For example, with parent wheel at 1 and child wheel at 2, it
     * returns list[1].children[2].
     */
    fun getSelectData():CourseNodeBean?{
        val bean = list[mBinding.wheelParent.getCurrentPosition()]
        if (bean.children!=null && bean.children?.size!! > 0){
            val childBean = bean.children?.get(mBinding.wheelChild.currentPosition)
            // The bean from list is changed in place, so callers holding list also see the new
            // parentName.
            childBean?.parentName = bean.name
            return childBean
        }

        return bean
    }


    override fun onStart() {
        // This runs once the dialog's window exists: width fills the parent, height wraps the
        // content, the window sits at the bottom, and an empty ColorDrawable replaces the default
        // background.
        super.onStart()
        val window: Window? = dialog!!.window
        window?.decorView?.setPadding(0, 0, 0, 0) //消除边距
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.BottomDialogAnimation
        window?.attributes = lp
        window?.setBackgroundDrawable(ColorDrawable())
    }

}
