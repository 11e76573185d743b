package com.jalvitra.app.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalvitra.app.base.BaseActivity2
import com.jalvitra.app.databinding.ActivitH5Binding

/**
 * Shows one page of the H5 app in a WebView, with a progress bar while it loads. The page brings
 * its own title bar.
 */
class H5Activity : BaseActivity2<ActivitH5Binding>() {

    companion object {
        /**
         * The callers build the whole URL, the id (and subject) already in its query, so neither
         * id nor type is needed beyond it.
         */
        fun launch(id: String?, url: String, context: Context, type: String = "") {
            context.startActivity(Intent(context, H5Activity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The H5 pages need JavaScript and DOM storage on before the first load.
        mBinding.h5Webview.settings.javaScriptEnabled = true
        mBinding.h5Webview.settings.domStorageEnabled = true
        // Links open inside this WebView, not in a browser.
        mBinding.h5Webview.webViewClient = WebViewClient()
        mBinding.h5Webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mBinding.webviewProgress.progress = newProgress
                // The bar hides at 100 and shows again when a later page starts below 100.
                mBinding.webviewProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        mBinding.h5Webview.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
