/*
 * Function object that, given a measured view, caps the dialog's maximum width at that view's
 * measured width.
 */
package app.ui.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class WrapContentLambda(
    private val dialog: MaterialDialog,
    private val dialogWrapContent: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.maxWidth(literal = view.measuredWidth)
    }

}
