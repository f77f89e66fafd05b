/*
 * Handles a pick from a list of Autos by opening the activity's page for the given flag in edit
 * mode, with the chosen Auto and a fixed test URL.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import kotlin.jvm.internal.Lambda

/**
 * 选 Auto 后回调打开目标页。
 */
class AutoPickerAction(
    private val activity: TestEntranceActivity,
    private val flag: Int,
    private val autos: List<Auto>
) : Lambda<Unit>(3), Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, idx: Int, text: CharSequence) {
        // idx indexes autos directly, so the dialog items must be in the same order, and an index
        // outside the list throws.
        activity.openPage(flag, auto = autos[idx], edit = true, testUrl = "http://203.0.113.10:8082")
    }
}
