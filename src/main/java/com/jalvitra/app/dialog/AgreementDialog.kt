/*
 * Shows a consent dialog whose text contains two tappable titles coloured blue. Tapping a title
 * posts a category code to "login/public/getSys" and opens ProtocolsActivity with the returned
 * content. The two buttons run callbacks supplied by the caller: accept dismisses the dialog
 * first, while decline only runs its callback and leaves the dialog open. onStart then sizes the
 * window to its content, centres it, and gives it an animation style and a blank background.
 * Callers create the dialog through showDialog.
 */
package com.jalvitra.app.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalvitra.app.R
import com.jalvitra.app.activity.ProtocolsActivity
import com.jalvitra.app.bean.ProtocolBean
import com.jalvitra.app.databinding.DialogAgreementLayoutBinding
import com.jalvitra.app.net.BaseBean
import com.jalvitra.app.net.HttpClient
import com.jalvitra.app.net.NetworkCallback
import kotlin.text.indexOf

/**
 * The two callbacks are held only as constructor properties, so an instance the system re-creates
 * gets the empty lambdas of the no-argument constructor instead.
 */
class AgreementDialog(val negativeClick:() -> Unit, val positiveClick:() -> Unit) : HostBoundDialogFragment() {
    /** For the system's re-creation of the dialog only; onCreate closes that copy. */
    constructor() : this({}, {})

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding:DialogAgreementLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_agreement_layout,container,false)
        mBinding = DialogAgreementLayoutBinding.bind(view)
        val agreementText = "感谢您使用菁答APP，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集，使用和共享。请您仔细阅读，并确定完全了解我们对您个人信息的处理规则。如您同意《服务协议》与《隐私政策》，请点击同意开始使用菁答，我们会尽全力保护您的个人信息安全。"
            // Both titles must appear verbatim in agreementText, because indexOf returns -1 when
            // there is no match and the spans below would then get an invalid range.
            val s1start=agreementText.indexOf("《服务协议》")
            val s2start=agreementText.indexOf("《隐私政策》")
            // Each linked title, brackets included, is 6 characters long
            val spannableString = SpannableString(agreementText)
            spannableString.setSpan(object :ClickableSpan(){
                override fun onClick(widget: View) {
                    // The first title requests category "2"; the title string passed here becomes
                    // the "title" extra of the opened screen.
                    getProtocol("2","注册协议")
                }
            },s1start,s1start+6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableString.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                // The second title requests category "1" through the same request path.
                getProtocol("1","隐私协议")
            }

        },s2start,s2start+6,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The colour spans cover exactly the same ranges as the two click spans, so the linked
            // text and the coloured text stay aligned.
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), s1start, s1start+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.blue)), s2start, s2start+6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans and
        // neither link would respond.
        mBinding.tvProtocolContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvProtocolContent.text = spannableString
        mBinding.negtive.setOnClickListener {
            // Decline does not dismiss the dialog, so closing it is left to the caller's callback.
            negativeClick.invoke()
        }
        mBinding.positive.setOnClickListener {
            // The dialog is dismissed before positiveClick runs, so the callback can show other UI
            // with this dialog already closing.
            dialog?.dismiss()
            positiveClick.invoke()
        }
        // The back button and taps outside do nothing, so only the two buttons can end the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Throws if the fragment has no dialog when it starts.
        val dialog = getDialog()!!
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        attributes?.windowAnimations = R.style.BottomDialogAnimation
        if (window != null) {
            // Changes to the attributes object take effect only once it is assigned back to the
            // window.
            window.attributes =  attributes
        }
        // ColorDrawable() has colour 0 and is fully transparent, so no default dialog frame shows
        // around the layout.
        window?.setBackgroundDrawable(ColorDrawable())
    }

    private fun getProtocol(category:String,title:String) {
        HttpClient.postJson("login/public/getSys")
            .content(HttpClient.jsonBuilder()
                .addParam("category",category)
                .build())
            .build()
            .execute(object : NetworkCallback<ProtocolBean>(){
                override fun onBizSuccess(baseBean: BaseBean<ProtocolBean>) {
                    // With no content, or once the dialog is gone (accepted before the reply),
                    // nothing opens and a failed request is ignored, so the tap just does nothing.
                    if(baseBean.data?.content != null && isAdded){
                        startActivity(
                            Intent(activity, ProtocolsActivity::class.java).putExtra(
                            "content",
                            baseBean.data?.content
                        ).putExtra(
                                "title",
                                title
                            )
                        )
                    }
                }

                // Failures are ignored.
                override fun onBizError(baseBean: BaseBean<ProtocolBean>?) {
                }
            })
    }

    companion object{
        fun showDialog(fragmentManager: FragmentManager?,negativeClick:() -> Unit, positiveClick:() -> Unit) {
            // Throws when fragmentManager is null. Every dialog is added under the same "tag", so
            // calling this twice shows two dialogs.
            AgreementDialog(negativeClick,positiveClick).apply { show(fragmentManager!!,"tag") }
        }
    }
}
