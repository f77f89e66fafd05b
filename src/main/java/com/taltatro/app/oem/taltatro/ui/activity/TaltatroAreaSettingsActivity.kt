/*
 * Edits an area and creates new areas for one host, collecting a name, an icon, a floor and a
 * background image before the view model saves it. The host id, a mode flag and an optional area
 * arrive as Intent extras; in mode 1 the passed area pre-fills the form. Floors stream from the
 * view model into a single-choice dialog, and the chosen floor's name and id go into the floor
 * view's text and tag. The "complete" menu item checks the form, fills the area, writes the
 * background as a JPEG named by the area id and calls `editArea`. Edit and delete results arrive
 * through collected flows that show a toast and can close the screen.
 */
package com.taltatro.app.oem.taltatro.ui.activity

import app.ui.adapter.AreaIconAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.databinding.DialogAreaSettingsIconSelectBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.AreaLogo
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.vm.AreaSettingsViewModel
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.ActivityTaltatroAreaSettingsBinding
import contract.PickImageContract
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.Result as ResultData
import app.ui.errorMessage

class TaltatroAreaSettingsActivity : Hilt_TaltatroAreaSettingsActivity() {
    companion object Launcher {
        /**
         * Builds the Intent whose "flag", "hostId" and "area" extras `initView` reads back; pass
         * flag 1 with a non-null area to edit it.
         */
        fun start(
            context: Context,
            flag: Int,
            hostId: String,
            area: Area?
        ) {
            val intent = Intent(context, TaltatroAreaSettingsActivity::class.java)
            intent.putExtra("flag", flag)
            intent.putExtra("hostId", hostId)
            intent.putExtra("area", area)
            context.startActivity(intent)
        }
    }

    /**
     * Only 1 has a meaning here: it loads the area from the Intent and shows the delete button.
     */
    private var flag: Int = 0x0
    /**
     * Null means a new area; `onOptionsItemSelected` creates it on the first save.
     */
    internal var area: Area? = null
    /**
     * Set in `initView`; if the "hostId" extra is missing, the activity finishes before this is
     * assigned.
     */
    internal lateinit var mHostId: String

    /** 名称是否已修改过（修改后切换图标不再自动填充名称） */
    private var dirty = false

    val mViewBinding by ActivityViewBinding(ActivityTaltatroAreaSettingsBinding::class.java, this)
    private val iconSelectBinding by lazy { DialogAreaSettingsIconSelectBinding.inflate(LayoutInflater.from(this)) }
    private val iconSelectDialog by lazy { BottomSheetDialog(this) }
    /**
     * Height of the whole physical display, used to stretch the icon sheet to full height.
     */
    private val screenHeight by lazy { Resources.getSystem().displayMetrics.heightPixels }
    private val floorSelectDialog by lazy {
        MaterialDialog(this).apply {
            title(R.string.area_settings_title_floor_select)
        }
    }
    internal val viewModel by viewModels<AreaSettingsViewModel>()

    /**
     * Lazy, so the path uses the area id known when first read; with no area it falls back to
     * "area.jpg", while saving always writes under the real id.
     */
    private val backgroundFile by lazy {
        File(getExternalFilesDir(), "/area_bg/${area?.id ?: "area"}.jpg")
    }

    /**
     * Only shows the picked image; nothing is written until the form is completed.
     */
    private val galleryLauncher = registerForActivityResult(PickImageContract()) {
        if (it != null) {
            mViewBinding.backgroundIv.load(it)
        }
    }

