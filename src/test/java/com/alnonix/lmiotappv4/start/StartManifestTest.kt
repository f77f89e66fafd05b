/*
 * Checks the manifest Robolectric loads for the app. Exactly one launcher activity in the package
 * must resolve, and it must be SplashActivity. The shell's activities and its two services must
 * also be declared.
 */
package com.alnonix.lmiotappv4.start

import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartManifestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStartCommandFindsSplashAsTheLauncherAndTheShellComponentsInTheManifest() {
        // what ScreenDump resolves when no -Dstart.activity is given
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails on zero or several launcher matches, not only on a wrong name.
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        assertEquals("com.alnonix.lmiotappv4.ui.splash.SplashActivity", launcher)
        val pm = app.packageManager
        for (name in listOf("ui.splash.UserAgreementActivity", "ui.main.MainActivity", "ui.main.LockActivity",
                "ui.theme.ThemeActivity", "ui.permission.PermissionActivity")) {
            // getActivityInfo throws NameNotFoundException for an undeclared component, so the
            // call is itself the check and its result goes unused; getServiceInfo below works the
            // same way.
            pm.getActivityInfo(ComponentName(app.packageName, "com.alnonix.lmiotappv4.$name"), 0)
        }
        pm.getServiceInfo(ComponentName(app.packageName, "com.alnonix.lmiotappv4.service.AlarmService"), 0)
        pm.getServiceInfo(ComponentName(app.packageName, "com.alnonix.lmiotappv4.service.HostReportService"), 0)
    }
}
