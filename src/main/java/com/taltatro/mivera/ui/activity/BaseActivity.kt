/*
 * Base for the app's activities: on creation it styles the status bar from the session theme and
 * then calls collectFlow, a hook that subclasses override to start collecting their flows. It also
 * gives subclasses an up-button setup, handling for the home item and a short toast helper.
 * Because collectFlow runs inside onCreate, right after super.onCreate, an override cannot rely on
 * anything that a subclass sets up later in its own onCreate.
 */
package com.taltatro.mivera.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.taltatro.mivera.ext.isNightMode
import com.taltatro.mivera.ext.resolveAttrColor
import dagger.hilt.android.AndroidEntryPoint
import app.session.UserSession
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

@AndroidEntryPoint
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Simple class name of the concrete subclass, used as the log tag.
     */
    val TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        applyStatusBarStyle()
        collectFlow()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item acts like the back button; the call still falls through to the
        // superclass and returns its result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    open fun collectFlow() {}

    /**
     * Applies UserSession.themeResId and colours the status bar with the theme's colorPrimary.
     * Light status-bar appearance is turned off in both modes, and light navigation-bar appearance
     * is turned on only outside night mode.
     */
    open fun applyStatusBarStyle() {
        setTheme(UserSession.themeResId)
        window.statusBarColor = resolveAttrColor(android.R.attr.colorPrimary)
        val view = findViewById<View>(android.R.id.content)
        if (this.isNightMode()) {
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = false
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightNavigationBars = false
        } else {
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = false
            ViewCompat.getWindowInsetsController(view)?.isAppearanceLightNavigationBars = true
        }
    }

    open fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
