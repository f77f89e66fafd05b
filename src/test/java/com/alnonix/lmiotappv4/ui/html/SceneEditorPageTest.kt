package com.alnonix.lmiotappv4.ui.html

import app.alnonix.client.AlnonixClient
import app.home.settleDataStore
import app.home.MainScreenRun
import okhttp3.OkHttpClient
import app.repository.AddSceneAutoRepository
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.afollestad.materialdialogs.actions.getActionButton
import android.content.Intent
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 4: without a downloaded copy the scene editor opens the bundled H5 page through the asset
 * loader's host, and that page ships in assets and calls the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class SceneEditorPageTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()


    @Test
    fun addSceneOpensTheBundledPage() {
        val app = RuntimeEnvironment.getApplication()
        // The view model is built by hand over a plain OkHttpClient, with no dependency injection.
        val viewModel = AddSceneAutoViewModel(app, AddSceneAutoRepository(AlnonixClient(OkHttpClient())))
        viewModel.getAddSceneHtmlUrl(true, "")
        // replayCache.single() requires exactly one emitted URL. appassets.androidplatform.net is
        // WebViewAssetLoader's default domain, and its /assets/ path maps to the APK assets
        // folder, which is why the page is read from scene/AddScene.html next.
        assertEquals("https://appassets.androidplatform.net/assets/scene/AddScene.html", viewModel.htmlUrls.replayCache.single())
        val page = app.assets.open("scene/AddScene.html").bufferedReader().readText()
        // The page must refer to androidNotify, the name under which the editor registers its
        // JavaScript interface in the next test.
        assertTrue(page.contains("androidNotify"))
    }

    @Test
    fun sceneEditorLoadsThePageWithItsInjectedBridge() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SceneAddActivity::class.java).putExtra("hostId", "GW0001").putExtra("flag", 1)
        val activity = Robolectric.buildActivity(SceneAddActivity::class.java, intent).setup().get()
        // Idling the main looper runs work posted during setup before lastLoadedUrl is read.
        ShadowLooper.idleMainLooper()
        val webView: WebView = activity.mViewBinding.webView
        assertEquals("https://appassets.androidplatform.net/assets/scene/AddScene.html", shadowOf(webView).lastLoadedUrl)
        // === checks identity: the registered interface must be the activity's own mAndroidJs
        // object.
        assertTrue(shadowOf(webView).getJavascriptInterface("androidNotify") === activity.mAndroidJs)
    }

    @Test
    fun anUpdatedPageIsTheOneTheEditorOpens() {
        // Started before the activity is built, so any version check made during setup can reach
        // the HTTP host.
        standin.hosts.Hosts.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SceneAddActivity::class.java).putExtra("hostId", "GW0001").putExtra("flag", 1)
        val activity = Robolectric.buildActivity(SceneAddActivity::class.java, intent).setup().get()
        // the HTTP stand-in offers a newer page version; the user takes it
        MainScreenRun.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog)
            .getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        val web = shadowOf(activity.mViewBinding.webView)
        MainScreenRun.until { web.lastLoadedUrl?.startsWith("file://") == true }
        // The URL is also passed as the failure message, so a wrong path shows up in the report.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("/web/scene/AddScene.html"))
        assertTrue(java.io.File(web.lastLoadedUrl.removePrefix("file://")).readText().contains("AddScene.html"))
    }
}
