/*
 * Builds and shows the scene-switch bind dialog: once the fragment's bindings load, it gathers
 * cached scenes and bindable devices, lays them out under two section headers in a ShortcutAdapter
 * list, and opens a modal dialog tied to the fragment's lifecycle. Item clicks go to
 * SceneSwitchItemClickListener, which gets the same list so that positions map to items.
 */
package app.devicecontrol

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ShortcutAdapter
import app.ui.adapter.TypedListItem
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.SceneSwitchBindDialogContentBinding
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.model.Partition

/**
 * 加载绑定关系，然后从缓存中过滤出可绑定的设备列表和全部场景列表，组装好列表并弹出选择对话框。
 *
 * 对应 `SceneSwitchFragment.showSelectDialog` 中启动的协程。
 */
internal class SceneSwitchDialogCoroutine(
    private val fragment: SceneSwitchFragment,
    private val hostId: String,
    private val index: Int
) {
    suspend fun run() {
        // Awaited before the filters below read fragment.ids, devices and scenes.
        fragment.loadBindings()
        // 排除已绑定的设备以及 rgbcw / color 子类型的设备
        val devices = fragment.devices?.values?.toList()
            ?.filter { it.deviceId !in fragment.ids && it.appDeviceSubtype() != "rgbcw" && it.appDeviceSubtype() != "color" }
            ?: emptyList()
        // A null cache gives an empty section, but its header is still added.
        val scenes = fragment.scenes?.values?.toList() ?: emptyList()

        // Example: 2 scenes and 3 devices give 7 items, with a header at 0, scenes at 1–2, a
        // header at 3 and devices at 4–6.
        val adapterItemList = mutableListOf<TypedListItem>().apply {
            add(Partition(fragment.getString(R.string.scene)))
            addAll(scenes)
            add(Partition(fragment.getString(R.string.device)))
            addAll(devices)
        }

        val root = fragment.layoutInflater.inflate(R.layout.scene_switch_bind_dialog_content, null)
        val binding = SceneSwitchBindDialogContentBinding.bind(root)
        val adapter = ShortcutAdapter().apply { items = adapterItemList }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(fragment.requireActivity())
            this.adapter = adapter
        }

        val dialog = MaterialDialog(fragment.requireActivity(), ModalDialog).lifecycleOwner(fragment)
        dialog.customView(view = root)
        dialog.title(R.string.device_control_scene_switch_bind_title)
        dialog.show()

        // Set after show(); the listener indexes adapterItemList directly, so it must be the same
        // list that was given to the adapter.
        adapter.onItemClickListener = SceneSwitchItemClickListener(adapterItemList, fragment, hostId, index, dialog)
    }
}
