/*
 * Click handler that opens RecordActivity for the given auto under the fragment's current host,
 * then closes the fragment's bottom dialog.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

class AutoRecordClickLambda(
    private val fragment: AutoFragment,
    private val auto: Auto,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // With no host, no activity opens, but the bottom dialog below is still dismissed.
        fragment.host?.let { h ->
            RecordActivity.start(
                fragment.requireActivity(),
                1,
                h.id,
                auto.id,
                "auto",
                auto.name
            )
        }
        fragment.bottomDialog!!.dismiss()
    }
}
