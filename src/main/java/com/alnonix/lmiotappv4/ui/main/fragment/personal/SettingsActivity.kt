/*
 * Builds the settings screen at startup by inflating one row per entry in the icon map. Each row's
 * title string resource also looks up the runnable that row runs when clicked. initView reads
 * hostId from the launching intent. The activity registers itself with ThemeManager and recreates
 * itself whenever a theme change is reported.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.view.LayoutInflater
import app.personal.PostRunnableAction
import app.personal.SettingsHostNavTask
import app.personal.SettingsUserNavTask
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ActivitySettingsBinding
import com.alnonix.lmiotappv4.databinding.PersonalItemsLayoutBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), ThemeManager.ThemeChangeListener {
    private val mViewBinding: ActivitySettingsBinding by ActivityViewBinding(ActivitySettingsBinding::class.java, this)

    /**
     * Set in initView, and empty when the intent has no hostId extra; reading it before then
     * throws.
     */
    lateinit var hostId: String                           // hostId

    /**
     * Keys are title string resources and values are drawable resources. Because this is a
     * HashMap, rows follow its iteration order, not the order written here.
     */
    private val itemIcons: Map<Int, Int> = hashMapOf( // 设置-Item-Icon
        R.string.main_personal_settings_item_find_user_id to R.drawable.ic_fragment_personal_phone,
        R.string.main_personal_settings_item_find_host to R.drawable.ic_bottom_dialog_host,
        R.string.main_personal_settings_item_theme to R.drawable.ic_fragment_personal_theme,
        R.string.main_personal_settings_item_host_mqtt_url to R.drawable.ic_bottom_dialog_host,
        R.string.main_personal_settings_item_language to R.drawable.ic_fragment_personal_language
    )
    /**
     * Keyed by the same title resources as itemIcons. A title with no entry here still gets a row,
     * but that row has no click handler.
     */
    private val itemClickActions: Map<Int, Runnable> = hashMapOf( // 设置-Item-Action
        R.string.main_personal_settings_item_find_user_id to SettingsUserNavTask(this, 0),
        R.string.main_personal_settings_item_find_host to SettingsHostNavTask(this, 0),
        R.string.main_personal_settings_item_theme to SettingsUserNavTask(this, 1),
        R.string.main_personal_settings_item_host_mqtt_url to SettingsHostNavTask(this, 1),
        R.string.main_personal_settings_item_language to SettingsUserNavTask(this, 2),
    )

    override fun initView() {
        hostId = intent.getStringExtra("hostId") ?: ""
    }

    override fun initData() {
        setSupportActionBar(mViewBinding.toolbar.toolbar)
        enableHomeAsUp()
        setFullScreenTopPadding(mViewBinding.toolbar)
        setFullScreenBottomMargin(mViewBinding.root)
        // Only titles present in itemIcons become rows. Each row is inflated with a null parent
        // and gets attached to container only at addView.
        itemIcons.forEach { entry: Map.Entry<Int, Int> ->
            val itemLayout =
                LayoutInflater.from(this).inflate(R.layout.personal_items_layout, null)
            itemClickActions[entry.key]?.let {
                itemLayout.clickWithTrigger(block = PostRunnableAction(it))
            }
            // Every row shows rightIv and hides switchBtn, so no row here acts as a toggle.
            PersonalItemsLayoutBinding.bind(itemLayout).apply {
                iconIv.setImageResource(entry.value)
                titleTv.setText(entry.key)
                rightIv.visible()
                switchBtn.gone()
            }
            mViewBinding.container.addView(itemLayout)
        }
        // Stores this activity under itself as key, so theme changes reach onThemeChanged.
        ThemeManager.subscribers[this] = this
    }

    /**
     * Recreating the activity is how the new theme reaches views that have already been built.
     */
    override fun onThemeChanged(theme: Theme) {
        recreate()
    }

    companion object
}
