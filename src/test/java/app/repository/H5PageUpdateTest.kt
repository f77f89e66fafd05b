package app.repository

import app.di.AppComponent
import app.home.settleDataStore
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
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

    @Test
    fun deviceAddPagesAreDownloadedAndUnpacked() = runBlocking(Dispatchers.IO) {
        val update = api.fetchH5PageUpdate("taltatro")!!
        val task = UpdateAddDeviceHtmlFilesContinuation(cache, AddDeviceRepository(api), update.downloadUrl, {}, null)
        assertEquals(true, withContext(Dispatchers.IO, task))
        // the page the add-device screen opens
        assertTrue(File("$cache/web/add_device/Index.html").isFile)
    }

    @Test
    fun failedDownloadLeavesNoPages() = runBlocking(Dispatchers.IO) {
        val url = System.getProperty("lmiot.http.base") + "/missing/SceneHtml.zip"
        assertFalse(AddSceneAutoRepository(api).updateSceneHtmlFiles("$cache/other", url) {})
        assertFalse(File("$cache/other/web/scene").exists())
    }
}
