/*
 * Lets the user pick one of seven color themes and set dark-mode options, previewing the pick on
 * this screen before committing it. initData seeds both switches from stored settings and wires
 * their listeners. A tap on a theme swatch goes through onThemeSelected to applyTheme, which
 * recolors the toolbar, preview block, status bar and switches. The pick lives only in
 * selectedTheme until onBackPressed writes it to ThemeManager, DataStore and AppExecutors. It is
 * carried across activity recreation through the saved-state bundle, and every theme change is
 * refused while night mode is on.
 */
package com.alnonix.lmiotappv4.ui.theme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivityThemeBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.statusBarLightMode
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager
import app.theme.setHtmlTheme
import app.theme.setSecondThemeFlag
import app.bell.DataStoreUtils
import executor.AppExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ThemeActivity : BaseActivity() {
    /**
     * Starts as the active theme, so backing out without a pick re-saves the current theme
     * unchanged.
     */
    private var selectedTheme: Theme = ThemeManager.currentTheme

    private val binding by ActivityViewBinding(ActivityThemeBinding::class.java, this)

    override fun initData() {
        setSupportActionBar(binding.toolbar.toolbar)
        enableHomeAsUp()

        if (!isNightMode()) // 深色模式，忽略该设置
            binding.currentTheme.setBackgroundColor(ThemeManager.resolvePrimaryColor(this))
        else
            binding.currentTheme.setBackgroundColor(Color.BLACK)
        // 全面屏 填充间距
        setFullScreenTopPadding(binding.toolbar)
        setFullScreenBottomMargin(binding.root)

        // 仅影响点击
        binding.currentTheme.clickWithTrigger{}
        // A missing stored value counts as off. While following the system, the dark switch is
        // only disabled and keeps its layout default checked state.
        binding.followSystemSwitch.isChecked = DataStoreUtils.readSync(DataStoreUtils.nightModeFollowSystem) ?: false
        if (binding.followSystemSwitch.isChecked)
            binding.darkModeSwitch.isEnabled = false
        else
            binding.darkModeSwitch.isChecked = isNightMode()

        // Unchecking only re-enables the dark switch. The night mode stays as the system set it
        // until the dark switch is toggled.
        binding.followSystemSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.darkModeSwitch.isEnabled = !isChecked
            lifecycleScope.launch { DataStoreUtils.write(DataStoreUtils.nightModeFollowSystem, isChecked) }
            if (isChecked)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            // stored before the recreation below ends this screen's scope
            runBlocking { setSecondThemeFlag(isChecked) }
            // When this value differs from the current one, AppCompat recreates the activity.
            // selectedTheme survives that through onSaveInstanceState.
            AppCompatDelegate.setDefaultNightMode(
                if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }

        // 初始染色
        updateSwitchTint(this)
    }

    /**
     * The order of the state arrays matters: the empty set matches every state, so it must come
     * after state_checked or the checked colors would never be chosen.
     */
    private fun tintSwitch(switch: SwitchCompat, color: Int) {
        // 拇指（圆点）
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val thumbColors = intArrayOf(
            color,                  // 选中态
            0xFFECECEC.toInt()      // 未选中态
        )
        // 轨道：选中态为 30% 透明度的主题色
        val trackColors = intArrayOf(
            ((255 * 0.3).toInt().coerceIn(0, 255) shl 24) + (color and 0x00FFFFFF),
            0xFFB2B2B2.toInt()
        )

        // 染色
        val thumbCSL = ColorStateList(states, thumbColors)
        // The checked track is the color with alpha 76, since 255 × 0.3 truncates to 76. For
        // example, 0xFF2196F3 becomes 0x4C2196F3.
        val trackCSL = ColorStateList(states, trackColors)
        switch.thumbDrawable.setTintList(thumbCSL)
        switch.trackDrawable.setTintList(trackCSL)
    }

    /**
     * 为 SwitchCompat 染色，
     * 根据当前夜间模式或主题色，自适应拇指／轨道颜色
     */
    private fun updateSwitchTint(context: Context) {
        // In night mode the switches ignore the theme and use a fixed gray.
        val primary = if (isNightMode()) Color.parseColor("#737373") else ThemeManager.resolvePrimaryColor(context)
        tintSwitch(binding.followSystemSwitch, primary)
        tintSwitch(binding.darkModeSwitch, primary)
    }

    /**
     * Changes only this screen and the HTML theme. Global state is left untouched until
     * onBackPressed.
     */
    private fun applyTheme(newTheme: Theme) {
        selectedTheme = newTheme
        // 创建新主题的上下文
        val themedContext: Context = ContextThemeWrapper(this, newTheme.res)
        // 解析主题颜色
        val bgColor: Int = ThemeManager.resolvePrimaryColor(themedContext)

        binding.toolbar.setBackgroundColor(bgColor)
        // 获取标题文字颜色
        val typedArray = obtainStyledAttributes(newTheme.res, intArrayOf(R.attr.colorOnPrimary))
        // Read from the chosen theme's style, not the activity's current theme. Red shows only if
        // that style lacks colorOnPrimary.
        val titleTextColor: Int = typedArray.getColor(0, Color.RED)
        val toolbar = binding.toolbar.toolbar
        toolbar.setTitleTextColor(titleTextColor)
        // The toolbar's icon buttons, such as the navigation arrow, are tinted to match the title
        // text.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is ImageButton) { // toolbar 中的图标按钮
                child.imageTintList = ColorStateList.valueOf(titleTextColor)
            }
        }

        binding.currentTheme.setBackgroundColor(bgColor)

        // The TypedArray is recycled only after its last read.
        typedArray.recycle()
        // Of the seven themes, only DEFAULT gets statusBarLightMode; every other theme gets
        // statusBarDarkMode.
        if (newTheme == Theme.DEFAULT)
            statusBarLightMode(binding.root)
        else
            statusBarDarkMode(binding.root)

        // setHtmlTheme runs on the IO dispatcher, so it may finish after this method returns.
        lifecycleScope.launch(Dispatchers.IO) { setHtmlTheme(newTheme, bgColor) }


        // themedContext is passed so the switches take the new primary color rather than the
        // activity's unchanged theme.
        updateSwitchTint(themedContext)
    }

    override fun onBackPressed() {
        ThemeManager.currentTheme = selectedTheme
        lifecycleScope.launch { DataStoreUtils.write(DataStoreUtils.themeStyle, selectedTheme.id) }
        // Keeps the executor's theme resource in step with ThemeManager.
        AppExecutors.getInstance().themeRes = ThemeManager.currentTheme.res
        super.onBackPressed()
    }

    /**
     * In night mode only the field is restored and nothing is recolored, which matches the refusal
     * in onThemeSelected.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // 还原主题
        savedInstanceState.getParcelable<Theme>("SELECTED_THEME")?.run {
            selectedTheme = this
            if (!this@ThemeActivity.isNightMode()) // 深色模式，忽略该设置
                applyTheme(selectedTheme)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onRestoreInstanceState.
        outState.putParcelable("SELECTED_THEME", selectedTheme)
    }

    /**
     * The preview takes the swatch's background before the id is matched. An id outside theme1 to
     * theme7 therefore changes the preview without changing selectedTheme.
     */
    fun onThemeSelected(view: View) {

        if (!isNightMode())// 深色模式，忽略选择
        {
            binding.currentTheme.background = view.background
        } else
        {
            toast("请先退出深色模式")
            return
        }
        when (view.id) {
            R.id.theme1 -> applyTheme(Theme.DEFAULT)
            R.id.theme2 -> applyTheme(Theme.THEME_2)
            R.id.theme3 -> applyTheme(Theme.THEME_3)
            R.id.theme4 -> applyTheme(Theme.THEME_4)
            R.id.theme5 -> applyTheme(Theme.THEME_5)
            R.id.theme6 -> applyTheme(Theme.THEME_6)
            R.id.theme7 -> applyTheme(Theme.THEME_7)
        }
    }

    companion object
}
