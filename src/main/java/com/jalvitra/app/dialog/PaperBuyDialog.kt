/*
 * Shows a centered purchase dialog for one PaperPriceBean: its name, a yuan-prefixed price, and a
 * VIP option row when ifVipOrder is "1". In that case, tapping either row flips
 * paper.isCheckedPaper and dims the row that is not selected. Confirm hands the same paper object,
 * flag included, to confirmClick and dismisses. The close and cancel buttons only dismiss. Because
 * paper is the caller's own object, toggles made here remain visible to the caller after the
 * dialog closes.
 */
package com.jalvitra.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvitra.app.R
import com.jalvitra.app.bean.PaperPriceBean
import com.jalvitra.app.databinding.DialogPaperBuySelectBinding
import com.jalvitra.app.util.DataUtil

/**
 * Mutated in place by setCheckView, so the caller's instance carries the last selection.
 */
class PaperBuyDialog(
    var paper: PaperPriceBean,
    val confirmClick: (PaperPriceBean) -> Unit
) : HostBoundDialogFragment() {

    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this(PaperPriceBean(), {})

    lateinit var mBinding: DialogPaperBuySelectBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_paper_buy_select, container, false)
        mBinding = DialogPaperBuySelectBinding.bind(view)

        mBinding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        mBinding.btnConfirm.setOnClickListener {
            confirmClick(paper)
            dialog?.dismiss()
        }

        mBinding.tvPaperName.text = paper.paperName
        // The price is converted to Double and formatted by DataUtil.getPriceText, then prefixed
        // with the yuan sign.
        mBinding.tvPaperPrice.text = "¥" + DataUtil.getPriceText(paper.paperPrice.toDouble())

        // Only the exact string "1" enables the VIP row and the toggling. Any other value leaves
        // the row INVISIBLE, which still keeps its space in the layout.
        if (paper.ifVipOrder == "1") {
            mBinding.layoutVipOrder.visibility = View.VISIBLE
            mBinding.tvVipName.text = paper.vipName
            mBinding.tvVipInfo.text = paper.vipInfo
            mBinding.tvVipPrice.text = "¥0"

            // Both rows call the same toggle, so tapping the already highlighted row also switches
            // the selection.
            mBinding.layoutPaper.setOnClickListener {
                setCheckView()
            }

            mBinding.layoutVipOrder.setOnClickListener {
                setCheckView()
            }

        } else {
            mBinding.layoutVipOrder.visibility = View.INVISIBLE
        }

        return view
    }

    /**
     * Flips the flag, then sets the alphas from the new value. Starting from false, one tap makes
     * the paper row 1.0 and the VIP row 0.5. A second tap reverses them.
     */
    private fun setCheckView() {

        paper.isCheckedPaper = !paper.isCheckedPaper

        if (paper.isCheckedPaper) {
            mBinding.layoutPaper.alpha = 1.0f
            mBinding.layoutVipOrder.alpha = 0.5f
        } else {
            mBinding.layoutPaper.alpha = 0.5f
            mBinding.layoutVipOrder.alpha = 1.0f
        }

    }

    /**
     * Same window setup as the grade dialog: no decor padding, wrap-content size, centered, with a
     * transparent background.
     */
    override fun onStart() {
        super.onStart()
        // 设置 Dialog 的默认尺寸
        val dialog = dialog!!
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.width =
            ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params

        window?.setBackgroundDrawable(ColorDrawable())
    }

    companion object {

        /**
         * Returns nothing, so the caller cannot dismiss the dialog later. A null fragmentManager
         * throws at the !!.
         */
        fun showDialog(
            fragmentManager: FragmentManager?, paper: PaperPriceBean,
            confirmClick: (PaperPriceBean) -> Unit
        ) {

            val dialog = PaperBuyDialog(paper, confirmClick)
            dialog.show(fragmentManager!!, "tag")
        }
    }
}
