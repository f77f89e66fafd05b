/*
 * Handles a pick from a list of Scenes by opening the activity's page for the given flag in edit
 * mode, with the chosen Scene and a fixed test URL.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import kotlin.jvm.internal.Lambda

/**
 * 选 Scene 后回调打开目标页。
 */
class ScenePickerAction(
    private val activity: TestEntranceActivity,
    private val flag: Int,
    private val scenes: List<Scene>
) : Lambda<Unit>(3), Function3<MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, idx: Int, text: CharSequence) {
        // The Scene is passed by position and not by name, and idx must be a valid index into
        // scenes.
        activity.openPage(flag, scenes[idx], edit = true, testUrl = "http://203.0.113.10:8082")
    }
}
