/*
 * Hosts the scene-editing web page and connects it to an injected JavaScript bridge object. The
 * start helper packs the host id, mode flag, optional scene and test URL into the intent, and
 * initData reads them back. initData then starts the bridge, subscribes to view-model flows that
 * load page URLs, show download progress, offer updates and mark history for clearing, and asks
 * for the page and an update check. initView colors the status bar strip and attaches the bridge.
 */
package com.alnonix.lmiotappv4.ui.html

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.automation.js.AddSceneAndroidJs
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.html.update.checkAddSceneHtmlUpdate

@AndroidEntryPoint
class SceneAddActivity : Hilt_SceneAddActivity() {

    companion object {

        /**
         * Pass flag 2 together with a non-null scene, because initData reads the scene back only
         * for flag 2 and casts it to a non-null Scene.
         */
        fun start(context: Context, hostId: String, flag: Int, scene: Scene?, testUrl: String = "") {
            val intent = Intent(context, SceneAddActivity::class.java).apply {
                putExtra("hostId", hostId)
                putExtra("flag", flag)
                putExtra("scene", scene)
                putExtra("testUrl", testUrl)
            }
            context.startActivity(intent)
        }
    }


    private val viewModel: AddSceneAutoViewModel by viewModels()

    /**
     * Reading this before initData assigns it throws IllegalStateException.
     */
    var flag by Delegates.notNull<Int>()

    @Inject
    lateinit var mAndroidJs: AddSceneAndroidJs

    var scene: Scene? = null

    private lateinit var mTestUrl: String

    /**
     * Back presses go to the page's Return(0) instead of the default handling, so the page decides
     * whether to leave.
     */
    override fun onBackPressed() {
        callJsFunction("Return(0)")
    }

    override fun initData() {
        val hostId = intent.getStringExtra("hostId")
        // Throws NullPointerException when the intent carries no hostId.
        mAndroidJs.setHostId(hostId!!)

        // Initialization runs on the bridge's own scope, so the code below does not wait for it.
        mAndroidJs.scope.launch {
            mAndroidJs.initialize()
        }
        // A missing flag counts as 1, which also makes the URL request below pass true.
        flag = intent.getIntExtra("flag", 1)
        if (flag == 2) {
            scene = intent.getSerializableExtra("scene") as Scene
        }

        mTestUrl = intent.getStringExtra("testUrl") ?: ""

        // repeatOnLifecycle(CREATED) keeps this collector running from creation until the activity
        // is destroyed.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.updateDone.collect {
                    needsHistoryClear = true
                }
            }
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.htmlUrls.collect { url ->
                    mViewBinding.webView.loadUrl(url)
                }
            }
        }

        viewModel.getAddSceneHtmlUrl(flag == 1, mTestUrl)

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.progress.collect { progress ->
                    showDownloadProgress(progress)
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.lastUrls.collect { downloadUrl ->
                    if (downloadUrl.isEmpty()) {
                        // An empty URL means there is nothing to download, so no dialog is shown.
                        return@collect
                    }
                    showUpdateDialog {
                        viewModel.updateAddSceneLocalHtmlFiles(downloadUrl)
                    }
                }
            }
        }
        // The update check runs in the view model's scope, so it is not cancelled when the
        // activity is recreated.
        viewModel.viewModelScope.launch {
            viewModel.checkAddSceneHtmlUpdate()
        }
    }

    override fun initView() {
        super.initView()
        // The default theme gets a black strip with dark status-bar styling, and other themes use
        // the primary color.
        val color = if (appTheme === Theme.DEFAULT) {
            statusBarDarkMode(mViewBinding.root)
            Color.BLACK
        } else {
            ThemeManager.resolvePrimaryColor(this)
        }
        // A view as tall as the status bar, placed first, colors the status bar area
        val statusBarView = View(this)
        statusBarView.setBackgroundColor(color)
        val lp =
            ConstraintLayout.LayoutParams(MATCH_PARENT, getStatusBarHeight())

        mViewBinding.root.addView(statusBarView, 0, lp)

        setFullScreenBottomMargin(mViewBinding.root)
        setJsBridge(mAndroidJs)
    }

}
