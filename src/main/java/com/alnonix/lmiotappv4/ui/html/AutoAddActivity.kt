/*
 * Shows an HTML page in a WebView for creating or editing an automation and connects it to native
 * code through an injected JavaScript bridge. initData reads the intent extras, starts loading
 * devices and scenes, and collects view model flows: URLs go to the WebView, progress goes to a
 * download indicator, and a non-empty update URL opens a dialog. It then asks the view model for
 * the page URL and checks for a newer local HTML bundle. initView styles the status bar area and
 * attaches the bridge.
 */
package com.alnonix.lmiotappv4.ui.html

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.automation.js.AddAutoAndroidJs
import app.automation.js.loadDevicesAndScenes
import app.html.update.getAddAutoHtmlUrl
import app.html.update.checkAddSceneHtmlUpdate
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class AutoAddActivity : Hilt_AutoAddActivity() {

    companion object {

        /**
         * The extra keys here must match the ones read in initData; auto may be null and is only
         * read back when flag is 2.
         */
        fun createIntent(context: Context, hostId: String, flag: Int, auto: Auto?, testUrl: String?): Intent {
            return Intent(context, AutoAddActivity::class.java).apply {
                putExtra("hostId", hostId)
                putExtra("testUrl", testUrl)
                putExtra("flag", flag)
                putExtra("auto", auto)
            }
        }

    }

    private lateinit var mTestUrl: String

    var auto: Auto? = null

    val viewModel: AddSceneAutoViewModel by viewModels()

    /**
     * Throws if read before initData assigns it from the intent.
     */
    var flag: Int by Delegates.notNull()

    /**
     * Back presses go to the page's Return(0) function instead of closing the activity directly.
     */
    override fun onBackPressed() = callJsFunction("Return(0)")


    @Inject
    lateinit var mAndroidJs: AddAutoAndroidJs


    override fun initData() {
        // Throws if the launching intent has no hostId extra.
        val hostId = intent.getStringExtra("hostId")!!
        mAndroidJs.setHostId(hostId)
        // Runs in the bridge's own scope on the IO dispatcher, so loading does not block the main
        // thread.
        mAndroidJs.scope.launch(Dispatchers.IO) {
            mAndroidJs.loadDevicesAndScenes()
        }

        // A missing flag defaults to 1; only flag 2 restores the Auto being edited, so flag 1
        // leaves auto null.
        flag = intent.getIntExtra("flag", 1)
        if (flag == 2) auto = intent.getSerializableExtra("auto") as Auto?
        mTestUrl = intent.getStringExtra("testUrl") ?: ""

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // When an update completes, needsHistoryClear is set so the WebView history can be
                // cleared.
                viewModel.updateDone.collect { needsHistoryClear = true }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.urls.collect { mViewBinding.webView.loadUrl(it) }
            }
        }

        viewModel.viewModelScope.launch {
            // Passes true when flag is 1 and false otherwise, with an empty test URL when none was
            // supplied.
            viewModel.getAddAutoHtmlUrl((flag == 1), mTestUrl)
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.progress.collect { showDownloadProgress(it) }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Empty values mean no update is available, so no dialog is shown.
                viewModel.lastUrls.collect { downloadUrl ->
                    if (downloadUrl.isNotEmpty()) {
                        showUpdateDialog {
                            viewModel.updateAddSceneLocalHtmlFiles(downloadUrl)
                        }
                    }
                }
            }
        }

        viewModel.viewModelScope.launch {
            viewModel.checkAddSceneHtmlUpdate()
        }

    }

    override fun initView() {
        super.initView()
        // The default theme gets dark status bar icons on a black bar, and other themes use their
        // primary color.
        val color = when (appTheme) {
            Theme.DEFAULT -> {
                statusBarDarkMode(mViewBinding.root)
                Color.BLACK
            }
            else -> ThemeManager.resolvePrimaryColor(this)
        }
        // Placeholder view painted behind the status bar
        val statusBarView = View(this).apply {
            setBackgroundColor(color)
        }
        // Index 0 places the view under other children, and -1 is MATCH_PARENT, so it spans the
        // full width at status bar height.
        mViewBinding.root.addView(
            statusBarView,
            0,
            ConstraintLayout.LayoutParams(-1, getStatusBarHeight())
        )
        setFullScreenBottomMargin(mViewBinding.root)
        setJsBridge(mAndroidJs)
    }

}
