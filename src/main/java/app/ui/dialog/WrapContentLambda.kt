package app.ui.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog as f_2

/**
 * Uses the view's measured width, which stays zero until the view has been measured.
 */
class WrapContentLambda(
    private val dialog: f_2,
    private val dialogWrapContent: Boolean
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.maxWidth(literal = view.measuredWidth)
    }

}
