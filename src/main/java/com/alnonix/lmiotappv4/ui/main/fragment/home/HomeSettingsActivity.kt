/*
 * Shows the settings screen for one host, taken from the "host" intent extra. It lets the user
 * edit the home name, view the host name and id, change a background image, open host details or
 * the user list, and share a QR code. initView loads mHost and starts collecting host updates from
 * the view model. initData reads mHost, so it relies on initView having set it first. The menu's
 * complete item saves the trimmed home name through updateHomeNameJob.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home

import com.alnonix.lmiotappv4.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.king.zxing.util.CodeUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityHomeSettingsBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.getHomeName
import com.alnonix.lmiotappv4.extensions.getHostBackgroundFile
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.HomeSettingsViewModel
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.taltatro.mqtt.sdk.TaltatroMqtt
import contract.PickImageContract
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.home.inject.updateHomeNameJob

@AndroidEntryPoint
class HomeSettingsActivity : Hilt_HomeSettingsActivity() {

    companion object {
        fun start(context: Context, host: Host) {
            val starter = Intent(context, HomeSettingsActivity::class.java)
            starter.putExtra("host", host)
            context.startActivity(starter)
        }
    }

    val mViewBinding by ActivityViewBinding(ActivityHomeSettingsBinding::class.java, this)
    val viewModel by viewModels<HomeSettingsViewModel>()
    lateinit var mHost: Host
    /**
     * Resolved on first access, so it keeps the host id current at that moment. Later replacements
     * of mHost do not move the file.
     */
    val backgroundFile by unsafeLazy { getHostBackgroundFile(mHost.id) }

    private fun pickImage() {
        // Mark that an external activity is being launched
        state = 1
        pickImageLauncher.launch(Unit)
    }

    /**
     * Registered as a field, during construction, as the result API requires. A null bitmap, such
     * as after a cancelled pick, leaves both the view and the file untouched.
     */
    private val pickImageLauncher = registerForActivityResult(PickImageContract()) { bitmap ->
        if (bitmap != null) {
            mViewBinding.backgroundIv.setImageBitmap(bitmap)
            // Overwrites the per-host file at full JPEG quality, so initData loads this image the
            // next time the screen opens.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, backgroundFile.outputStream())
        }
    }

    /**
     * Closes the settings screen only when host detail returns RESULT_OK. Any other result keeps
     * it open.
     */
    private val hostDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun initView() {
        // Without a host extra, the activity finishes and initView returns before the id is
        // published or collection starts.
        mHost = intent.getParcelableExtra("host") ?: run {
            finish()
            return
        }
        // Publishes the host id to the view model before its host flow is collected below.
        viewModel.selectedId.value = mHost.id
        lifecycle.coroutineScope.launch {
            // Collects while the lifecycle is at least CREATED. Null emissions are skipped, so
            // mHost keeps the last non-null host, and only the host name label is refreshed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.host.collect {
                    it ?: return@collect
                    mHost = it
                    mViewBinding.hostNameTv.text = it.name
                }
            }
        }
    }

    override fun initData() {
        mViewBinding.apply {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setTitle(R.string.home_settings)
            // An empty stored home name falls back to the name from getHomeName.
            homeNameEt.setText(mHost.homeName.ifEmpty { mHost.getHomeName(this@HomeSettingsActivity) })
            hostNameTv.text = mHost.name
            hostIdTv.text = mHost.id
            // 背景图片
            backgroundFile.takeIf { it.exists() }?.let { backgroundIv.load(it) }
            // 点击更换背景图片
            galleryBtn.clickWithTrigger { pickImage() }
            // 点击查看主机详情
            hostLayout.clickWithTrigger {
                // Details open only for the MQTT main host. A null main id becomes an empty
                // string, so the check fails and a not-logged-in toast appears.
                val currentHostId = TaltatroMqtt.getInstance().mainHostId ?: ""
                if (mHost.id == currentHostId) {
                    hostDetailLauncher.launch(HostDetailActivity.createIntent(this@HomeSettingsActivity, mHost))
                } else {
                    toast("该网关未登录")
                }
            }
            // 点击查看用户列表
            userListLabelTv.clickWithTrigger {
                // Only admins may open the user list. Others get a permission toast.
                if (mHost.isAdmin()) {
                    ZalreRiaActivity.start(this@HomeSettingsActivity, mHost.id, 0, null)
                } else {
                    toast(R.string.host_detail_permission)
                }
            }
            // 点击分享
            hostShareLabelTv.clickWithTrigger {
                val imageView = ImageView(this@HomeSettingsActivity)
                // The QR payload is "#Host#" followed by the host id, drawn 220 dp wide in pixels.
                imageView.setImageBitmap(CodeUtils.createQRCode("#Host#${mHost.id}", 220.dp.toInt()))
                MaterialDialog(this@HomeSettingsActivity, ModalDialog).show {
                    // Binds the dialog to this activity's lifecycle, so it is dismissed when the
                    // activity is destroyed.
                    lifecycleOwner(this@HomeSettingsActivity)
                    title(R.string.home_user_share_title)
                    customView(view = imageView)
                    negativeButton(R.string.cancel)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.complete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_complete -> {
            // A blank or whitespace-only name is silently ignored, with no save and no message.
            val name = mViewBinding.homeNameEt.text.toString().trim()
            if (name.isNotEmpty()) {
                // Runs in lifecycleScope, so the update is cancelled if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    updateHomeNameJob(name)
                }
            }
            // Consumes the click whether or not a save was started.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


}
