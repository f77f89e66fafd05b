/*
 * Drives the firmware update screen for one host, from the host id, version texts and update
 * message passed in the intent. Progress codes come from two sources: callbacks from the bound
 * HostReportService, filtered to this host, and the view model's progress query. Both go through
 * updateProgressUi, which turns each code into setStepState calls on a five-step tracker:
 * download, install, reboot, complete and success. Any nonzero queried progress, or a successful
 * update result, sets the updating flag, and from then on the button leaves the screen instead of
 * opening the confirm dialog. The progress listener is added when the service connects and removed
 * in onDestroy, before the service is unbound.
 */
package com.alnonix.lmiotappv4.ui.host

import app.host.actions.HostUpdateConfirm
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.R.attr
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityHostUpdateBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.backgroundTint
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.service.HostReportService
import com.alnonix.lmiotappv4.ui.host.vm.HostUpdateViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.Result
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HostUpdateActivity : Hilt_HostUpdateActivity() {

    private val viewBinding by ActivityViewBinding(ActivityHostUpdateBinding::class.java, this)
    internal val viewModel: HostUpdateViewModel by viewModels()
    /**
     * Stays uninitialised if the intent has no hostId; in that case initData finishes the activity
     * before anything else reads it.
     */
    internal lateinit var mHostId: String
    private lateinit var mCurrentVersion: String
    private lateinit var mLastVersion: String
    private lateinit var mUpdateMessage: String
    /**
     * False until a nonzero progress value or a successful update result arrives. While false, the
     * button asks for confirmation; once true, it acts as a back action.
     */
    private var updating = false
    /**
     * Assigned only in onServiceConnected, so onDestroy checks isInitialized before using it.
     */
    private lateinit var mHostReportBinder: HostReportService.HostReportBinder
    /**
     * Reading this before a value is assigned throws IllegalStateException. The value is set only
     * when the theme resolves colorSecondary, and every non-failure step state reads it.
     */
    private var mColorSecondary by Delegates.notNull<Int>()

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The cast assumes the service returns its own HostReportBinder from onBind. The
            // listener is registered here because no binder exists earlier.
            mHostReportBinder = service as HostReportService.HostReportBinder
            mHostReportBinder.addOnHostUpdateProgressListener(progressListener)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    private val progressListener: HostReportService.HostReportBinder.HostUpdateProgressListener =
        object : HostReportService.HostReportBinder.HostUpdateProgressListener {
            override fun onUpdateProgress(hostId: String, progress: Int) {
                // The service reports progress for any host, so only callbacks whose id matches
                // this screen's host update the UI. TextUtils.equals also treats two nulls as
                // equal.
                if (TextUtils.equals(hostId, mHostId)) {
                    updateProgressUi(this@HostUpdateActivity, progress)
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // If the service never connected, the binder was never set and no listener was added.
        if (::mHostReportBinder.isInitialized) {
            mHostReportBinder.removeOnHostUpdateProgressListener(progressListener)
        }
        unbindService(serviceConnection)
    }

    override fun initData() {
        // Without a host id the screen has nothing to show, so it closes at once.
        val stringExtra = intent.getStringExtra("hostId")
        if (stringExtra == null) {
            finish()
            return
        }
        this.mHostId = stringExtra
        // The remaining extras are required; a missing one throws here.
        this.mCurrentVersion = intent.getStringExtra("currentVersion")!!
        this.mLastVersion = intent.getStringExtra("lastVersion")!!
        this.mUpdateMessage = intent.getStringExtra("updateMessage")!!
        // initView runs before initData, so the texts that need the extras are set here.
        with(viewBinding) {
            curVersionTv.text = getString(R.string.host_detail_firmware_version_cur, mCurrentVersion)
            lastVersionTv.text = getString(R.string.host_detail_firmware_version_last, mLastVersion)
            updateMsgTv.text = mUpdateMessage
        }

        lifecycle.coroutineScope.launch {
            // Collection restarts whenever the lifecycle reaches CREATED and is cancelled when the
            // activity is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.progressResults.collect { result ->
                    if (result is Result.Failure) {
                        // failures of the progress query are ignored
                    } else if (result is Result.Success) {
                        val data = result.value
                        // A progress of 0 leaves the idle UI as it is. Any other value, for
                        // example 104, marks the screen as updating and replays the steps up to
                        // that code.
                        if (data.progress != 0) {
                            updating = true
                            viewBinding.updateBtn.setText(R.string.host_update_background)
                            viewBinding.updateProgressLayout.visible()
                            updateProgressUi(this@HostUpdateActivity, data.progress)
                        }
                    }
                }
            }
        }
        // Runs in the view model's scope, so the query keeps going across configuration changes;
        // its result arrives through progressResults above.
        viewModel.viewModelScope.launch {
            viewModel.getHostUpdateProgress(mHostId)
        }

        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.updateResults.collect { result ->
                    if (result is Result.Failure) {
                        toast(R.string.host_update_failure)
                    } else if (result is Result.Success) {
                        updating = true
                        viewBinding.updateBtn.setText(R.string.host_update_background)
                        viewBinding.updateProgressLayout.visible()
                    }
                    // Runs for both failure and success. This closes the loading dialog, which is
                    // presumably opened when the update is requested.
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun initView() {
        val typedValue = TypedValue()
        if (theme.resolveAttribute(attr.colorSecondary, typedValue, true)) {
            mColorSecondary = typedValue.data
        }

        // Bound here so progress callbacks can start. onDestroy unbinds with the same connection
        // object.
        bindService(Intent(this, HostReportService::class.java), serviceConnection, BIND_AUTO_CREATE)

        with(viewBinding) {
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)


            updateBtn.clickWithTrigger {
                // Before an update starts, the button opens a confirm dialog showing the update
                // message. During an update it behaves like the back button, so the update
                // continues without this screen.
                if (!updating) {
                    MaterialDialog(this@HostUpdateActivity, ModalDialog).show {
                        // Ties the dialog to this activity's lifecycle, so it is dismissed when
                        // the activity is destroyed.
                        lifecycleOwner(this@HostUpdateActivity)
                        title(R.string.notice)
                        message(text = mUpdateMessage)
                        // The positive button click is handled by HostUpdateConfirm, which is
                        // built around this activity.
                        positiveButton(R.string.ok, click = HostUpdateConfirm(this@HostUpdateActivity))
                        negativeButton(R.string.cancel)
                    }
                } else {
                    onBackPressed()
                }
            }
        }
    }

    companion object {
        /**
         * Maps a progress code to UI changes. Codes 101, 103, 107 and 108 each show a different
         * error toast and paint every step red. The other handled codes mark steps done in order,
         * from step 0 upward. Any value outside 101 to 109 changes nothing. The steps are
         * cumulative, so each success branch replays every earlier step rather than relying on
         * what was shown before.
         */
        fun updateProgressUi(activity: HostUpdateActivity, progress: Int) {
            when (progress) {
                101 -> {
                    activity.toast(R.string.host_update_error_1)
                    // setStepState(-1) sets the button to the default update text. The setText on
                    // the next line must come after it, or the failure label would be overwritten.
                    activity.setStepState(-1)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_failure)
                }

                // Shows the download icon, then marks download done and reveals the install icon.
                102 -> {
                    activity.setStepState(0)
                    activity.setStepState(1)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_background)
                }

                103 -> {
                    activity.toast(R.string.host_update_error_2)
                    activity.setStepState(-1)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_failure)
                }

                // Marks download and install done and shows the reboot icon, for example.
                104 -> {
                    activity.setStepState(0)
                    activity.setStepState(1)
                    activity.setStepState(2)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_background)
                }

                105 -> {
                    activity.setStepState(0)
                    activity.setStepState(1)
                    activity.setStepState(2)
                    activity.setStepState(3)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_background)
                }

                // The only code that marks all five steps and sets the success label.
                106 -> {
                    activity.setStepState(0)
                    activity.setStepState(1)
                    activity.setStepState(2)
                    activity.setStepState(3)
                    activity.setStepState(4)
                    activity.setStepState(5)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_success)
                }

                107 -> {
                    activity.toast(R.string.host_update_error_3)
                    activity.setStepState(-1)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_failure)
                }

                108 -> {
                    activity.toast(R.string.host_update_error_4)
                    activity.setStepState(-1)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_failure)
                }

                // Shows only the download icon, with nothing marked done yet.
                109 -> {
                    activity.setStepState(0)
                    activity.viewBinding.updateBtn.setText(R.string.host_update_background)
                }
            }
        }
    }

    /**
     * Applies one step of the tracker. -1 colours every label, point and connecting line red and
     * hides every icon. 0 shows the download icon. Each value from 1 to 4 tints one step's point,
     * label and following line with the secondary colour, swaps its icon to a check, and reveals
     * the next step's icon. 5 completes the last step and has no following line. Steps do not
     * clear each other, so callers apply them in ascending order.
     */
    fun setStepState(state: Int) {
        with(viewBinding) {
            when (state) {
                -1 -> {
                    // Icons are hidden rather than recoloured, so a later success step must call
                    // visible() again. Every step from 0 to 5 does this.
                    downloadTv.setTextColor(Color.RED)
                    downloadIv.gone()
                    downloadPoint.backgroundTint(Color.RED)

                    installTv.setTextColor(Color.RED)
                    installIv.gone()
                    installPoint.backgroundTint(Color.RED)

                    rebootTv.setTextColor(Color.RED)
                    rebootIv.gone()
                    rebootPoint.backgroundTint(Color.RED)

                    completeTv.setTextColor(Color.RED)
                    completeIv.gone()
                    completePoint.backgroundTint(Color.RED)

                    successTv.setTextColor(Color.RED)
                    successIv.gone()
                    successPoint.backgroundTint(Color.RED)

                    lineBottom1.backgroundTint(Color.RED)
                    lineBottom2.backgroundTint(Color.RED)
                    lineBottom3.backgroundTint(Color.RED)
                    lineBottom4.backgroundTint(Color.RED)

                    updateBtn.setText(R.string.host_update)
                }

                0 -> {
                    downloadIv.visible()
                }

                1 -> {
                    downloadPoint.backgroundTint(mColorSecondary)
                    downloadTv.setTextColor(mColorSecondary)
                    downloadIv.setImageResource(R.drawable.ic_device_host_update_check)
                    downloadIv.visible()
                    lineBottom1.backgroundTint(mColorSecondary)
                    installIv.visible()
                }

                2 -> {
                    installPoint.backgroundTint(mColorSecondary)
                    installTv.setTextColor(mColorSecondary)
                    installIv.setImageResource(R.drawable.ic_device_host_update_check)
                    installIv.visible()
                    lineBottom2.backgroundTint(mColorSecondary)
                    rebootIv.visible()
                }

                3 -> {
                    rebootPoint.backgroundTint(mColorSecondary)
                    rebootTv.setTextColor(mColorSecondary)
                    rebootIv.setImageResource(R.drawable.ic_device_host_update_check)
                    rebootIv.visible()
                    lineBottom3.backgroundTint(mColorSecondary)
                    completeIv.visible()
                }

                4 -> {
                    completePoint.backgroundTint(mColorSecondary)
                    completeTv.setTextColor(mColorSecondary)
                    completeIv.setImageResource(R.drawable.ic_device_host_update_check)
                    completeIv.visible()
                    lineBottom4.backgroundTint(mColorSecondary)
                    successIv.visible()
                }

                5 -> {
                    successPoint.backgroundTint(mColorSecondary)
                    successTv.setTextColor(mColorSecondary)
                    successIv.setImageResource(R.drawable.ic_device_host_update_check)
                    successIv.visible()
                }
            }
        }

    }

}
