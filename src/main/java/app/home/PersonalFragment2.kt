/*
 * Builds a personal profile and settings screen whose rows come from the item list. It then keeps
 * the avatar, user name, host binding and switch states in step with stored values and view-model
 * flows. The avatar is one JPEG in app external storage. It is filled either by copying a picked
 * image or by letting the camera write to it through a FileProvider URI, with a camera permission
 * request first when needed. onViewCreated turns each list entry into a divider, a bold group
 * heading or a row from addMenuItem, which keeps references to the bind, version, sound and
 * vibrate views for later collectors to update. The item list must be assigned before the view is
 * created.
 */
package app.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.data.alnonix.PersonalItem
import com.alnonix.lmiotappv4.databinding.FragmentPersonalBinding
import com.alnonix.lmiotappv4.databinding.PersonalItemsLayoutBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.sevenClicks
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.alnonix.lmiotappv4.ui.main.fragment.vm.PersonalViewModel
import com.alnonix.lmiotappv4.utils.ThemeManager
import androidx.core.content.ContextCompat as PermissionCompat
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import androidx.activity.result.contract.ActivityResultContracts.TakePicture as TakePictureContract
import app.bell.DataStoreUtils
import export.ExportFileContract
import androidx.work.WorkInfo as FutureState
import kotlinx.coroutines.launch
import java.io.File

open class PersonalFragment2 : PersonalHiltFragment(R.layout.fragment_personal) {

