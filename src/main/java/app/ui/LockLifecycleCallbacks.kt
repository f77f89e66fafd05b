/*
 * Watches every activity to force portrait, start background services, track foreground state and
 * show a gesture lock screen. The first MainActivity creation shows the lock once when it is
 * enabled. Later, stopping the last paused activity records the time and rereads the setting. The
 * next resume then locks if at least lockTimeoutMillis has passed. A started-activity counter
 * flips inForeground and calls listener when the first activity starts.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.main.LockActivity
import com.alnonix.lmiotappv4.ui.main.MainActivity
import com.alnonix.lmiotappv4.ui.splash.SplashActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementActivity
import com.alnonix.lmiotappv4.ui.splash.UserAgreementDetailActivity

class LockLifecycleCallbacks(application: Application)
    : Application.ActivityLifecycleCallbacks {
    //    last stop time
    private var lastStopTime: Long = 0
    //    页面停留时长，时间到锁页面，否则不锁
    private var lockTimeoutMillis = 5 * 1000
    //    gesture lock
    private var lockEnabled: Boolean = false
    /**
     * Set by a qualifying stop and cleared after any resume, so only the first resume after
     * leaving can lock. It starts true, so the first resume can lock too.
     */
    private var lockOnResume: Boolean = true
    private var launchLockPending: Boolean = true
    private var pausedActivity: Activity? = null
    init {
//        注册页面切换
        application.registerActivityLifecycleCallbacks(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
//        控制屏幕方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (activity is MainActivity) {
            lockEnabled = DataStoreUtils.readSync(DataStoreUtils.gestureLockEnable) ?: false
            if (launchLockPending && lockEnabled) {
                activity.startActivity(Intent(activity, LockActivity::class.java))
                launchLockPending = false
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        pausedActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        // Resuming a different activity clears the marker, so stopping the old activity
        // afterwards, as in a switch inside the app, is not treated as leaving.
        if (activity != pausedActivity) {
            pausedActivity = null
        }
        // Example: a stop at 10,000 ms and a resume at 14,000 ms give 4,000, which is under 5,000,
        // so there is no lock. A resume at 15,000 ms locks.
        if (System.currentTimeMillis() - lastStopTime >= lockTimeoutMillis && lockEnabled && lockOnResume) {
            activity.startActivity(Intent(activity, LockActivity::class.java))
        }
        lockOnResume = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // An int "state" of 1 in the saved bundle stops the next resume from locking.
        if (outState.getInt("state") == 1) {
            lockOnResume = false
        }
    }

    interface ForegroundListener {
        fun onForeground()
    }

    private var startedCount = 0
    var inForeground = false

    override fun onActivityStarted(activity: Activity) {
        if (activity !is SplashActivity && activity !is UserAgreementActivity && activity !is UserAgreementDetailActivity) {
            if (!AlarmService.isRunning) activity.startService(Intent(activity, AlarmService::class.java))
            if (!HostReportService.isRunning) activity.startService(Intent(activity, HostReportService::class.java))
        }

        if (startedCount == 0) {
            inForeground = true
            listener?.onForeground()
        }
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == pausedActivity) {
            lastStopTime = System.currentTimeMillis()
            lockEnabled = DataStoreUtils.readSync(DataStoreUtils.gestureLockEnable) ?: false
            lockOnResume = true
        }
        if(--startedCount == 0) inForeground = false
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    var listener: ForegroundListener? = null
}
