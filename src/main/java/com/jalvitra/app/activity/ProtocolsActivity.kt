/*
 * Shows an HTML string passed as the "content" extra in a WebView, with the optional "title" extra
 * as the page title; nothing is loaded when content is absent.
 */
package com.jalvitra.app.activity

import android.webkit.WebView
import com.jalvitra.app.R
import com.jalvitra.app.base.BaseActivity

class ProtocolsActivity : BaseActivity() {
    override fun initView() {

    }

    override fun initData() {
        val content = intent?.getStringExtra("content")
        if (content != null) {
            val title = intent?.getStringExtra("title")
            if (title != null) {
                setPageTitle(title)
            }
            val webView = mBinding.findViewById<WebView>(R.id.web_view)
            // The base URL is null, so relative links in the HTML have no base to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_protocol
    }

}