    private val defaultBackgroundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: androidx.activity.result.ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result Intent or extra both fall back to index 0, the default
                // background.
                val index = result.data?.getIntExtra(
                    DefaultBackgroundSelectActivity.RETURN_POSITION,
                    0
                ) ?: 0
                mViewBinding.backgroundIv.setImageResource(defaultBackgroundIcons[index])
            }
        }

    /**
     * Position 0 is the default background; the result index is used directly as a position in
     * this array.
     */
    @JvmField val defaultBackgroundIcons = arrayOf(
        R.drawable.default_bg,
        R.drawable.image_1,
        R.drawable.image_2,
        R.drawable.image_3,
        R.drawable.image_4,
        R.drawable.image_5,
        R.drawable.image_6,
        R.drawable.image_7
    )

    /**
     * The item's id and its title are the same string resource, so `onOptionsItemSelected` matches
     * on `R.string.complete`.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(
            Menu.NONE,
            R.string.complete,
            Menu.NONE,
            R.string.complete
        ).setShowAsAction()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.complete -> {
                mViewBinding.apply {
                    // Name, floor and icon are checked in that order, and the first missing one
                    // stops the save with its own toast.
                    val name = nameEt.text?.toString() ?: ""
                    if (name.isEmpty()) {
                        toast(R.string.area_settings_name_empty)
                        return true
                    }
                    // The floor id lives in the view's tag, set either from the passed area or
                    // from the floor dialog.
                    val floorId = floorTv.tag as String?
                    if (floorId == null) {
                        toast(R.string.area_settings_floor_empty)
                        return true
                    }
                    val floorName = floorTv.text.toString()
                    val icon = iconIv.tag as String?
                    if (icon == null) {
                        toast(R.string.area_settings_icon_empty)
                        return true
                    }
                    // A new id is a UUID with its dashes removed, so 36 characters become 32 hex
                    // characters.
                    if (area == null) {
                        area = Area().apply {
                            id = UUID.randomUUID().toString().replace("-", "")
                        }
                    }
                    // The area is mutated in place, so an edited area keeps its id and any fields
                    // not set here.
                    area!!.apply {
                        // 以下由页面设置
                        this.hostId = mHostId
                        this.name = name
                        this.img = icon
                        this.parentId = floorId
                        this.parentName = floorName
                        // 以下由页面设置 固定
                        this.typeCode = "003"
                        this.level = "1"
                        this.lockFlag = "on"
                        this.remark = ""
                        this.status = "0"
                    }
                    // 保存图片到本地 需要拿前两步有效的id
                    backgroundIv.drawable.toBitmap()
                        .apply {
                            // The file path has to use the id fixed above so that `backgroundFile`
                            // finds it when this area is opened again.
                            val file = File(
                                getExternalFilesDir(),
                                "/area_bg/${area!!.id}.jpg",
                            )
                            // Creates the missing `area_bg` folder and the file; an existing file
                            // is simply overwritten at quality 100.
                            if (!file.exists()) {
                                file.parentFile.mkdirs()
                                file.createNewFile()
                            }
                            file.outputStream().use {
                                compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    it
                                )
                            }
                        }
                    // The loading dialog closes when `editResults` emits, whether the save
                    // succeeded or failed.
                    viewModel.editArea(mHostId, area!!)
                    showLoadingDialog()
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The icon key is kept in the image view's tag, which the save step reads back as the area's
     * `img`.
     */
    private fun applyIcon(icon: String) {
        mViewBinding.apply {
            iconIv.setImageResource(AreaLogo.getLogo(icon))
            iconIv.tag = icon
            // 没有改动过名称 切换图标时自动切换勾选的名称
            if (!dirty) nameEt.setText(
                AreaIconAdapter.areaNameIds[icon.toIntOrNull() ?: 0x0]
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Without a host id nothing can be loaded or saved, so the screen closes at once.
        val hostId = intent.getStringExtra("hostId")
        if (hostId == null) {
            finish()
            return
        }
        this.mHostId = hostId
        flag = intent.getIntExtra("flag", 0x0)
        if (flag == 0x1) {
            // An edited area already has its own name, so `dirty` starts true and choosing an icon
            // will not overwrite that name.
            area = (intent.getSerializableExtra("area") as Area?)?.apply { dirty = true }
        }
        area?.apply {
            mViewBinding.nameEt.setText(name)
            applyIcon(img)
            val floorName = parentName
            val floorId = parentId
            mViewBinding.floorTv.apply {
                text = floorName
                tag = floorId
            }
        }
        // Sets the host whose floors `viewModel.areas` should emit.
        viewModel.hostIdState.value = mHostId
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission rebuilds the dialog's choices, and the click handler reads from
                // that same list, so each index maps to the floor shown.
                viewModel.areas.collect {
                    floorSelectDialog.listItemsSingleChoice(
                        items = it.map { item -> item.name }
                    ) { _, index, _ ->
                        val name = it[index].name
                        val id = it[index].id
                        mViewBinding.floorTv.apply {
                            text = name
                            tag = id
                        }
                    }
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only Failure and Success are handled; any other result just closes the loading
                // dialog.
                viewModel.editResults.collect {
                    if (it is ResultData.Failure) {
                        toast(it.errorMessage())
                    } else if (it is ResultData.Success) {
                        toast(R.string.operation_success)
                        finish()
                    }
                    dismissLoadingDialog()
                }
            }
        }
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Success closes the screen; failure shows a toast and keeps the form open.
                viewModel.removeResults.collect {
                    if (it is ResultData.Failure) {
                        toast(R.string.area_settings_delete_area_failure)
                    } else if (it is ResultData.Success) {
                        toast(R.string.area_settings_delete_area_success)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Reads `flag` and `area`, so it depends on `initView` having run first.
     */
    override fun initData() {
        mViewBinding.apply {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            area?.apply {
                title = name
            }
            enableHomeAsUp()
            // 图标点击
            if (area == null) iconIv.tag = "0"
            iconIv.clickWithTrigger {
                iconSelectDialog.apply {
                    setContentView(iconSelectBinding.root)
                    window?.setDimAmount(0.0f)
                    // 图标选择弹窗撑满屏幕高度
                    iconSelectBinding.root.apply {
                        // Without the full-height parameters and the forced `STATE_EXPANDED`, the
                        // sheet would open only partly expanded.
                        layoutParams = layoutParams.apply {
                            height = screenHeight
                        }
                    }
                    delegate.findViewById<View>(R.id.design_bottom_sheet)?.run {
                        BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // The guard keeps repeated taps from calling `show` on a dialog that is
                    // already open.
                    if (!isShowing) iconSelectDialog.show()
                }
            }
            iconSelectBinding.apply {
                backIv.clickWithTrigger {
                    iconSelectDialog.dismiss()
                }
                // Choosing an icon updates the form through `applyIcon` and then closes the sheet.
                recyclerView.adapter = AreaIconAdapter { icon: String ->
                    applyIcon(icon)
                    iconSelectDialog.dismiss()
                }
            }
            // 楼层选择点击
            floorTv.clickWithTrigger {
                if (!floorSelectDialog.isShowing) floorSelectDialog.show()
            }
            galleryDrawableTv.clickWithTrigger {
                galleryLauncher.launch(Unit)
            }
            defaultDrawableTv.clickWithTrigger {
                defaultBackgroundLauncher.launch(
                    Intent(
                        this@TaltatroAreaSettingsActivity,
                        DefaultBackgroundSelectActivity::class.java
                    )
                )
            }
            // Deleting is offered only in edit mode, where `area` was loaded from the Intent.
            deleteBtn.visibility = if (flag == 0x1) View.VISIBLE else View.GONE
            deleteBtn.clickWithTrigger {
                MaterialDialog(this@TaltatroAreaSettingsActivity, ModalDialog).apply {
                    title(R.string.notice)
                    message(R.string.taltatro_area_settings_delete_area)
                    // The `area!!` here relies on the button being visible only when flag is 1,
                    // which loads an area from the Intent.
                    positiveButton(R.string.ok) {
                        dismissLoadingDialog()
                        viewModel.deleteArea(
                            mHostId,
                            area!!
                        )
                    }
                    negativeButton(R.string.cancel)
                    show()
                }
            }
            // 加载背景图
            if (backgroundFile.exists()) {
                // Shows the background saved earlier for this area's id, if there is one.
                backgroundIv.load(backgroundFile)
            }
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any text change marks the name as edited, so later icon picks leave it as it is.
                override fun afterTextChanged(s: Editable?) {
                    dirty = true
                }

            })
        }
    }
}
