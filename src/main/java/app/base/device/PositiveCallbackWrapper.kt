/*
 * Wraps a positive dialog callback, delegating each invocation to it unchanged.
 */
package app.base.device

import com.afollestad.materialdialogs.MaterialDialog

private class PositiveCallbackWrapper(private val positive: (MaterialDialog) -> Unit) :
    (MaterialDialog) -> Unit by positive {

}
