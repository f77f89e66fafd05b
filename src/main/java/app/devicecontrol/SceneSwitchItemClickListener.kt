/*
 * Click handler for the bind dialog list: it checks the clicked item's type, sends the scene id or
 * the device id to the fragment's sendSceneCommand for this host and slot, then dismisses the
 * dialog.
 */
package app.devicecontrol

import android.view.View
import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene

/**
 * 对话框中场景/设备列表项点击回调，按列表项类型分发绑定结果并关闭对话框。
 *
 * 对应 `SceneSwitchFragment.showSelectDialog` 中设置的列表项点击回调。
 */
internal class SceneSwitchItemClickListener(
    private val adapterItemList: List<TypedListItem>,
    private val fragment: SceneSwitchFragment,
    private val hostId: String,
    private val index: Int,
    private val dialog: MaterialDialog
) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        // Any other type sends nothing but still closes the dialog.
        when (adapterItemList[position].viewHolderType) {
            HomeViewType.SCENE -> fragment.sendSceneCommand(hostId, index, (adapterItemList[position] as Scene).id)
            HomeViewType.DEVICE -> fragment.sendSceneCommand(hostId, index, (adapterItemList[position] as Device).deviceId)
            else -> {}
        }
        dialog.dismiss()
    }
}
