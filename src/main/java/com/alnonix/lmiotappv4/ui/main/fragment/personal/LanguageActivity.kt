/*
 * Screen for choosing the app language from three rows: simplified Chinese, traditional Chinese
 * and English. The chosen row is marked by the check drawable at the end of its text view, and
 * that mark is the only selection state. updateCheckedState sets the mark when a row is tapped and
 * from the stored setting at start. applyLanguage later reads the mark back to decide which locale
 * to save and apply. Applying is triggered from the toolbar menu item: it stores the row index,
 * switches the default locale and both resource configurations, then closes the screen.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import app.bell.DataStoreUtils
import java.util.Locale
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.base.BaseActivity
import com.alnonix.lmiotappv4.databinding.ActivitySettingsLanguageBinding
import com.alnonix.lmiotappv4.extensions.ActivityViewBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.setFullScreenBottomMargin
import com.alnonix.lmiotappv4.extensions.setFullScreenTopPadding
import com.alnonix.lmiotappv4.extensions.setShowAsAction

class LanguageActivity : BaseActivity() {

    companion object {
        /**
         * Puts the check drawable in the end slot of the row whose view id equals id and clears
         * the end slot of the other two, so at most one row is marked. An id that matches no row
         * clears all three. mCheckDrawable must already be set.
         */
        fun updateCheckedState(it: LanguageActivity, id: Int) {
            it.mViewBinding.apply {
                languageChineseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (id == languageChineseTv.id) it.mCheckDrawable else null,
                    null
                )
                languageTraditionalChineseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (id == languageTraditionalChineseTv.id) it.mCheckDrawable else null,
                    null
                )
                languageEnglishTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (id == languageEnglishTv.id) it.mCheckDrawable else null,
                    null
                )
            }
        }

        /** The rows' languages, in the order languageSettings stores them. */
        private val locales = listOf(Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH)

        /**
         * This order must match locales, because initView and applyLanguage use one index for both
         * lists.
         */
        private fun rows(it: LanguageActivity) = it.mViewBinding.run { listOf(languageChineseTv, languageTraditionalChineseTv, languageEnglishTv) }

        /** Stores the checked row's index and sets its locale on the app's and this screen's resources. */
        fun applyLanguage(it: LanguageActivity) {
            // Relative drawable index 2 is the end slot that updateCheckedState fills. With
            // English marked this gives 2, which maps to Locale.ENGLISH.
            val index = rows(it).indexOfFirst { row -> row.compoundDrawablesRelative[2] != null }
            // When no row is marked, nothing is saved and the screen stays open.
            if (index < 0) return
            DataStoreUtils.writeSync(DataStoreUtils.languageSettings, index)
            Locale.setDefault(locales[index])
            // Each configuration is copied before its locale is set. Both the application and the
            // activity resources are updated, so strings loaded through either follow the new
            // language.
            for (res in listOf(it.applicationContext.resources, it.resources)) {
                res.updateConfiguration(Configuration(res.configuration).apply { setLocale(locales[index]) }, res.displayMetrics)
            }
            it.finish()
        }
    }

    private val mViewBinding: ActivitySettingsLanguageBinding by ActivityViewBinding(
        ActivitySettingsLanguageBinding::class.java,
        this
    )

    /**
     * Loaded in initView before any row can be marked.
     */
    private lateinit var mCheckDrawable: Drawable

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val defaultMenuId = R.string.setting
        // The string resource id serves as both the item id and its title, so
        // onOptionsItemSelected can match the item by the same constant.
        menu.add(0, defaultMenuId, 0, defaultMenuId)?.apply {
            setShowAsAction()
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val defaultMenuId = R.string.setting
        return when (item.itemId) {
            // Saves the checked row's language and applies it.
            defaultMenuId -> {
                applyLanguage(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initView() {
        mViewBinding.apply {
            setSupportActionBar(toolbar.toolbar)
            enableHomeAsUp()
            setFullScreenTopPadding(toolbar)
            setFullScreenBottomMargin(root)
            // The non-null assertion throws if the drawable cannot be loaded.
            mCheckDrawable = ContextCompat.getDrawable(this@LanguageActivity, R.drawable.svg_check)!!
            // The stored value indexes rows directly, so it must be 0 to 2. When nothing is
            // stored, no row starts marked.
            DataStoreUtils.readSync(DataStoreUtils.languageSettings)?.let { updateCheckedState(this@LanguageActivity, rows(this@LanguageActivity)[it].id) }

            // Tapping a row only moves the mark. Nothing is saved until the menu item is chosen.
            languageChineseTv.clickWithTrigger {
                updateCheckedState(this@LanguageActivity, it.id)
            }

            languageTraditionalChineseTv.clickWithTrigger {
                updateCheckedState(this@LanguageActivity, it.id)
            }

            languageEnglishTv.clickWithTrigger {
                updateCheckedState(this@LanguageActivity, it.id)
            }
        }
    }
}
