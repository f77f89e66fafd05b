/*
 * Runs a screen that creates or edits an area by collecting a name, an icon and a parent floor,
 * then sends the result through AreaSettingsViewModel.editArea. initData reads the host id and
 * optional area from the intent and starts collecting two view-model flows: one fills the floor
 * picker and one reports the outcome of the edit. initView wires the icon bottom sheet, the floor
 * list dialog and the name watcher. The chosen icon and floor id are kept in the tags of iconIv
 * and floorTv, and the complete menu action reads them back when it validates and builds the Area.
 */
package com.alnonix.lmiotappv4.ui.area

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivityAreaSettingsBinding
import com.alnonix.lmiotappv4.databinding.DialogAreaSettingsIconSelectBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.AreaLogo
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.vm.AreaSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.Result
import app.ui.adapter.AreaIconAdapter
import app.ui.listeners.ThemedBottomSheetDialog
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.ui.errorMessage
import com.afollestad.materialdialogs.list.listItems
import java.util.UUID

@AndroidEntryPoint
class AreaSettingsActivity : Hilt_AreaSettingsActivity() {

    private val binding by ActivityViewBinding(ActivityAreaSettingsBinding::class.java, this)
    /**
     * Inflated once on first use, so the same icon grid view is reused each time the bottom sheet
     * opens.
     */
    private val iconSelectBinding by unsafeLazy {
        DialogAreaSettingsIconSelectBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }
    /**
     * Full physical display height from system resources, used to size the icon sheet.
     */
    private val screenHeight by unsafeLazy { Resources.getSystem().displayMetrics.heightPixels }
    private val iconSelectDialog by unsafeLazy { ThemedBottomSheetDialog(this) }

    private val floorDialog by unsafeLazy {
        InputDialog(this).apply {
            title(R.string.area_settings_title_floor_select)
        }
    }

    private val viewModel by viewModels<AreaSettingsViewModel>()

    /**
     * Null while creating a new area; set only when the screen was started with flag 1 and an area
     * extra.
     */
    private var area: Area? = null
    private lateinit var hostId: String
    /**
     * Guards the automatic name fill in showIcon; set by an incoming area and by the name watcher.
     */
    private var nameEdited = false

    companion object {

        /**
         * Pass flag 1 with a non-null area to edit it; with any other flag the area extra is
         * ignored and a new area is created.
         */
        fun start(context: Context, flag: Int, hostId: String, area: Area?) {
            val intent = Intent(context, AreaSettingsActivity::class.java)
            intent.putExtra("flag", flag)
            intent.putExtra("hostId", hostId)
            intent.putExtra("area", area)
            context.startActivity(intent)
        }

    }

