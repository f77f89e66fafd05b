/*
 * Lets the user edit one host's home name and background picture, view its QR share code, and open
 * its detail and user screens. The Host arrives as an intent extra and is assigned in initView,
 * then refreshed from HomeSettingsViewModel.host once initData sets selectedId. A background
 * chosen from the gallery or the built-in list only changes the preview image. The menu's complete
 * action writes that image to a per-host JPEG and starts the name update, and initView loads that
 * same file back on the next visit.
 */
package com.taltatro.app.oem.taltatro.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.king.zxing.util.CodeUtils
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.HomeSettingsViewModel
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.ActivityTaltatroHomeSettingsBinding
import com.taltatro.mqtt.sdk.TaltatroMqtt
import contract.PickImageContract as GalleryContract
import app.ui.settings.updateHomeName
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

@AndroidEntryPoint
class TaltatroHomeSettingsActivity : Hilt_TaltatroHomeSettingsActivity() {

    companion object Launcher {

        /**
         * Stores the Host under the "host" key, which initView reads back with getParcelableExtra,
         * so this is the entry point that supplies the required extra.
         */
        fun start(context: Context, host: Host) {
            context.startActivity(Intent(context, TaltatroHomeSettingsActivity::class.java).apply {
                putExtra("host", host)
            })
        }
    }

    val binding by ActivityViewBinding(ActivityTaltatroHomeSettingsBinding::class.java, this)
    val viewModel by viewModels<HomeSettingsViewModel>()

    /**
     * Set from the intent in initView, then replaced by each non-null Host the view model emits;
     * it must be assigned before backgroundFile or initData is first used, or lateinit access
     * throws.
     */
    lateinit var host: Host

    /**
     * Resolved once, on first access, from the host id at that moment; the save in
     * onOptionsItemSelected builds the same path again from the current host.id.
     */
    private val backgroundFile by lazy {
        File(this@TaltatroHomeSettingsActivity.getExternalFilesDir(), "/host_bg/${host.id}.jpg")
    }
    private val galleryPicker = registerForActivityResult(GalleryContract()) {
        // A null result, such as a cancelled pick, leaves the current image untouched.
        if (it != null) {
            binding.backgroundIv.load(it)
        }
    }
    private val defaultBgPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK leaves the current image in place.
        if (it.resultCode == RESULT_OK) {
            val index = it.data?.getIntExtra(DefaultBackgroundSelectActivity.RETURN_POSITION, 0) ?: 0
            binding.backgroundIv.setImageResource(defaultBackgrounds[index])
        }
    }

    /**
     * Order matters: the RETURN_POSITION extra returned by DefaultBackgroundSelectActivity indexes this
     * array, and a missing index falls back to 0, default_bg.
     */
    @JvmField val defaultBackgrounds = arrayOf(
        R.drawable.default_bg,
        R.drawable.image_1,
        R.drawable.image_2,
        R.drawable.image_3,
        R.drawable.image_4,
        R.drawable.image_5,
        R.drawable.image_6,
        R.drawable.image_7
    )

    // Closes this screen when the host detail screen reports a change
    private val hostDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.complete, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_complete -> {
                // Example: an input of "  Home  " is trimmed to "Home", while a blank input
                // becomes empty and skips the name update below.
                val name = binding.homeNameEt.text.toString().trim()
                val id = host.id
                // Takes whatever the image view currently shows, whether it came from the saved
                // file, the gallery or the default list, so backgroundIv must hold a drawable
                // here.
                val bitmap = binding.backgroundIv.drawable.toBitmap()
                val bgFile = File(getExternalFilesDir(), "/host_bg/$id.jpg")
                // The parent host_bg directory is created first, because FileOutputStream cannot
                // open a file in a missing directory.
                if (!bgFile.exists()) {
                    bgFile.parentFile.mkdirs()
                    bgFile.createNewFile()
                }
                // Overwrites any earlier picture for this host at JPEG quality 100, and use closes
                // the stream even if compress throws.
                FileOutputStream(bgFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                if (name.isNotEmpty()) {
                    lifecycleScope.launch {
                        updateHomeName(name)
                    }
                }
                // The screen stays open after saving; only the host detail result finishes it.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        // Setting selectedId is what points the view model's host flow at this host, so host must
        // already be assigned from the intent.
        viewModel.selectedId.value = host.id
        lifecycleScope.launch {
            // Collection stops below CREATED and restarts when the activity is created again; only
            // the host name label is refreshed, not the home name field.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.host.collect {
                    if (it != null) {
                        host = it
                        binding.hostNameTv.text = it.name
                    }
                }
            }
        }
    }

    override fun initView() {
        // Opening this screen without the "host" extra throws here.
        host = intent.getParcelableExtra<Host>("host")!!
        binding.run {
            setFullScreenTopPadding(this@TaltatroHomeSettingsActivity, toolbar)
            setFullScreenBottomMargin(this@TaltatroHomeSettingsActivity, root)
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setTitle(R.string.home_settings)
            // An empty homeName shows the R.string.home text as the starting value instead.
            homeNameEt.setText(if (host.homeName.isEmpty()) getString(R.string.home) else host.homeName)
            hostNameTv.text = host.name
            hostIdTv.text = host.id
            // Without a saved file the image keeps whatever the layout gives it.
            if (backgroundFile.exists()) backgroundIv.load(backgroundFile)
            galleryDrawableTv.clickWithTrigger {
                state = 1
                galleryPicker.launch(Unit)
            }
            // The chosen position comes back through defaultBgPicker.
            defaultDrawableTv.clickWithTrigger { defaultBgPicker.launch(Intent(this@TaltatroHomeSettingsActivity, DefaultBackgroundSelectActivity::class.java)) }
            hostLayout.clickWithTrigger {
                // Host details are only reachable for the gateway currently logged in
                if (host.id == (TaltatroMqtt.getInstance().mainHostId ?: "")) {
                    hostDetailLauncher.launch(HostDetailActivity.createIntent(this@TaltatroHomeSettingsActivity, host))
                } else {
                    this@TaltatroHomeSettingsActivity.toast("该网关未登录")
                }
            }
            userListLabelTv.clickWithTrigger {
                // Non-admins see the host_detail_permission message instead of the user list.
                if (isAdmin(host)) {
                    ZalreRiaActivity.start(this@TaltatroHomeSettingsActivity, host.id, 0, null)
                } else {
                    this@TaltatroHomeSettingsActivity.toast(R.string.host_detail_permission)
                }
            }
            hostShareLabelTv.clickWithTrigger {
                // The QR payload is "#Host#" followed by the host id.
                Launcher.qrCodeDialog(this@TaltatroHomeSettingsActivity, "#Host#${host.id}")
            }
        }
    }

    /**
     * Declared on the companion but private to the activity; context.run makes the activity the
     * receiver, so ImageView and MaterialDialog are built with it.
     */
    private fun Launcher.qrCodeDialog(context: TaltatroHomeSettingsActivity, qrContent: String) = context.run {
        val qrCodeIv = ImageView(this)
        // The QR bitmap is 220 dp wide, converted to pixels through the dp extension.
        qrCodeIv.setImageBitmap(CodeUtils.createQRCode(qrContent, 220.dp.toInt()))
        MaterialDialog(this, ModalDialog).show {
            // Binding the dialog to the activity lifecycle dismisses it when the activity is
            // destroyed, and the only button is cancel.
            lifecycleOwner(context)
            title(R.string.home_user_share_title)
            customView(view = qrCodeIv)
            negativeButton(R.string.cancel)
        }
    }
}
