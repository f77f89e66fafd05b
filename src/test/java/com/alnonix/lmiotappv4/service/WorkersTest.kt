/*
 * Runs CheckAppUpdateWorker through the WorkManager from the application's configuration, after
 * Hosts.start and freshWorkManager. It checks that the worker succeeds and returns a download URL
 * and a message in its output. Because the work finishes off the test thread, its state is polled
 * up to 300 times, 50 ms apart (about fifteen seconds).
 */
package com.alnonix.lmiotappv4.service

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.home.freshWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.hosts.Hosts

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun appUpdateCheckRunsThroughTheProgramsWorkerFactoryAndReadsTheUpdateServer() {
        Hosts.start()
        freshWorkManager()
        // WorkManager takes its configuration, and so the component's worker factory, from the application
        val request = OneTimeWorkRequest.Builder(CheckAppUpdateWorker::class.java).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        var info: WorkInfo? = null
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            // getWorkInfoById returns a future, and get blocks until the current info has been
            // read.
            info = work.getWorkInfoById(request.id).get()
            // info can be null before the request is known, so both null and unfinished states
            // keep the loop waiting.
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        // the HTTP stand-in's update entry for the OEM's update mark
        assertTrue(info.outputData.getString("downloadUrl")!!.endsWith("/files/taltatro.apk"))
        // The message must be present and non-empty; its exact text is not checked.
        assertTrue(info.outputData.getString("message")!!.isNotEmpty())
    }
}
