/*
 * Takes the text entered in an input dialog and renames the given device on its host to that text,
 * running the rename in the activity view model's coroutine scope.
 */
package app.device.inject

import androidx.lifecycle.viewModelScope
import deviceadd.renameDeviceCoroutine
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.add.DeviceNormalAddActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 重命名设备回调
 *
 * @param activity       设备正常添加Activity
 * @param device         设备
 */
class RenameDeviceCallback(private val activity: DeviceNormalAddActivity, private val device: Device) :
    Function2<MaterialDialog, CharSequence, Unit> {

    /**
     * 调用
     *
     * @param inputDialog 输入对话
     * @param charSequence 字符序列
     */
    override fun invoke(inputDialog: MaterialDialog, charSequence: CharSequence) {
        // The text is passed exactly as entered, with no trimming or empty check here; launch
        // returns at once and the rename completes in the background.
        activity.viewModel.viewModelScope.launch { activity.viewModel.renameDeviceCoroutine(
            device.hostId,
            device.deviceId,
            charSequence.toString()
        ) }
    }
}
