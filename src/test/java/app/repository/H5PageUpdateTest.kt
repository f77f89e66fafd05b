package app.repository

import app.di.AppComponent
import app.bell.DataStoreUtils
import app.home.MainScreenRun
import app.home.settleDataStore
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
import com.afollestad.materialdialogs.actions.getActionButton
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.hosts.Hosts

/** The H5 pages' version files and zips fetched from the HTTP stand-in and unpacked into the cache. */
@RunWith(RobolectricTestRunner::class)
class H5PageUpdateTest {
    /** The app's DataStore edits under way finish before the main looper goes. */
    @After
    fun settle() = settleDataStore()

    private val api = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).alnonixService.get()
    private lateinit var cache: String

    @Before
    fun start() {
        Hosts.start()
        cache = RuntimeEnvironment.getApplication().cacheDir.absolutePath
    }

    @Test
    fun scenePagesAreDownloadedAndUnpacked() = runBlocking(Dispatchers.IO) {
        val repository = AddSceneAutoRepository(api)
        // launched as its caller does: withContext(Dispatchers.IO, FetchAddSceneHtmlVersionContinuation(...))
        val update = withContext(Dispatchers.IO, FetchAddSceneHtmlVersionContinuation(repository, null)) as H5PageUpdate
        val progress = mutableListOf<Int>()
        assertTrue(repository.updateSceneHtmlFiles(cache, update.downloadUrl) { progress.add(it) })
        // the pages the scene and automation editors open from web/scene
        for (page in listOf("AddScene.html", "EditScene.html", "Automation/Automation.html", "Automation/EditAutomation.html")) {
            assertTrue(page, File("$cache/web/scene/$page").isFile)
        }
        // download 0..100, then the unzip reported as 100..200
        assertEquals(200, progress.last())
    }

    /** The device-add screen offers the server's newer page: "yes" downloads and unpacks it and stores its version. */
    @Test
    fun deviceAddPagesAreDownloadedAndUnpacked() {
        val app = RuntimeEnvironment.getApplication()
        // as installed: no downloaded page, so no version of it
        DataStoreUtils.writeSync(DataStoreUtils.deviceHtmlVersion, "")
        org.robolectric.Robolectric.buildActivity(com.alnonix.lmiotappv4.ui.html.DeviceAddActivity::class.java,
            android.content.Intent(app, com.alnonix.lmiotappv4.ui.html.DeviceAddActivity::class.java).putExtra("hostId", "GW0001")).setup()
        MainScreenRun.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog)
            .getActionButton(com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick()
        MainScreenRun.until { DataStoreUtils.readSync(DataStoreUtils.deviceHtmlVersion) == "3" }
        // the page the add-device screen opens
        assertTrue(File(app.getExternalFilesDir(), "web/add_device/Index.html").isFile)
    }

    @Test
    fun failedDownloadLeavesNoPages() = runBlocking(Dispatchers.IO) {
        val url = System.getProperty("lmiot.http.base") + "/missing/SceneHtml.zip"
        assertFalse(AddSceneAutoRepository(api).updateSceneHtmlFiles("$cache/other", url) {})
        assertFalse(File("$cache/other/web/scene").exists())
    }
}
