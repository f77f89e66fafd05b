/*
 * Hosts five tab fragments in one container and switches between them by hiding all five and
 * showing one, keeping the current tab name across recreation. initView resolves or creates the
 * fragments and starts the MQTT connection. onCreate then shows the saved or default tab, and
 * initData wires the voice button, bottom navigation and theme subscription. A Wi-Fi broadcast
 * receiver forwards connect and disconnect states to UdpApi. Back needs two presses within two
 * seconds, and onDestroy removes the fragments, disconnects MQTT, stops both services and exits
 * the process if that second press caused it.
 */
package com.alnonix.lmiotappv4.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.main.checkMqttConnectionStatus
import ui.main.syncAutoDeviceType
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.ui.callback.CallbackDispatcher
import com.google.android.material.internal.ViewUtils
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.R
import app.base.device.BaseLoadingFragment as BaseFragment
import com.alnonix.lmiotappv4.databinding.ActivityMainBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.service.AlarmService
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.UdpApi
import dagger.hilt.android.AndroidEntryPoint
import app.home.AreaFragment
import app.home.AutoFragment
import app.home.HomeFragment
import app.home.HomeHostFragment
import app.home.PersonalFragment
import app.home.PersonalFragment2
import app.home.VoiceFragment
import app.camera.ListenerDispatcher
import app.ui.ItemRegistry
import app.ui.LockLifecycleCallbacks
import app.voice.SpeechHelper
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ThemeManager.ThemeChangeListener,
    LockLifecycleCallbacks.ForegroundListener {

    companion object {
        /**
         * Must equal the "home" tag given to the home fragment in initView, since the saved name
         * is later used as a fragment tag.
         */
        private const val DEFAULT_FRAGMENT = "home"
    }

    private val mViewBinding by ActivityViewBinding(ActivityMainBinding::class.java,
        this)
    private val viewModel by viewModels<MainViewModel>()
    private val handler by unsafeLazy {
        MainHandler(this, mainLooper)
    }
    /**
     * True until the first onForeground call, which is skipped.
     */
    private var firstResume: Boolean = true

    /**
     * Holds the activity only through a WeakReference, so a delayed back message still queued does
     * not keep a finished activity reachable.
     */
    private class MainHandler(activity: MainActivity, looper: Looper) :
        Handler(looper) {

        companion object {
            const val MESSAGE_ID_BACK = 1
        }

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Fires 2000 ms after the first back press and closes the double-press window.
            if (msg.what == MESSAGE_ID_BACK) {
                activityRef.get()?.exitPending = false
            }
        }
    }

    lateinit var mHomeFragment: HomeHostFragment
    lateinit var mAreaFragment: BaseFragment
    lateinit var mAutoFragment: BaseFragment
    lateinit var mVoiceFragment: VoiceFragment
    lateinit var mPersonalFragment: BaseFragment
    lateinit var mCurrentFragmentName: String
    /**
     * True only inside the two-second window after a first back press; onDestroy also reads it to
     * decide whether to kill the process.
     */
    private var exitPending: Boolean = false

    private val wifiStateReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent gives a null action, which compares unequal, so nothing happens.
                if (intent?.action.equals(
                        WifiManager.NETWORK_STATE_CHANGED_ACTION, false)
                ) {
                    val networkInfo =
                        intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    // Only DISCONNECTED and CONNECTED are forwarded; intermediate states and a
                    // missing NetworkInfo are ignored.
                    if (networkInfo?.state == NetworkInfo.State.DISCONNECTED) {
                        UdpApi.monitorNetworkWithNetworkType(false)
                    } else if (networkInfo?.state == NetworkInfo.State.CONNECTED) {
                        UdpApi.monitorNetworkWithNetworkType(true)
                    }
                }
            }
        }

    override fun onThemeChanged(theme: Theme) {
        // Loading is raised before recreate; the current tab survives through onSaveInstanceState.
        viewModel.loading.value = true
        recreate()
    }

    override fun onForeground() {
        // The first foreground event is skipped. the MQTT check runs only on later returns to the
        // foreground.
        if (firstResume) {
        } else {
            lifecycleScope.launch { viewModel.checkMqttConnectionStatus() }
        }
        firstResume = false
    }

    /**
     * 重写回退事件
     *
     */
    override fun onBackPressed() {
        // First press sets the flag, shows a toast and schedules the reset; a second press within
        // 2000 ms takes the default back path, which finishes the activity.
        if (exitPending) {
            super.onBackPressed()
        } else {
            exitPending = true
            toast("再按一下退出应用")
            handler.sendEmptyMessageDelayed(MainHandler.MESSAGE_ID_BACK, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty saved name means a fresh start, so the home tab is shown.
        val currentFragmentName = savedInstanceState?.getString("fragmentName")
        if (currentFragmentName == null || currentFragmentName.isEmpty()) {
            this.mCurrentFragmentName = DEFAULT_FRAGMENT
            // mHomeFragment is lateinit, so initView must already have run; otherwise this access
            // throws.
            showFragment(mHomeFragment)
        } else {
            this.mCurrentFragmentName = currentFragmentName
            // The saved name is one of the tags added in initView, so the fragment re-attached on
            // recreation is found here.
            val item = supportFragmentManager.findFragmentByTag(mCurrentFragmentName)
            showFragment(item as BaseFragment)
        }
        registerReceiver(wifiStateReceiver,
            IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    override fun onDestroy() {
        // allowStateLoss is needed because onDestroy can run after the state has already been
        // saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            remove(mHomeFragment)
            remove(mAreaFragment)
            remove(mVoiceFragment)
            remove(mAutoFragment)
            remove(mPersonalFragment)
        }
        // Clears the foreground listener that initView registered.
        BaseApplication.instance.activityLifecycleCallback.listener = null
        TaltatroMqtt.getInstance().disconnectMainServer()
        TaltatroMqtt.getInstance().disconnectAllHostServer()
        stopService(Intent(this, AlarmService::class.java))
        stopService(Intent(this, HostReportService::class.java))
        unregisterReceiver(wifiStateReceiver)
        super.onDestroy()
        // Only a destroy that happens during the back-press window ends the whole process;
        // recreation for a theme change does not.
        if (exitPending) {
            exitProcess(0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putString("fragmentName", mCurrentFragmentName)
    }

    override fun initView() {
        // Each tab is resolved in this order: a fragment already attached under its tag (after
        // recreation), then an instance from ItemRegistry, then a new one.
        mHomeFragment = supportFragmentManager.findFragmentByTag("home") as? HomeHostFragment
            ?: ItemRegistry.getItem(HomeFragment::class.java.name) as? HomeHostFragment
                ?: HomeFragment()

        mAreaFragment = supportFragmentManager.findFragmentByTag("area") as? BaseFragment
            ?: ItemRegistry.getItem(AreaFragment::class.java.name)
                ?: AreaFragment()

        mVoiceFragment = supportFragmentManager.findFragmentByTag("voice") as? VoiceFragment
            ?: ItemRegistry.getItem(VoiceFragment::class.java.name) as? VoiceFragment
                ?: VoiceFragment()

        mAutoFragment = supportFragmentManager.findFragmentByTag("auto") as? BaseFragment
            ?: ItemRegistry.getItem(AutoFragment::class.java.name)
                ?: AutoFragment()

        // The attached lookup casts to PersonalFragment2, while the registry key and the fallback
        // use PersonalFragment.
        mPersonalFragment =
            supportFragmentManager.findFragmentByTag("personal") as? PersonalFragment2
                ?: ItemRegistry.getItem(PersonalFragment::class.java.name)
                    ?: PersonalFragment()

        // Adds the tabs only when the manager holds no fragments, so a recreated activity does not
        // add duplicates; commitNow makes them present before showFragment runs.
        if (supportFragmentManager.fragments.size == 0) {
            supportFragmentManager.commitNow {
                add(R.id.frameLayout, mHomeFragment, "home")
                add(R.id.frameLayout, mAreaFragment, "area")
                add(R.id.frameLayout, mAutoFragment, "auto")
                add(R.id.frameLayout, mVoiceFragment, "voice")
                add(R.id.frameLayout, mPersonalFragment, "personal")
            }
        }
        // The auto device type sync runs in a coroutine tied to the activity lifecycle, while the
        // MQTT connect is started directly.
        lifecycleScope.launch { viewModel.syncAutoDeviceType() }
        viewModel.connectMqtt()
        // Subscribes to foreground events; onDestroy undoes this.
        BaseApplication.instance.activityLifecycleCallback.listener = this
    }

    @SuppressLint("RestrictedApi")
    override fun initData() {
        mViewBinding.run {
            // Insets are applied to the button only when its layout params carry margins.
            val marginLayoutParams = mViewBinding.voiceFab.layoutParams as? ViewGroup.MarginLayoutParams
            if (marginLayoutParams != null) {
                ViewUtils.doOnApplyWindowInsets(mViewBinding.voiceFab,
                    ListenerDispatcher(marginLayoutParams, 20))
            }
            // On the voice tab, a tap asks for microphone permission if it is missing and stops
            // there; otherwise it cuts off any ongoing speech and starts listening. On any other
            // tab, it just switches to voice.
            mViewBinding.voiceFab.clickWithTrigger {
                if (mCurrentFragmentName == "voice") {
                    mVoiceFragment.run {
                        if (ContextCompat.checkSelfPermission(requireActivity(),
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            return@clickWithTrigger
                        }
                        if (SpeechHelper.speechSynthesizer.isSpeaking) {
                            SpeechHelper.speechSynthesizer.stopSpeaking()
                        }
                        startListening2()
                    }
                } else {
                    // Keeps the bottom navigation selection in step with the tab shown by the
                    // button.
                    bottomNavigationView.selectedItemId = R.id.navigation_voice
                    mCurrentFragmentName = "voice"
                    showFragment(mVoiceFragment)
                }
            }

            bottomNavigationView.setOnNavigationItemSelectedListener(
                CallbackDispatcher(this@MainActivity, 14))
        }

        // Registers this activity for theme changes, keyed by itself, which drives onThemeChanged.
        ThemeManager.subscribers[this] = this
    }

    /**
     * One synchronous transaction hides all five tabs and then shows the target, so exactly one
     * tab is visible when it returns.
     */
    fun showFragment(baseFragment: BaseFragment) {
        supportFragmentManager.commitNow {
            hide(mHomeFragment)
            hide(mAreaFragment)
            hide(mAutoFragment)
            hide(mVoiceFragment)
            hide(mPersonalFragment)
            show(baseFragment)
        }
    }

}