    /**
     * Binds the view already inflated from the constructor's layout; it calls requireView, so it
     * can only be read while the fragment has a view.
     */
    val mViewBinding: FragmentPersonalBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentPersonalBinding.bind(fragment.requireView())
    }

    /**
     * Read in order by onViewCreated; being lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, and addMenuItem expects every title it gets to appear
     * here.
     */
    lateinit var item: List<PersonalItem>
    /**
     * These row references are set by addMenuItem only when the matching entry is built and stay
     * null otherwise, which is why every later use goes through safe calls.
     */
    var bindValueTv: TextView? = null
    private var versionValueTv: TextView? = null
    var soundSwitch: SwitchCompat? = null
    var vibrateSwitch: SwitchCompat? = null
    /**
     * Last non-null host from mainHostFlow; while it is null the id toggle keeps showing the mask.
     */
    @JvmField internal var host: Host? = null
    /**
     * Flipped by the sevenClicks handler on the settings group heading only.
     */
    var pendingFlag = false
    var stateLiveData: LiveData<FutureState>? = null
    val bindPhoneLauncher = registerForActivityResult(StartActivityContract()) { PersonalActivityResultCallback(this, 0).onActivityResult(it) }
    val personalViewModel: PersonalViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Creating the folder and an empty file on first access means later exists checks pass even
     * before any photo is taken; decoding that empty file gives null, which callers guard against.
     */
    val avatarFile: File by unsafeLazy {
        File(requireActivity().getExternalFilesDir(), "/avatar/avatar.jpg").apply {
            if (!exists()) {
                parentFile.mkdirs()
                createNewFile()
            }
        }
    }
    var userIdHidden: Boolean = false
    /**
     * Content URI for avatarFile under the FileProvider authority from resources, handed to the
     * camera app so it writes the photo into that same file.
     */
    private val fileUri: Uri by unsafeLazy {
        FileProvider.getUriForFile(
            requireActivity(),
            getString(R.string.file_provider_authorities), avatarFile
        )
    }

    /**
     * Without the camera permission it only starts the request; the permission callback calls this
     * method again on grant. Example: first tap without permission, request dialog, grant,
     * openCamera again, takePhotoLauncher.launch(fileUri).
     */
    fun openCamera() {
        if (PermissionCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            (requireActivity() as BaseActivity).state = 1
            takePhotoLauncher.launch(fileUri)
        }
    }

    /**
     * The result is true only when the camera saved the picture, so the avatar is refreshed from
     * the file just then; a cancelled capture leaves the old image shown.
     */
    private val takePhotoLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(TakePictureContract()) {
            if (it) {
                BitmapFactory.decodeFile(avatarFile.absolutePath)?.let { bitmap ->
                    mViewBinding.userIconIv.setImageBitmap(bitmap)
                }
            }
        }

    /**
     * On RESULT_OK the chosen content is copied byte for byte over avatarFile, replacing the
     * previous avatar, then decoded from the file so the screen shows what is stored. A null data
     * URI skips everything; a null input stream skips only the copy.
     */
    private val pickImageLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                requireActivity().contentResolver.openInputStream(uri)?.use { input ->
                    avatarFile.outputStream().use { input.copyTo(it) }
                }
                mViewBinding.userIconIv.setImageBitmap(BitmapFactory.decodeFile(avatarFile.absolutePath))
            }
        }
    }
    /**
     * On grant it re-enters openCamera, which now passes the permission check; on denial it shows
     * a short toast and does not ask again.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestPermissionContract()) {
            if (it) {
                openCamera()
            } else {
                Toast.makeText(requireContext(), "\u672a\u83b7\u53d6\u5230\u76f8\u5173\u6743\u9650", Toast.LENGTH_SHORT).show()
            }
        }
    /**
     * A null URI means no destination was chosen and nothing is written; otherwise the opened
     * output stream goes to the view model's backup.
     */
    val exportLauncher =
        registerForActivityResult(ExportFileContract()) { uri ->
            if (uri != null) {
                personalViewModel.backup(requireActivity().contentResolver.openOutputStream(uri))
            }
        }

    /**
     * Inflates one row, wires its click to the matching entry's runnable and shows either the
     * arrow or the switch by isSwitch. Inflating with a null parent drops the XML root's layout
     * params, which the suppression covers; the caller adds the row. item.first throws
     * NoSuchElementException when no entry has this title.
     */
    @SuppressLint("InflateParams")
    fun addMenuItem(title: Int, iconRes: Int, isSwitch: Boolean): View {
        val layout = LayoutInflater.from(requireActivity()).inflate(R.layout.personal_items_layout, null)
        item.first { it.stringResId == title }.run {
            runnable?.let {
                // The runnable is posted rather than run directly, so it executes after the click
                // dispatch returns.
                layout.clickWithTrigger { view ->
                    view.post(it)
                }
            }
            PersonalItemsLayoutBinding.bind(layout).apply {
                iconIv.setImageResource(iconRes)

                titleTv.setText(title)
                if (isSwitch) {
                    rightIv.gone()
                    switchBtn.visible()
                } else {
                    rightIv.visible()
                    switchBtn.gone()
                }
            }.run {
                // Keeps the row views that later code fills: bind status from the host and login
                // flows, the version name, and the two stored switches. Other titles keep no
                // reference.
                when (title) {
                    R.string.personal_item_bind -> {
                        bindValueTv = valueTv
                    }
                    R.string.personal_item_sound -> {
                        soundSwitch = switchBtn
                    }
                    R.string.personal_item_vibrate -> {
                        vibrateSwitch = switchBtn
                    }
                    R.string.personal_item_version -> {
                        versionValueTv = valueTv
                    }
                }
            }
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when nothing is stored; the id text below starts masked either way.
        userIdHidden = DataStoreUtils.readSync(DataStoreUtils.gestureLockEnable) ?: false
        mViewBinding.apply {
            // Top padding equal to the status bar height keeps the app bar content below the
            // status bar.
            appBarLayout.setPadding(0, requireActivity().getStatusBarHeight(), 0, 0)
            userIconIv.run {
                // circular avatar
                setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                        .setAllCornerSizes(RelativeCornerSize(0.5f))
                        .build()
                )
                if (avatarFile.exists()) {
                    // Because reading avatarFile creates an empty file, the check above passes on
                    // first launch and decodeFile returns null, so the default image stays.
                    BitmapFactory.decodeFile(avatarFile.absolutePath)?.run {
                        setImageBitmap(this)
                    }
                }

                clickWithTrigger {
                    PopupMenu(requireContext(), it).apply {
                        this.menu.run {
                            // Item ids 0 and 1 are what the listener below switches on; orders 1
                            // and 2 put picking before the camera.
                            add(0, 0, 1, R.string.photo_pick)
                            add(0, 1, 2, R.string.photo_camera)
                        }
                        setOnMenuItemClickListener { menuItem ->
                            when (menuItem.itemId) {
                                0 -> {
                                    pickImageLauncher.launch(
                                        Intent.createChooser(
                                            Intent(
                                                Intent.ACTION_GET_CONTENT
                                            ).apply {
                                                addCategory(Intent.CATEGORY_DEFAULT)
                                                type = "image/*"
                                            },
                                            "Choose an image"
                                        )
                                    )
                                }
                                1 -> openCamera()
                            }

                            // Returning true marks the click as handled for both ids.
                            true
                        }
                        show()
                    }
                }

            }
            userNameTv.run {
                // Falls back to the device model name when no user name has been stored.
                text = DataStoreUtils.readSync(DataStoreUtils.personalUserName) ?: Build.MODEL
                clickWithTrigger {
                    val editText = EditText(requireContext()).apply {
                        setText(userNameTv.text)
                    }
                    MaterialAlertDialogBuilder(requireContext())
                        .setView(editText)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            userNameTv.text = editText.text
                            // The label changes at once; the write runs in the fragment's
                            // lifecycleScope, which outlives the view but is cancelled with the
                            // fragment.
                            lifecycleScope.launch { DataStoreUtils.write(DataStoreUtils.personalUserName, editText.text.toString()) }
                        }
                        .show()
                }
            }
            userIdTv.text = "******"
            userIdVisibilityIv.run {
                clickWithTrigger {
                    userIdHidden = !userIdHidden
                    // Example: with userIdHidden false, a tap sets it true and shows the mask; the
                    // next tap sets it false and shows host.id, or the mask again while no host
                    // has arrived.
                    userIdTv.text = if (userIdHidden) "******" else host?.id ?: "******"
                }
            }
            item.forEach {
                val iconRes = it.iconDrawableResId
                // Each entry becomes one View appended to menuItemsLayout in list order, so every
                // branch must yield a View. String resource ids are positive, so ids from -99 to
                // 0, such as 0 or -1, mark dividers.
                when (val title = it.stringResId) {
                    in -99..0 -> {
                        //divider
                        View(requireActivity()).apply {
                            // The divider is full width and 1 dp tall.
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                1.dp.toInt()
                            )
                            // The divider colour comes from the current theme's listItemDivider
                            // attribute, white if absent; recycle must follow the read.
                            context.obtainStyledAttributes(ThemeManager.currentTheme.res, R.styleable.Theme).apply {
                                setBackgroundColor(getColor(R.styleable.Theme_listItemDivider, Color.WHITE))
                                recycle()
                            }
                        }
                    }
                    R.string.personal_group_title_about,
                    R.string.personal_group_title_host,
                    R.string.personal_group_title_security,
                    R.string.personal_group_title_setting -> {
                        // Group headings are bold, padded 16 dp sideways and 8 dp vertically, and
                        // wrap their text.
                        TextView(requireActivity()).apply {
                            setPadding(
                                16.dp.toInt(),
                                8.dp.toInt(),
                                16.dp.toInt(),
                                8.dp.toInt()
                            )
                            setTypeface(null, Typeface.BOLD)
                            setText(title)
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            if (title == R.string.personal_group_title_setting) {
                                sevenClicks {
                                    pendingFlag = !pendingFlag
                                }
                            }
                        }
                    }
                    // Sound and vibrate are the only rows built with a switch; every other title
                    // gets the arrow.
                    R.string.personal_item_sound, R.string.personal_item_vibrate -> {
                        addMenuItem(title, iconRes, true)
                    }
                    else -> {
                        addMenuItem(title, iconRes, false)
                    }
                }.also { view ->
                    menuItemsLayout.addView(view)

                }
            }
        }
        PersonalSwitchInitializer()
        // Runs once, when the fragment first reaches RESUMED; with nothing stored both switches
        // default to on, and they stay untouched if their rows were not built.
        lifecycleScope.launchWhenResumed {
            soundSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.personalSound) ?: true
            vibrateSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.personalVibrate) ?: true
        }
        // getPackageInfo throws when the package cannot be found; the placeholder text is shown
        // instead of failing the screen.
        val versionName: String = try {
            val packageName = requireActivity().packageName
            requireActivity().packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "-.-.-"
        }
        versionValueTv?.text = versionName
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view exists and the lifecycle is at least CREATED. It is
            // cancelled with the view, and the next view's onViewCreated starts it again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.cloudLoginStateFlow.collect {
                    // Any non-null login state sets the bind label to the unbinding text in red;
                    // null values are ignored.
                    it?.run {
                        bindValueTv?.text = resources.getString(R.string.status_unbinding)
                        bindValueTv?.setTextColor(resources.getColor(R.color.red))
                    }
                }
            }
        }
        // Each cloud login fetches the user's phone into nameFlow (PersonalUserPhoneTask).
        viewLifecycleOwner.lifecycleScope.launch { PersonalFlowCollectStarter().collect(lifecycle, Lifecycle.State.CREATED, mainViewModel.cloudLoginStateFlow, this@PersonalFragment2) }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.mainHostFlow.collect { host1 ->
                    host1?.run {
                        // Stored so the id visibility toggle can show the host id.
                        this@PersonalFragment2.host = this
                        // Each arriving host rewrites the bind label with its id, so whichever of
                        // this and the login collector ran last decides the text.
                        bindValueTv?.text = getString(R.string.status_binding, id)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                personalViewModel.nameFlow.collect {
                    // Each emitted name replaces whatever the label shows, including a name just
                    // typed in the dialog.
                    mViewBinding.userNameTv.text = it
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                personalViewModel.resultFlow.collect {
                    // Each result is shown as a short toast of its toString text.
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
