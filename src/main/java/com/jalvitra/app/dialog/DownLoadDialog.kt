/*
 * Presents a bottom-anchored dialog with a close icon and two choices, and forwards each choice to
 * a callback given to showDialog. Neither choice closes the dialog itself; only the close icon
 * dismisses it here, so any closing after a choice is left to the callbacks. onStart applies the
 * same full-width, bottom-gravity window setup as the other bottom dialogs.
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
import com.jalvitra.app.databinding.DialogDownloadBinding

class DownLoadDialog(val questionAnswerClick: () -> Unit,val questionOnlyClick:(DictionaryBean) -> Unit): HostBoundDialogFragment() {
    companion object {
        fun showDialog(
            fragmentManager: FragmentManager?, questionAnswerClick: () -> Unit,questionOnlyClick:(DictionaryBean) -> Unit
        ) {
            val dialog = DownLoadDialog(questionAnswerClick,questionOnlyClick)
            // The manager is asserted non-null with !!, and each call adds a new instance under
            // the same tag.
            dialog.show(fragmentManager!!, "tag")
        }
    }

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this({}, {})

    lateinit var mBinding: DialogDownloadBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_download, container, false)
        mBinding = DialogDownloadBinding.bind(view)
        mBinding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
        mBinding.tvQuestionAnswer.setOnClickListener {
            // The dialog stays open after this callback returns.
            questionAnswerClick()
        }

        mBinding.tvQuestion.setOnClickListener {
            // The callback gets a newly constructed DictionaryBean with its default values, not
            // data read from the view.
            questionOnlyClick(DictionaryBean())
        }
        return view
    }

    override fun onStart() {
        // The window is set to full width, wrap-content height and bottom gravity, with an empty
        // ColorDrawable as background, once the dialog's window exists.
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
