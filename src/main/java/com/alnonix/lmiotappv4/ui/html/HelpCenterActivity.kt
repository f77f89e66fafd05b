/*
 * Help screen built on WebActivity. It registers a SimpleWebJs bridge, adds a toolbar above the
 * web content, and loads a help page chosen per company. The company key is the stored host mark,
 * or the OEM config's update mark when that is null or empty. Its own client keeps links to the
 * page's origin in the WebView and sends other links to outside apps.
 */
package com.alnonix.lmiotappv4.ui.html

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.widget.AlnonixToolbar
import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import app.automation.js.SimpleWebJs

class HelpCenterActivity : WebActivity() {

    override fun initView() = setJsBridge(SimpleWebJs(this))

    override fun initData() {
        super.initData()
        val toolbar = AlnonixToolbar(this)
        // Index 0 makes the toolbar the first child, and -1 and -2 are MATCH_PARENT width and
        // WRAP_CONTENT height.
        mViewBinding.root.addView(toolbar, 0, ConstraintLayout.LayoutParams(-1, -2))
        setFullScreenTopPadding(toolbar)
        setSupportActionBar(toolbar.toolbar)
        enableHomeAsUp()
        //加载url
        val company = DataStoreUtils.readSync(DataStoreUtils.hostMark)
            .takeIf { it.orEmpty().isNotEmpty() }
            ?: DeviceIdentity.mOEM.getCompanyConfig().updateMark
        // The setting lmiot.http.base (e.g. http://127.0.0.1:8080) replaces the help host.
        val url = "${System.getProperty("lmiot.http.base") ?: "http://apphelp.example:9011"}/Index_${company}.html?v=${System.currentTimeMillis()}"
        // The v query carries the current time in milliseconds, so each visit asks for a distinct
        // URL.
        mViewBinding.webView.loadUrl(url)
        // This replaces the AssetWebViewClient set in super.initData, so asset interception and
        // the needsHistoryClear handling do not apply on this screen.
        mViewBinding.webView.webViewClient = HelpWebViewClient()
    }

    class HelpWebViewClient : WebViewClient() {

        /**
         * Returning true means the WebView never follows a link by itself, and
         * loadSameOriginOrView decides where each link goes.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadSameOriginOrView(url)
            return true
        }
    }
}
