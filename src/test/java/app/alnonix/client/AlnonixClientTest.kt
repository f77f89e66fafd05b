/*
 * Robolectric tests of AlnonixClient through its AppNetworkApi interface. Before each test
 * Hosts.start() runs, which sets the lmiot.http.base property. The tests check H5 page and app
 * update lookups, the QR picture URL, the module OTA check and file downloads with progress. The
 * failure cases point the client at a port with nothing listening, at a path that is not there,
 * and at a raw socket that promises 100 body bytes but sends 3; each expects null, and no file
 * left behind.
 */
package app.alnonix.client

import com.alnonix.lmiotappv4.network.http.bean.host.CheckDeviceOtaUpdate
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.hosts.Hosts

/**
 * AlnonixClient (AppNetworkApi) against the HTTP stand-in (Hosts.start(), setting lmiot.http.base).
 */
@RunWith(RobolectricTestRunner::class)
class AlnonixClientTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a new client on a
     * default OkHttpClient.
     */
    private val client: AppNetworkApi = AlnonixClient(OkHttpClient())

    @Before
    fun hosts() {
        Hosts.start()
    }

    @Test
    fun h5VersionFileThenZipDownloadWithProgress() = runBlocking {
        val update = client.getH5PageUpdate()!!
        assertEquals("3", update.version)
        assertTrue(update.downloadUrl.startsWith(System.getProperty("lmiot.http.base")!!))

        val cache = RuntimeEnvironment.getApplication().cacheDir
        val progress = mutableListOf<Int>()
        val zip = client.downloadFile(update.downloadUrl, "$cache/web/SceneHtml.zip") { progress.add(it) }!!
        // Progress must start at 0, end at 100 and never go down, which is checked by comparing
        // the list with its sorted copy.
        assertEquals(0, progress.first())
        assertEquals(100, progress.last())
        assertEquals(progress.sorted(), progress)
        // the first page the scene editor opens
        ZipFile(zip).use { assertEquals("AddScene.html", it.entries().nextElement().name) }
    }

    @Test
    fun serverListGivesEachCallerItsRow() = runBlocking {
        val update = client.getAppUpdate("taltatro")!!
        assertEquals("200", update.versionCode)
        assertTrue(update.downloadUrl.endsWith("/files/taltatro.apk"))
        // checkUpdate is true only below the server's version code 200: 199 gives true, and 200
        // itself gives false.
        assertTrue(update.checkUpdate(199))
        assertFalse(update.checkUpdate(200))
        assertTrue(client.getQrCodePictureUrl("taltatro")!!.url.endsWith("/files/taltatro.png"))
    }

    @Test
    fun moduleOtaCheckListsOnlyOlderModules() = runBlocking {
        // D1 reports 20230101 and D2 reports 20240101 for the same module M1. Only the older D1 is
        // listed, and its entry carries the newer date 20240101.
        val ota = client.checkDeviceOtaUpdate(
            CheckDeviceOtaUpdate("D1", "20230101", "M1"),
            CheckDeviceOtaUpdate("D2", "20240101", "M1")
        )!!
        assertEquals(listOf("D1"), ota.otaFiles.map { it.deviceId })
        assertEquals("20240101", ota.otaFiles[0].versionDate)
    }

    @Test
    fun unreachableServerGivesNullAndNoFile() = runBlocking {
        val base = System.getProperty("lmiot.http.base")
        // Binding port 0 and closing the socket right away gives a local port with nothing
        // listening, so connections to it are refused.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("lmiot.http.base", "http://127.0.0.1:$closed")
        try {
            assertNull(client.getAppUpdate("taltatro"))
            assertNull(client.fetchH5PageUpdate("taltatro"))
            val dest = File(RuntimeEnvironment.getApplication().cacheDir, "gone.zip")
            assertNull(client.downloadFile("http://127.0.0.1:$closed/files/x.zip", dest.path) { })
            assertFalse(dest.exists())
        } finally {
            // Puts the base back so that later tests in the same JVM reach the Hosts server again.
            System.setProperty("lmiot.http.base", base)
        }
    }

    @Test
    fun missingFileGivesNullAndNoFile() = runBlocking {
        // the server answers 404: its error page must not be kept as the download
        val dest = File(RuntimeEnvironment.getApplication().cacheDir, "update.apk")
        assertNull(client.downloadFile("${System.getProperty("lmiot.http.base")}/nowhere/update.apk", dest.path) { })
        assertFalse(dest.exists())
    }

    @Test
    fun cutOffBodyGivesNullInsteadOfHanging() = runBlocking {
        // A one-shot raw server: it reads the request, then answers with a Content-Length of 100
        // but only three body bytes, and closes the socket.
        java.net.ServerSocket(0).use { server ->
            Thread {
                server.accept().use { s ->
                    s.getInputStream().read(ByteArray(4096))
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".toByteArray())
                }
            }.start()
            // a body cut short is a failure (null), and the call returns instead of waiting forever
            val returned = kotlinx.coroutines.withTimeoutOrNull(10_000) {
                assertNull((client as AlnonixClient).get(1, "http://127.0.0.1:${server.localPort}/x.json"))
                true
            }
            // returned stays null if the block is cut off by the 10 000 ms timeout, so a hang
            // fails this assertion.
            assertEquals(true, returned)
        }
    }
}
