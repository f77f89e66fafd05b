/*
 * Handles a pick from a list dialog. It takes the area at the chosen index from the activity's
 * area list. It then assigns that area to the given device in the activity view model's coroutine
 * scope.
 */
package app.device.inject

import androidx.lifecycle.viewModelScope
import deviceadd.setDeviceAreaCoroutine
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.add.DeviceNormalAddActivity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 区域选择回调
 *
 * @param activity       设备普通添加活动
 * @param device         设备
 */
class AreaSelectCallback(
    private val activity: DeviceNormalAddActivity,
    private val device: Device
) : Function3<MaterialDialog, Int, CharSequence, Unit> {

    /**
     * 调用
     *
     * @param inputDialog 输入对话
     * @param index        索引
     * @param charSequence 字符序列
     */
    override fun invoke(inputDialog: MaterialDialog, index: Int, charSequence: CharSequence) {
        // The index must lie within activity.areas; an index outside it throws before any
        // coroutine starts.
        val area = activity.areas[index]
        // launch returns at once, so the area change finishes in the background, tied to the view
        // model's lifetime, and this callback does not dismiss the dialog.
        activity.viewModel.viewModelScope.launch { activity.viewModel.setDeviceAreaCoroutine(
            hostId = device.hostId,
            deviceId = device.deviceId,
            deviceName = device.deviceName,
            areaId = area.id,
            areaParentId = area.parentId,
            areaName = area.name
        ) }
    }
}
