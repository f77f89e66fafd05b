/*
 * Activity and Context helpers for edge-to-edge layouts and small UI tasks. System bar heights are
 * read from the platform's dimen resources. Bar icon contrast is switched through the window
 * insets controller. Toasts and night-mode checks are wrapped as one-liners. The top-padding
 * helper reads the status bar height once, while the bottom helpers install insets listeners that
 * apply the bottom system inset again on every insets dispatch.
 */
package com.alnonix.lmiotappv4.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.internal.ViewUtils

/**
 * 绑定View Binding
 */
inline fun <reified T : ViewBinding> Activity.viewBind(): ActivityViewBinding<T> =
    ActivityViewBinding(T::class.java, this)

/**
 * 获取状态栏高度
 */
fun Activity.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when no such dimen exists, so the check below falls back to 0 pixels
    // instead of throwing.
    val resId = resources.getIdentifier(STATUS_BAR_HEIGHT, "dimen", SYSTEM)
    if (resId > 0) {
        return resources.getDimensionPixelSize(resId)
    }
    return 0
}

/**
 * 获取底部导航栏高度
 */
fun Activity.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier(NAVIGATION_BAR_HEIGHT, "dimen", SYSTEM)
    if (resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * 获取当前是否为暗黑模式
 */
fun Context.isNightMode(): Boolean {
    // Masking keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
    // both give false.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * 顶部状态栏浅色模式
 */
inline fun statusBarLightMode(view: View) {
    // The controller can be null, for example when the view has no window yet, and then nothing
    // changes. Light appearance means dark bar icons.
    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = true
}

/**
 * 底部导航栏浅色模式
 */
inline fun navigationLightMode(view: View) {
    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightNavigationBars = true
}

/**
 * 顶部状态栏暗色模式
 */
inline fun statusBarDarkMode(view: View) {
    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = false
}

/**
 * 底部导航栏暗色模式
 */
inline fun navigationDarkMode(view: View) {
    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightNavigationBars = false
}

/**
 * 设置 View 底部缩进
 */
@SuppressLint("RestrictedApi")
fun Activity.setFullScreenBottomPadding(view: View) {
    // Only views with margin layout params get the listener. All four paddings are replaced, so
    // left, top and right padding become 0.
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        ViewUtils.doOnApplyWindowInsets(view) { v, insets, _ ->
            v.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets
        }
    }
}

/**
 * 设置 View 底部外边距
 */
@SuppressLint("RestrictedApi")
fun Activity.setFullScreenBottomMargin(view: View) {
    // Views without margin params are ignored. Otherwise the captured params get the bottom system
    // inset as bottom margin on each insets dispatch.
    val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    ViewUtils.doOnApplyWindowInsets(view) { v, insets, p ->
        layoutParams.bottomMargin = insets.systemWindowInsetBottom
        insets
    }
}

/**
 * 设置 View 顶部缩进
 */
fun Activity.setFullScreenTopPadding(view: View) {
    // Keeps start, end and bottom padding and replaces the top with the status bar height, so
    // repeated calls do not add up.
    view.setPadding(view.paddingStart, getStatusBarHeight(), view.paddingEnd, view.paddingBottom)
}

private const val SYSTEM = "android"

private const val STATUS_BAR_HEIGHT = "status_bar_height"

private const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"

/**
 * 展示 Toast
 */
inline fun Activity.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * 展示 Toast
 */
inline fun Activity.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/** setFullScreenTopPadding in the form that names the activity. */
@JvmName("setFullScreenTopPaddingOf")
fun setFullScreenTopPadding(activity: Activity, view: View) = activity.setFullScreenTopPadding(view)

/** setFullScreenBottomMargin in the form that names the activity. */
@JvmName("setFullScreenBottomMarginOf")
fun setFullScreenBottomMargin(activity: Activity, view: View) = activity.setFullScreenBottomMargin(view)
