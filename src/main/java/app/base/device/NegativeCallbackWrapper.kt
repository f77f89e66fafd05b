package app.base.device

import com.afollestad.materialdialogs.MaterialDialog as f_2

/**
 * Calling this wrapper runs the wrapped negative lambda unchanged, through delegation.
 */
private class NegativeCallbackWrapper(private val negative: (f_2) -> Unit) :
    (f_2) -> Unit by negative {

}
