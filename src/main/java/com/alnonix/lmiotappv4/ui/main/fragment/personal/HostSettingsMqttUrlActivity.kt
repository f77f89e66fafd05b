/*
 * Screen that asks the user to confirm setting a gateway's MQTT address, and shows the outcome as
 * a toast. The gateway id comes in the "hostId" intent extra. initView reads that id and starts
 * collecting the view model's mqttUrlResult. initData sets up the layout and wires the settings
 * button to a confirmation dialog whose OK click goes to HostMqttUrlSaveAction. It also fills the
 * notice text from the id, so it needs initView to have set mHostId first.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.personal.HostMqttUrlSaveAction
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySettingsHostMqttUrlBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.HostSettingsMqttUrlViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.Result
import app.ui.errorMessage

@AndroidEntryPoint
class HostSettingsMqttUrlActivity : Hilt_HostSettingsMqttUrlActivity() {

    companion object

    private val mViewBinding: ActivitySettingsHostMqttUrlBinding by ActivityViewBinding(
        ActivitySettingsHostMqttUrlBinding::class.java,
        this
    )
    val viewModel: HostSettingsMqttUrlViewModel by viewModels()

    lateinit var mHostId: String

    override fun initView() {
        // A missing extra becomes the empty string, so the check below treats a missing id and an
        // empty id the same way.
        mHostId = intent.getStringExtra("hostId") ?: ""
        if (mHostId.isEmpty()) {
            toast("当前没有网关")
            finish()
        }

        val state = viewModel.mqttUrlResult
        lifecycle.coroutineScope.launch {
            // Collection runs only while the lifecycle is at least CREATED. It is cancelled when
            // the lifecycle falls below that and starts again if it returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every emitted result becomes a toast: the error text on failure, the shared
                // success string on success.
                state.collect {
                    when (it) {
                        is Result.Failure -> toast(it.errorMessage())
                        is Result.Success -> toast(R.string.operation_success)
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewBinding.apply {
            setContentView(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            settingsBtn.clickWithTrigger {
                MaterialDialog(this@HostSettingsMqttUrlActivity).show {
                    title(R.string.notice)
                    message(text = "是否设置网关的 MQTT 地址")
                    positiveButton(R.string.ok, click = HostMqttUrlSaveAction(this@HostSettingsMqttUrlActivity))
                    negativeButton(R.string.cancel)
                }
            }

            // The gateway is shown by the last six characters of its id
            noticeTv.text = run {
                // For example, "abc123def456" gives "LMIOTOS-DEF456", while a shorter id such as
                // "ab1" is used whole and gives "LMIOTOS-AB1".
                val value = if (mHostId.length >= 6) {
                    "LMIOTOS-${mHostId.substring(mHostId.length-6, mHostId.length)}".uppercase()
                } else {
                    "LMIOTOS-${mHostId}".uppercase()
                }
                // The built label is the format argument of the notice string.
                getString(R.string.main_personal_settings_item_host_mqtt_notice, value)
            }
        }
    }


}
