/*
 * Base activity for a single WebView. initData sets up the WebView and installs an
 * AssetWebViewClient that serves /assets/ paths from the app's assets. A subclass adds a BaseWebJs
 * bridge through setJsBridge, and page script reaches it as androidNotify. reloadWebView,
 * callJsFunction and postProgress post their work through the WebView, so they can be called off
 * the UI thread. loadingDialog2, progressBar and progressText hold the state of one progress
 * dialog, and onDestroy tears down the bridge and the WebView in a fixed order.
 */
package com.alnonix.lmiotappv4.ui.html

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.webkit.WebViewAssetLoader
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityWebViewBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import ui.dialog2.attachLifecycle
import app.automation.js.BaseWebJs

open class WebActivity : BaseActivity() {

    val mViewBinding: ActivityWebViewBinding by ActivityViewBinding(ActivityWebViewBinding::class.java, this)

    @JvmField var progressBar: ProgressBar? = null

    @JvmField var progressText: TextView? = null

    private var jsBridge: BaseWebJs? = null

    /**
     * When set, the next finished page clears the back history and resets this flag, so back
     * cannot return to pages loaded before it.
     */
    var needsHistoryClear = false

    /**
     * Non-null only while a progress dialog exists, because the dismiss listener sets it back to
     * null.
     */
    @JvmField var loadingDialog2: InputDialog? = null

    fun setJsBridge(h: BaseWebJs) {
        jsBridge = h
        // The name must match the one removed in onDestroy.
        mViewBinding.webView.addJavascriptInterface(h, "androidNotify")
    }

    fun reloadWebView() {
        mViewBinding.webView.post {
            mViewBinding.webView.reload()
        }
    }

    fun callJsFunction(function: String) {
        // The string runs as script in the current page, so it must be a whole expression such as
        // a call with its parentheses.
        mViewBinding.webView.post { mViewBinding.webView.loadUrl("javascript:$function") }
    }

    fun postProgress(progress: Int) {
        // View.post runs showDownloadProgress on the UI thread, where dialogs and views may be
        // touched.
        mViewBinding.webView.post { showDownloadProgress(progress) }
    }

    fun showUpdateDialog(confirm: (dialog: InputDialog) -> Unit) {
        val dialog = InputDialog(this, AlarmDialogCallback).apply {
            message(R.string.device_add_local_html_update_msg)
        }
        dialog.positiveButton(R.string.yes, click = confirm)
        dialog.negativeButton(R.string.negate)
        dialog.show()
    }

    fun showDownloadProgress(progress: Int) {
        // 200 signals that the work is done
        if (progress == 200) {
            if (loadingDialog2?.isShowing == true){
                loadingDialog2?.dismiss()
            }
            return
        }

        // The dialog is built once, and later calls only update the bar and text found here.
        if (loadingDialog2 == null) {
            loadingDialog2 = InputDialog(this, AlarmDialogCallback).also {
                it.attachLifecycle(this)
                it.customView(R.layout.dialog_loading_progress)
                // The dialog ignores button taps, back and outside touches, so only a progress of
                // 200 closes it.
                it.noAutoDismiss()
                it.cancelable(false)
                it.cancelOnTouchOutside(false)
                progressBar = it.findViewById(R.id.dialog_loading_progress_bar)
                progressText = it.findViewById(R.id.dialog_loading_progress_text)
                // Clearing the reference lets a later progress value build a fresh dialog.
                it.setOnDismissListener { loadingDialog2 = null }
            }
            loadingDialog2?.show()
        }
        progressBar?.progress = progress
        progressText?.apply {
            // For example, 40 shows the downloading text and 150 shows the unzip text.
            if (progress <= 100) {
                text = getString(R.string.device_add_local_html_downloading_msg)
            } else {
                text = getString(R.string.device_add_local_html_unzip_msg)
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history before it leaves the activity.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        jsBridge?.onDestroy()
        mViewBinding.webView.removeJavascriptInterface("androidNotify")
        // Drops callbacks still queued by post, so none of them runs on a destroyed WebView. The
        // handler can be null when the view is detached.
        mViewBinding.webView.handler?.removeCallbacksAndMessages(null)
        mViewBinding.webView.clearHistory()
        // The WebView is detached from its parent before destroy is called.
        mViewBinding.webViewParent.removeView(mViewBinding.webView)
        mViewBinding.webView.destroy()
    }

    @SuppressLint(value = ["SetJavaScriptEnabled"])
    override fun initData() {
        setFullScreenBottomMargin(mViewBinding.root)
        //WebView配置
        val setting = mViewBinding.webView.settings
        // Script must be enabled for the androidNotify bridge and for callJsFunction to work.
        setting.javaScriptEnabled = true
        setting.setSupportZoom(true)
        setting.useWideViewPort = true
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setting.loadWithOverviewMode = true

        setting.allowFileAccess = true
        // file: URLs may load, but their script cannot read other files or other origins.
        setting.allowUniversalAccessFromFileURLs = false
        setting.allowFileAccessFromFileURLs = false
        setting.allowContentAccess = true

        // Pages always come from the network and not from the HTTP cache.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        setting.setAppCacheEnabled(true)
        setting.domStorageEnabled = true
        setting.saveFormData = false

        //URL映射处理
        val assetLoaderBuilder = WebViewAssetLoader.Builder().addPathHandler(
            "/assets/",
            WebViewAssetLoader.AssetsPathHandler(this)
        )

        val assetLoader = assetLoaderBuilder.build()
        mViewBinding.webView.apply {
            // These names are removed so page script cannot reach such objects if the platform has
            // added them.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            webViewClient = AssetWebViewClient(assetLoader, this@WebActivity)
        }
    }

    class AssetWebViewClient(private val assetLoader: WebViewAssetLoader, private val activity: WebActivity) :
        WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            // The loader returns null for URLs outside its domain and path, which lets the WebView
            // load them normally.
            return assetLoader.shouldInterceptRequest(Uri.parse(url))
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(request.url)
        }

        /**
         * Always returns true and hands the link to loadSameOriginOrView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadSameOriginOrView(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (activity.needsHistoryClear) {
                // History is cleared only after the new page has finished loading.
                view?.clearHistory()
                activity.needsHistoryClear = false
            }
        }
    }
}

/** Loads [url] here when it is of the page's own origin (scheme, host and port); hands any other to the apps that view it, away from the page's bridge. */
fun WebView.loadSameOriginOrView(url: String) {
    val target = Uri.parse(url)
    val page = Uri.parse(this.url.orEmpty())
    if (target.scheme == page.scheme && target.authority == page.authority) loadUrl(url)
    else runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, target)) }
}