    /**
     * Shows the icon and stores its key in iconIv.tag, which the complete action treats as the
     * selected icon.
     */
    private fun showIcon(icon: String) = binding.run {
        iconIv.setImageResource(AreaLogo.getLogo(icon))
        iconIv.tag = icon
        // Fill in the icon's default name unless the user has changed the name
        if (!nameEdited)
            // A non-numeric key falls back to index 0; for example, key "3" loads areaNameIds[3].
            nameEt.setText(AreaIconAdapter.areaNameIds[icon.toIntOrNull() ?: 0])
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource id doubles as the menu item id so onOptionsItemSelected can match
        // it.
        val menuItem = menu.add(0, R.string.complete, 0, R.string.complete)
        setShowAsAction(menuItem)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.complete -> {
                binding.run {
                    val name = nameEt.text?.toString() ?: ""
                    // Checks run in order name, floor, icon; the first missing value shows a toast
                    // and the click is still consumed.
                    if (name.isEmpty()) {
                        toast(R.string.area_settings_name_empty)
                        return true
                    }
                    // The floor id lives in the tag, not the text; it is only set by an incoming
                    // area or a floor list pick.
                    val parentId = floorTv.tag as String?
                    if (parentId == null) {
                        toast(R.string.area_settings_floor_empty)
                        return true
                    }
                    val parentName = floorTv.text.toString()
                    val icon = iconIv.tag as String?
                    if (icon == null) {
                        toast(R.string.area_settings_icon_empty)
                        return true
                    }
                    // A new area gets a random UUID with the dashes removed, giving 32 hex
                    // characters.
                    if (area == null) {
                        area = Area()
                        area!!.id = UUID.randomUUID().toString().replace("-", "")
                    }
                    area!!.hostId = hostId
                    area!!.name = name
                    area!!.img = icon
                    area!!.parentId = parentId
                    area!!.parentName = parentName
                    area!!.typeCode = "003"
                    area!!.level = "1"
                    area!!.lockFlag = "on"
                    area!!.remark = ""
                    area!!.status = "0"
                    // The loading dialog is dismissed by the editResults collector in initData
                    // once a result arrives.
                    viewModel.editArea(hostId, area!!)
                    showLoadingDialog()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        //region hostId
        val hostId = intent.getStringExtra("hostId")
        // Without a host id the screen cannot save anything, so it closes at once.
        if (hostId == null) {
            finish()
            return
        }
        this.hostId = hostId
        //endregion
        //region area
        val flag = intent.getIntExtra("flag", 0)
        if (flag == 1) {
            val a = intent.getSerializableExtra("area") as Area?
            if (a != null)
                // An existing area keeps its own name; marking it edited stops showIcon from
                // replacing it with the icon's default name.
                nameEdited = true
            area = a
        }
        area?.let { a ->
            binding.nameEt.setText(a.name)
            showIcon(a.img)
            val parentName = a.parentName
            val parentId = a.parentId
            binding.floorTv.text = parentName
            binding.floorTv.tag = parentId
        }
        // A new area starts with icon key "0" in the tag, so icon validation passes without a
        // pick; the name field is left empty.
        if (area == null) {
            binding.iconIv.setImageResource(AreaLogo.getLogo("0"))
            binding.iconIv.tag = "0"
        }
        //endregion
        viewModel.hostIdState.value = hostId
        val areas = viewModel.areas
        lifecycle.coroutineScope.launch {
            // Collection stays active while the lifecycle is at least CREATED and is cancelled
            // when the activity is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission rebuilds the floor dialog's items; a pick writes the floor name to
                // the text and its id to the tag for the complete action.
                areas.collect { ls ->
                    floorDialog.listItems(
                        items = ls.map { it.name }
                    ) { _, index, _ ->
                        val name = ls[index].name
                        val id = ls[index].id
                        binding.floorTv.text = name
                        binding.floorTv.tag = id
                    }
                }
            }
        }
        val editResults = viewModel.editResults
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Success closes the screen; failure keeps it open so the user can retry; every
                // emission dismisses the loading dialog.
                editResults.collect { r ->
                    when (r) {
                        is Result.Success -> {
                            toast(R.string.operation_success)
                            finish()
                        }
                        is Result.Failure -> {
                            toast(r.errorMessage())
                        }
                    }
                    dismissLoadingDialog()
                }
            }
        }
    }

    override fun initView() {
        binding.run {
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            setSupportActionBar(toolbar.toolbar)
            if (area != null)
                title = area!!.name
            enableHomeAsUp()
            iconIv.clickWithTrigger {
                // The content view and layout height are set again on every click before showing.
                iconSelectDialog.setContentView(iconSelectBinding.root)
                iconSelectDialog.window?.setDimAmount(0f)
                iconSelectBinding.root.layoutParams =
                    iconSelectBinding.root.layoutParams.apply {
                        height = screenHeight
                    }
                // Forcing the expanded state makes the sheet open at full height instead of its
                // collapsed peek height.
                iconSelectDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
                // Prevents calling show again on a sheet that is already visible.
                if (!iconSelectDialog.isShowing) iconSelectDialog.show()
            }
            floorTv.clickWithTrigger {
                if (!floorDialog.isShowing) floorDialog.show()
            }
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any change to the text counts as a user edit, so later icon picks no longer
                    // overwrite the name.
                    nameEdited = true
                }

            })
            //底部选择
            iconSelectBinding.run {
                backIv.clickWithTrigger {
                    iconSelectDialog.dismiss()
                }
                // The adapter reports the picked icon key; showIcon updates the preview and tag
                // before the sheet closes.
                recyclerView.adapter = AreaIconAdapter {
                    showIcon(it)
                    iconSelectDialog.dismiss()
                }
            }
        }
    }

}
