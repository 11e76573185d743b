/*
 * Shows a bottom sheet offering to take a photo, pick a picture or cancel. Each choice calls the
 * matching callback from the constructor and then dismisses the dialog; cancel only dismisses.
 * onStart pins the window to the bottom edge at full width and content height, and showDialog
 * builds and shows it.
 */
package com.jalvitra.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvitra.app.R
import com.jalvitra.app.databinding.DialogTakePhotoSeletionBinding

/**
 * Bottom sheet offering camera or gallery. The callbacks are constructor fields, so a fragment
 * restored by the system does not have them and closes.
 */
class TakePhotoDialog(
     val takePhotoClick: () -> Unit,
     val selectPhotoClick:() ->Unit
) : HostBoundDialogFragment() {

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this({}, {})

    /**
     * Assigned in onCreateView before the click listeners are attached.
     */
    lateinit var mBinding : DialogTakePhotoSeletionBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_take_photo_seletion, container,false)
        mBinding = DialogTakePhotoSeletionBinding.bind(view)

        mBinding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
        mBinding.tvTakePhoto.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still attached.
            takePhotoClick()
            dialog?.dismiss()
        }
        mBinding.tvSelectPic.setOnClickListener {
            selectPhotoClick()
            dialog?.dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The layout changes below need the dialog; the !! throws if it is missing.
        val dialog = dialog!!

        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp =  dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT plus BOTTOM gravity keeps the sheet only as tall as its options.
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        lp?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.attributes = lp

        // The empty ColorDrawable is transparent, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable())

    }

    companion object {
        fun showDialog(fragmentManager: FragmentManager?,
                       takePhotoClick: () -> Unit,
                       selectPhotoClick:() ->Unit) {
            val dialog = TakePhotoDialog(
                takePhotoClick,
                selectPhotoClick
            )
            // fragmentManager must not be null; the !! throws otherwise.
            dialog.show(fragmentManager!!, "tag")
        }
    }
}
