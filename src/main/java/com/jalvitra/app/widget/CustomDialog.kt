package com.jalvitra.app.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalvitra.app.databinding.DialogCommonLayoutBinding

/**
 * Confirmation dialog: the title with a left (cancel) and a right (confirm) button. Both buttons
 * close it; the right one runs onClickRightButton first.
 */
class CustomDialog(
    val title: String,
    val leftText: String,
    val rightText: String,
    val onClickRightButton: () -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView. Reading it earlier throws.
     */
    lateinit var mBinding: DialogCommonLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogCommonLayoutBinding.inflate(inflater, container, false)
        // Only the title shows; the image and message are hidden.
        mBinding.image.visibility = View.GONE
        mBinding.message.visibility = View.GONE
        mBinding.title.text = title
        mBinding.negtive.text = leftText
        mBinding.positive.text = rightText
        mBinding.negtive.setOnClickListener {
            dismiss()
        }
        mBinding.positive.setOnClickListener {
            // The action runs before dismiss, while the dialog is still attached.
            onClickRightButton()
            dismiss()
        }
        return mBinding.root
    }
}
