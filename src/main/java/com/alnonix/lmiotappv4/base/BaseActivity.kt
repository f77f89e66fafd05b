/*
 * Base activity that screens extend. During creation it applies the stored theme, lays the window
 * out under transparent system bars, sets the bar modes, and then runs the initView and initData
 * hooks in that order. It also sends startActivity through a class registry, keeps one reusable
 * loading dialog, treats the toolbar home button as back, and offers a two-button message dialog.
 */
package com.alnonix.lmiotappv4.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.ClassRegistry
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.navigationDarkMode
import com.alnonix.lmiotappv4.extensions.navigationLightMode
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.statusBarLightMode
import com.alnonix.lmiotappv4.utils.Theme
import com.alnonix.lmiotappv4.utils.ThemeManager

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built by the first showLoadingDialog call and kept after dismissal, so later calls reuse the
     * same dialog and view.
     */
    private var loadingDialog: MaterialDialog? = null

    var state: Int = 0

    /**
     * Read from ThemeManager once, when the activity is constructed; onCreate uses it to pick the
     * theme and the bar modes.
     */
    var appTheme: Theme = ThemeManager.currentTheme

    override fun startActivity(intent: Intent) {
        // Redirect to the class registered for this component, if there is one
        val className = intent.component?.className ?: ""
        // Looks up a replacement class by the component's class name; a match rewrites the
        // intent's target class.
        val clazz = ClassRegistry.classMap.value[className]
        if (clazz != null) {
            val target = intent.setClass(this, clazz)
            // Goes back through this override, so the new class name is also looked up in the
            // registry before the intent reaches the framework.
            startActivity(target)
        } else {
            super.startActivity(intent)
        }
    }

    fun showLoadingDialog(message: String = "") {
        if (loadingDialog == null) {
            val dialog = MaterialDialog(this, ModalDialog)
            // Ties the dialog to this activity's lifecycle, so the library dismisses it when the
            // activity is destroyed.
            dialog.lifecycleOwner(this)
            dialog.customView(R.layout.dialog_loading_progress_circle)
            dialog.show()
            // Must be assigned before the message update below, which does nothing while
            // loadingDialog is null.
            loadingDialog = dialog
            updateLoadingMessage(message)
        } else {
            updateLoadingMessage(message)
            loadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun updateLoadingMessage(messages: String) {
        if (loadingDialog != null) {
            // An empty message, such as the default, falls back to the wait string, so text left
            // from an earlier call is replaced.
            if (messages.isNotEmpty()) {
                loadingDialog!!.getCustomView().findViewById<TextView>(R.id.dialog_loading_progress_circle_title_tv)
                    .setText(messages)
            } else {
                loadingDialog!!.getCustomView().findViewById<TextView>(R.id.dialog_loading_progress_circle_title_tv)
                    .setText(R.string.wait)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isNightMode()) {
            // Runs after super.onCreate but before initView, so layouts that subclasses inflate
            // use this theme; in night mode the manifest theme is kept.
            setTheme(appTheme.res)
        }
        // From API 30 the decor is told not to fit system windows; older versions get the same
        // edge-to-edge layout from the legacy layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        val contentView = findViewById<View>(android.R.id.content)
        if (isNightMode()) {
            statusBarDarkMode(contentView)
            navigationDarkMode(contentView)
        } else {
            // Theme.DEFAULT gets light mode on both bars; every other theme gets a dark status bar
            // mode with a light navigation bar mode.
            when (appTheme) {
                Theme.DEFAULT -> {
                    statusBarLightMode(contentView)
                    navigationLightMode(contentView)
                }

                else -> {
                    statusBarDarkMode(contentView)
                    navigationLightMode(contentView)
                }
            }
        }
        // The hooks run last, once the theme and window are set up.
        initView()
        initData()
    }

    open fun initView() {
    }

    open fun initData() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button, shown by enableHomeAsUp, acts as back and is reported as handled.
        val result = if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return result
    }

    fun enableHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("state", state)
        super.onSaveInstanceState(outState)
    }

    fun showMessageDialog(
        title: String = getString(R.string.notice),
        message: String,
        positiveText: String = getString(R.string.ok),
        negativeText: String = getString(R.string.cancel),
        negative: (MaterialDialog) -> Unit = {},
        positive: (MaterialDialog) -> Unit = {}
    ) {
        // Each call builds a new dialog; both callbacks receive it and do nothing by default.
        val inputDialog = MaterialDialog(this, ModalDialog).apply {
            title(text = title)
            message(text = message)
            positiveButton(
                text = positiveText,
                click = { positive(it) }
            )
            negativeButton(
                text = negativeText,
                click = { negative(it) }
            )
        }
        inputDialog.show()
    }
}
