package com.alnonix.lmiotappv4.ui.html

import app.alnonix.client.AlnonixClient
import okhttp3.OkHttpClient
import app.repository.AddSceneAutoRepository
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 4: without a downloaded copy the scene editor opens the bundled H5 page through the asset
 * loader's host, and that page ships in assets and calls the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class SceneEditorPageTest {

    @Test
    fun addSceneOpensTheBundledPage() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = AddSceneAutoViewModel(app, AddSceneAutoRepository(AlnonixClient(OkHttpClient())))
        viewModel.getAddSceneHtmlUrl(true, "")
        assertEquals("https://appassets.androidplatform.net/assets/scene/AddScene.html", viewModel.htmlUrls.replayCache.single())
        val page = app.assets.open("scene/AddScene.html").bufferedReader().readText()
        assertTrue(page.contains("androidNotify"))
    }
}
