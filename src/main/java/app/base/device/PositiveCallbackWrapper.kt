package app.base.device

import com.afollestad.materialdialogs.MaterialDialog as f_2

/**
 * Calling this wrapper runs the wrapped positive lambda unchanged, through delegation.
 */
private class PositiveCallbackWrapper(private val positive: (f_2) -> Unit) :
    (f_2) -> Unit by positive {

}
