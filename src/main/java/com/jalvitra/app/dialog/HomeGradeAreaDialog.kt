/*
 * Shows a centered dialog where the user picks a grade and an area through caller-supplied
 * lambdas, and it allows confirmation only when both labels hold text. Tapping either row passes
 * both label views to its lambda, so the caller can write into them. The confirm button reads
 * those same labels before calling confirmClick and dismissing. onCreateView binds the views and
 * wires the listeners, and onStart then sizes the window.
 */
package com.jalvitra.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.jalvitra.app.R
import com.jalvitra.app.databinding.DialogGradeAreaSelectBinding

class HomeGradeAreaDialog(
    val gradeClick: (TextView,TextView) -> Unit,
    val areaClick: (TextView,TextView) -> Unit,
    val confirmClick: () -> Unit
) : HostBoundDialogFragment() {

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this({ _, _ -> }, { _, _ -> }, {})

    lateinit var mBinding: DialogGradeAreaSelectBinding

    /**
     * Set in onCreateView. It is read by the confirm check and handed to both row lambdas.
     */
    lateinit var gradeView:TextView

    lateinit var areaView:TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_grade_area_select, container, false)
        mBinding = DialogGradeAreaSelectBinding.bind(view)
        gradeView = mBinding.tvGrade
        areaView = mBinding.tvArea

        // 关闭按钮只拦截点击,不关闭弹框
        mBinding.ivClose.setOnClickListener {
        }

        mBinding.btnConfirm.setOnClickListener {
            // Grade is checked first, so with both labels empty only the grade toast appears and
            // confirmClick is not called.
            if(TextUtils.isEmpty(gradeView.text)){
                ToastUtils.show("请选择年级")
                return@setOnClickListener
            }

            if(TextUtils.isEmpty(areaView.text)){
                ToastUtils.show("请选择地区")
                return@setOnClickListener
            }

            confirmClick()
            // Dismisses only after confirmClick returns, so the labels still hold the chosen text
            // while the callback runs.
            dialog?.dismiss()
        }

        mBinding.layoutGrade.setOnClickListener {
            gradeClick(gradeView,areaView)
        }

        mBinding.layoutArea.setOnClickListener {
            areaClick(gradeView,areaView)
        }

        // Back presses and outside taps do not close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        return view
    }

    /**
     * Runs each time the dialog starts. It strips the decor padding, sizes the window to its
     * content and centers it.
     */
    override fun onStart() {
        super.onStart()
        // 设置 Dialog 的默认尺寸
        val dialog = dialog!!
        val window = dialog.window
        window?.decorView?.setPadding(0,0,0,0)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params

        // A ColorDrawable built with no color is transparent, so only the layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable())
    }

    companion object {

        /**
         * Returns the shown dialog so the caller can keep a reference. A null fragmentManager
         * makes the !! throw before anything is shown.
         */
        fun showDialog(fragmentManager: FragmentManager?,
                       gradeClick: (TextView ,TextView) -> Unit,
                       areaClick: (TextView,TextView) -> Unit,
                       confirmClick: () -> Unit
        ): HomeGradeAreaDialog {

            val dialog = HomeGradeAreaDialog(gradeClick,areaClick,confirmClick)
            dialog.show(fragmentManager!!, "tag")
            return dialog
        }
    }
}
