/*
 * Opens a device's control screen from a device id and a combined type string carried as intent
 * extras, then chooses a route by type. Induction card and router types go to a detail jump fed by
 * the view model's selected device. Types containing "ble_wifi" or "ble_mesh" hand off to separate
 * activities and close this one. Any other type gets a fragment resolved through DeviceCategory
 * and added to the container. The extras are read into fields and copied into the fragment's
 * arguments, and this happens again when a new intent reaches the running activity.
 */
package com.alnonix.lmiotappv4.ui.device.control

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.devicecontrol.jump.JumpDeviceDetailSuspend
import com.alnonix.lmiotappv4.base.BaseActivity
import app.base.device.BaseDeviceFragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityDeviceControlBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.statusBarLightMode
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel
import com.taltatro.mivera.ui.activity.DeviceActivity
import com.taltatro.mivera.ui.activity.TaltatroDeviceActivity
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import app.ui.ItemRegistry
import dagger.hilt.android.AndroidEntryPoint
import app.device.DeviceCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.BuildConfig
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class DeviceControlActivity : Hilt_DeviceControlActivity() {

    val viewBinding by ActivityViewBinding(ActivityDeviceControlBinding::class.java, this)

    /**
     * Set only by readIntentExtras, and left uninitialized when the matching extra is missing,
     * which initData checks before going on.
     */
    private lateinit var mDeviceId: String
    private lateinit var mCombineType: String
    /**
     * Null until initData builds a fragment, and it stays null for redirected types, so onResume
     * and onNewIntent reach it through safe calls.
     */
    private var controlFragment: BaseDeviceFragment? = null

    private val viewModelDelegate: DeviceControlViewModel by viewModels()

    /**
     * 控制门锁
     */
    var doorLockUnlockRequest = 0
        /**
         * Filled from EXTRA_DOOR_LOCK_REQUEST_UNLOCK, and 0 when the extra is absent, as it is for
         * intents built by start.
         */
        private set

    /**
     * Filled from EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM and false by default; neither start nor
     * createIntent puts this extra.
     */
    var eliminateAlarm = false
        private set

    companion object Launcher {
        const val EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID"
        const val EXTRA_DEVICE_COMBINE_TYPE = "EXTRA_DEVICE_COMBINE_TYPE"
        const val EXTRA_DOOR_LOCK_REQUEST_UNLOCK = "EXTRA_DOOR_LOCK_REQUEST_UNLOCK"
        const val EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM = "EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM"

        fun start(context: Context, deviceId: String, deviceType: String) {
            val intent = Intent(context, DeviceControlActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_DEVICE_COMBINE_TYPE, deviceType)
            context.startActivity(intent)
        }

        /**
         * NEW_TASK allows starting from a non-activity context, and SINGLE_TOP sends the intent to
         * onNewIntent when this activity is already on top, instead of creating a second one.
         */
        fun createIntent(
            context: Context,
            deviceId: String,
            deviceType: String,
            unlockRequest: Int
        ): Intent {
            val intent = Intent(context, DeviceControlActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_DEVICE_COMBINE_TYPE, deviceType)
            intent.putExtra(EXTRA_DOOR_LOCK_REQUEST_UNLOCK, unlockRequest)
            return intent
        }
    }

    /**
     * A missing id or type calls finish and returns before the later fields are assigned, so on a
     * repeat call those fields keep their earlier values.
     */
    private fun readIntentExtras() {
        mDeviceId = intent.getStringExtra(EXTRA_DEVICE_ID) ?: run {
            finish(); return
        }
        mCombineType = intent.getStringExtra(EXTRA_DEVICE_COMBINE_TYPE) ?: run {
            finish(); return
        }
        // The device id goes into the view model before initData reads selectedDevice from it.
        viewModelDelegate.selectedHostId.value = mDeviceId
        doorLockUnlockRequest = intent.getIntExtra(
            EXTRA_DOOR_LOCK_REQUEST_UNLOCK,
            0
        )
        eliminateAlarm = intent.getBooleanExtra(
            EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM,
            false
        )
    }

    /**
     * Uses the same keys as the intent extras, so a fragment can read its arguments with the
     * launcher's constants.
     */
    private fun saveStateToBundle(bundle: Bundle) {
        bundle.putString(EXTRA_DEVICE_ID, mDeviceId)
        bundle.putString(EXTRA_DEVICE_COMBINE_TYPE, mCombineType)
        bundle.putInt(EXTRA_DOOR_LOCK_REQUEST_UNLOCK, doorLockUnlockRequest)
        bundle.putBoolean(EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM, eliminateAlarm)
    }

    fun setBackButtonTint(@ColorInt tint: Int) {
        viewBinding.deviceControlBackIv.imageTintList = ColorStateList.valueOf(tint)
    }

    fun setRootBackgroundColor(@ColorInt color: Int) {
        viewBinding.root.setBackgroundColor(color)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        setIntent(intent)
        readIntentExtras()
        // The fragment gets a fresh arguments bundle built from the newly read extras.
        controlFragment?.arguments = Bundle().also { saveStateToBundle(it) }
    }

    override fun onResume() {
        super.onResume()
        controlFragment?.registerDeviceStatus()
    }

    override fun initData() {

        readIntentExtras()
        // If readIntentExtras finished early, mCombineType is still uninitialized, and reading it
        // would throw; mDeviceId is always assigned before mCombineType, so it is set here too.
        if (!::mCombineType.isInitialized) return

        val deviceTypeUtils = DeviceTypeUtils.getInstant()
        val deviceType = deviceTypeUtils.getAppDeviceType(mCombineType)
        val deviceSubtype = deviceTypeUtils.getAppDeviceSubtype(mCombineType)

        // The second argument is ignoreCase = false, so the match is case-sensitive, and a null
        // deviceType simply fails it.
        if ("inductionCard".equals(deviceType, false) || "router".equals(deviceType, false)) {
            val selectedDevice: Flow<Device> = viewModelDelegate.selectedDevice.filterNotNull()
            // The launch runs in the lifecycle's coroutine scope, so it is cancelled when that
            // lifecycle is destroyed.
            lifecycle.coroutineScope.launch {
                JumpDeviceDetailSuspend(lifecycle, Lifecycle.State.CREATED, selectedDevice, this@DeviceControlActivity)
            }
        } else if (mCombineType.contains("ble_wifi")) {
            val intent = Intent(
                this@DeviceControlActivity,
                DeviceActivity::class.java
            )
            intent.putExtra(EXTRA_DEVICE_ID, mDeviceId)
            startActivity(intent)
            finish()
        } else if(mCombineType.contains("ble_mesh")) {
            val intent = Intent(
                this@DeviceControlActivity,
                TaltatroDeviceActivity::class.java
            )
            intent.putExtra(EXTRA_DEVICE_ID, mDeviceId)
            startActivity(intent)
            finish()
        } else {
            // For example, type "switch" with subtype "two" gives "_switch_two"; a null subtype
            // becomes "_switch_null". A name with no matching DeviceCategory constant makes
            // valueOf throw, which the catch below turns into null.
            val deviceJson = "_${deviceType}_${deviceSubtype}"
            controlFragment = try {
                val className =
                    DeviceCategory.valueOf(deviceJson).className
                // Prefer an already loaded class before falling back to reflection lookup
                val cachedClass = ItemRegistry.classMap.value[className]
                // A missing class, a missing no-arg constructor or a result that is not a
                // BaseDeviceFragment all throw here and end in the same catch.
                val fragment = (cachedClass ?: Class.forName(className)).newInstance() as BaseDeviceFragment
                fragment.apply {
                    arguments = Bundle().also { saveStateToBundle(it) }
                }
            } catch (e: Exception) {
                if (BuildConfig.DEBUG) {
                    Log.e("DeviceControlActivity", e.toString())
                }
                null
            }
            val fragment = controlFragment
            // Any failure above ends with a toast naming the unsupported combined type, and the
            // activity closes.
            if (fragment == null) {
                toast(
                    "${getString(R.string.device_not_support)} $mCombineType"
                )
                finish()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .add(viewBinding.deviceControlContainer.id, fragment)
                    .commit()
            }
        }

        // Status bar styling follows night mode, and it runs on every branch, including those that
        // already called finish.
        viewBinding.root.apply {
            if (isNightMode()) {
                statusBarDarkMode(this)
            } else {
                statusBarLightMode(this)
            }
        }
        setFullScreenTopPadding(viewBinding.root)
        setFullScreenBottomMargin(viewBinding.root)

        viewBinding.deviceControlBackIv.clickWithTrigger { onBackPressed() }
    }
}
