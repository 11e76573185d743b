/*
 * Shows a bottom-anchored settings dialog with a close image, a reset button and a confirm button,
 * each reset or confirm press going to a callback supplied through showDialog. Only the close
 * image dismisses the dialog; reset and confirm leave it open and leave any closing to the
 * callbacks. onStart gives the window the same full-width, bottom-docked layout used by the other
 * bottom dialogs.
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
import com.jalvitra.app.R
import com.jalvitra.app.bean.DictionaryBean
import com.jalvitra.app.databinding.DialogSimilarPractiseSettingBinding

class ErrorSimilarPractiseSettingDialog(val resetClick: () -> Unit,val confirmClick:(DictionaryBean) -> Unit): HostBoundDialogFragment() {
    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?, resetClick: () -> Unit,confirmClick:(DictionaryBean) -> Unit
        ) {
            val dialog = ErrorSimilarPractiseSettingDialog(resetClick,confirmClick)
            // The manager is asserted non-null with !!, and each call adds a new instance under
            // the same tag.
            dialog.show(fragmentManager!!, "tag")
        }
    }

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this({}, {})

    lateinit var mBinding: DialogSimilarPractiseSettingBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_similar_practise_setting, container, false)
        mBinding = DialogSimilarPractiseSettingBinding.bind(view)
        mBinding.image.setOnClickListener {
            dialog?.dismiss()
        }
        mBinding.btnReset.setOnClickListener {
            // Reset only calls the callback; nothing in the view is cleared here.
            resetClick()
        }
        mBinding.btnConfirm.setOnClickListener {
            // confirmClick receives a freshly built DictionaryBean with default values rather than
            // settings read from the layout.
            confirmClick(DictionaryBean())
        }
        return view
    }

    override fun onStart() {
        // Once the window exists, it fills the width, wraps its height, sits at the bottom, and
        // drops its default background for an empty ColorDrawable.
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
