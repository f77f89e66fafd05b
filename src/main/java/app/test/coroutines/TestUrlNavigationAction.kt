/*
 * Opens an H5 add or edit page chosen by flag, using the URL typed into an input dialog, and then
 * saves that URL as the last test address. Flag 1 opens scenes, flag 2 autos and flag 3 device
 * add, and any other flag does nothing.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.html.AutoAddActivity
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.ui.html.SceneAddActivity
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import app.bell.DataStoreUtils
import kotlin.jvm.internal.Lambda

/**
 * 用户输入地址（为空则用默认地址）后打开目标页，并保存该地址。
 */
class TestUrlNavigationAction(
    private val testUrl: String,
    private val flag: Int,
    private val activity: TestEntranceActivity,
    private val edit: Boolean,
    private val scene: Scene?,
    private val auto: Auto?
) : Lambda<Unit>(2), Function2<MaterialDialog, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, s: CharSequence) {
        // Empty input falls back to the testUrl given at construction, so an empty field opens
        // testUrl itself.
        val cmdUrl = if (s.isEmpty()) testUrl else s.toString()
        when (flag) {
            1 -> {
                // The mode is 2 when editing and 1 when adding, and scene may be null for a new
                // scene.
                SceneAddActivity.start(activity, activity.mHostId, if (edit) 2 else 1, scene, cmdUrl)
                // Scenes and autos share one stored key, so the last one opened overwrites the
                // other.
                DataStoreUtils.writeSync(DataStoreUtils.keyH5TestUrlSceneAuto, cmdUrl)
            }
            2 -> {
                activity.startActivity(AutoAddActivity.createIntent(activity, activity.mHostId, if (edit) 2 else 1, auto, cmdUrl))
                DataStoreUtils.writeSync(DataStoreUtils.keyH5TestUrlSceneAuto, cmdUrl)
            }
            3 -> {
                // Device add takes no mode or model and saves its URL under a separate key.
                DeviceAddActivity.start(activity, activity.mHostId, cmdUrl)
                DataStoreUtils.writeSync(DataStoreUtils.keyH5TestUrlDeviceAdd, cmdUrl)
            }
        }
    }
}
