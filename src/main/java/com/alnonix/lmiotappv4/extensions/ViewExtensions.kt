package com.alnonix.lmiotappv4.extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.InputType
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.alnonix.lmiotappv4.R

/**
 * Runs [block] on a click, unless the last click it ran for came less than [time] ms before:
 * repeated taps within that time are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setTag(R.id.click_trigger_delay, time)
    setOnClickListener { handleNavigationClick(this, block as (View) -> Unit, it) }
}

/** The click of [clickWithTrigger] (also reached through NavigationClickListener action 0). */
fun handleNavigationClick(view: View, block: (View) -> Unit, clicked: View) {
    val now = SystemClock.elapsedRealtime()
    val delay = view.getTag(R.id.click_trigger_delay) as? Long ?: 600L
    val last = view.getTag(R.id.click_trigger_last_time) as? Long
    if (last != null && now - last < delay) return
    view.setTag(R.id.click_trigger_last_time, now)
    block(clicked)
}

/**
 * Runs [block] on the seventh click in a row; a click more than a second after the previous one
 * starts the count again.
 */
fun View.sevenClicks(block: (View) -> Unit) {
    setOnClickListener { handleActionClick(this, block, it) }
}

/** The click of [sevenClicks] (also reached through ActionClickListener action 0). */
fun handleActionClick(view: View, block: (View) -> Unit, clicked: View) {
    val now = SystemClock.elapsedRealtime()
    val last = view.getTag(R.id.seven_clicks_last_time) as? Long
    var count = view.getTag(R.id.seven_clicks_count) as? Int ?: 0
    count = if (last != null && now - last <= 1000) count + 1 else 1
    view.setTag(R.id.seven_clicks_last_time, now)
    view.setTag(R.id.seven_clicks_count, if (count >= 7) 0 else count)
    if (count >= 7) block(clicked)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Visible when [visible], else gone. */
fun View.isVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.backgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Sets the compound drawables at their own size; a side left null is cleared. */
fun TextView.setDrawable(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/** The resource id the theme gives [attr], or null when it gives none. */
fun View.getAttrResId(attr: Int): Int? {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(attr, typedValue, true)) return null
    return typedValue.resourceId.takeIf { it != 0 }
}

fun MenuItem.setShowAsAction() {
    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
}

fun Activity.setShowAsAction(item: MenuItem) {
    item.setShowAsAction()
}

/** A text input in the dialog (material-dialogs' input with the defaults the screens use). */
fun MaterialDialog.simpleInput(
    hint: String? = null,
    hintRes: Int? = null,
    prefill: CharSequence? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    waitForPositiveButton: Boolean = true,
    allowEmpty: Boolean = false,
    callback: ((MaterialDialog, CharSequence) -> Unit)? = null
): MaterialDialog = input(
    hint = hint,
    hintRes = hintRes,
    prefill = prefill,
    inputType = inputType,
    waitForPositiveButton = waitForPositiveButton,
    allowEmpty = allowEmpty,
    callback = callback
)
