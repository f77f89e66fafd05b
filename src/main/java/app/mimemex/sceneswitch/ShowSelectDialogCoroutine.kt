/*
 * Shows a modal picker for binding a scene or a device to one index of a scene switch.
 * invokeSuspend builds one list: a scene header, every scene, a device header, then the eligible
 * devices. It puts that list in a RecyclerView inside a MaterialDialog tied to the fragment's
 * lifecycle, and hands clicks to ItemClickHandler. A click on a scene or device row sends the bind
 * with hostId and index, and any click then dismisses the dialog.
 */
package app.mimemex.sceneswitch

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.SceneSwitchBindDialogContentBinding
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Partition
import com.alnonix.lmiotappv4.model.Scene
import app.ui.adapter.ShortcutAdapter
import app.ui.adapter.TypedListItem
import app.ui.adapter.HomeViewType
import kotlinx.coroutines.CoroutineScope

class ShowSelectDialogCoroutine(
    private val fragment: MimemexSceneSwitchFragment,
    private val hostId: String,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads rows from the same list given to the adapter, so a clicked position maps straight to
     * its item.
     */
    class ItemClickHandler(
        private val adapterItemList: MutableList<TypedListItem>,
        private val fragment: MimemexSceneSwitchFragment,
        private val hostId: String,
        private val index: Int,
        private val dialog: MaterialDialog
    ) : Function2<View, Int, Unit> {
        override operator fun invoke(view: View, position: Int) {
            // Rows of any other type send nothing, but the dialog still closes below.
            when (adapterItemList[position].viewHolderType) {
                HomeViewType.SCENE -> {
                    val item = (adapterItemList[position] as Scene)
                    fragment.sendSceneBind(hostId, index, item.id)
                }
                HomeViewType.DEVICE -> {
                    val item = (adapterItemList[position] as Device)
                    fragment.sendSceneBind(hostId, index, item.deviceId)
                }
                else -> {
                }
            }
            dialog.dismiss()
        }

    }

    fun invokeSuspend(result: Result<Any?>): Any? {
        val adapter = ShortcutAdapter()
        // Colour lights and devices already bound are left out of the choice
        val deviceList = fragment.deviceMap?.values?.toList()?.filter { device -> !fragment.pendingNames.contains(device.deviceId) && device.appDeviceSubtype() != "rgbcw" && device.appDeviceSubtype() != "color" } ?: emptyList()
        // A null map gives an empty list here, and both headers are still added.
        val sceneList = fragment.sceneMap?.values?.toList() ?: emptyList()
        // Order sets positions. For example, with 2 scenes, position 0 is the scene header, 1 and
        // 2 are the scenes, 3 is the device header and 4 onward are devices.
        val adapterItemList = mutableListOf<TypedListItem>()
        adapterItemList.add(Partition(fragment.getString(R.string.scene)))
        adapterItemList.addAll(sceneList)
        adapterItemList.add(Partition(fragment.getString(R.string.device)))
        adapterItemList.addAll(deviceList)

        val view =
            fragment.layoutInflater.inflate(R.layout.scene_switch_bind_dialog_content, null)
        val viewBind = SceneSwitchBindDialogContentBinding.bind(view)
        adapter.items = adapterItemList
        viewBind.recyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity())
        viewBind.recyclerView.adapter = adapter
        val inputDialog = MaterialDialog(fragment.requireActivity(), ModalDialog).lifecycleOwner(
            fragment
        )
        inputDialog.customView(view = view)
        inputDialog.title(R.string.device_control_scene_switch_bind_title)
        inputDialog.show()
        // The handler needs the dialog so it can dismiss it, so it is built only after the dialog
        // exists.
        adapter.onItemClickListener = ItemClickHandler(adapterItemList = adapterItemList, fragment, hostId, index, inputDialog)
        return Unit
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend(Result.success(Unit))
    }
}
