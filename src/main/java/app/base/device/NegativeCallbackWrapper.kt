/*
 * Wraps a negative dialog callback, delegating each invocation to it unchanged.
 */
package app.base.device

import com.afollestad.materialdialogs.MaterialDialog

private class NegativeCallbackWrapper(private val negative: (MaterialDialog) -> Unit) :
    (MaterialDialog) -> Unit by negative {

}
