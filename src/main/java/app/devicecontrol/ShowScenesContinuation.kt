/*
 * Rebuilds a scene switch's list of bound entries from a bind reply. It copies the eight scene ids
 * into the fragment, writes each active slot into the cached device state and resolves a display
 * entry for each slot. Bindings must load first because their device and scene maps are read
 * afterwards, and the adapter receives the finished list at the end.
 */
package app.devicecontrol

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind

class ShowScenesContinuation(
    private val fragment: SceneSwitchFragment,
    private val bindScenes: SceneSwitchBind.BindSceneRecv.Scene,
    private val hostId: String
) {

	suspend operator fun invoke() {
		// 先加载数据库中的条目
		fragment.loadBindings()
		// 清空上一次的数据
		fragment.ids.clear()
		// 存储上一次缓存的id
		fragment.ids.add(bindScenes.sceneId0 ?: "")
		fragment.ids.add(bindScenes.sceneId1 ?: "")
		fragment.ids.add(bindScenes.sceneId2 ?: "")
		fragment.ids.add(bindScenes.sceneId3 ?: "")
		fragment.ids.add(bindScenes.sceneId4 ?: "")
		fragment.ids.add(bindScenes.sceneId5 ?: "")
		fragment.ids.add(bindScenes.sceneId6 ?: "")
		fragment.ids.add(bindScenes.sceneId7 ?: "")

		val preLoadScenes: ArrayList<Scene> = ArrayList()
		// 通过上一次保存的id在deviceById中查找
		for (index in 0 until fragment.switchCount) {
			// The state is read and saved again for each slot. When no state is cached, nothing is
			// written.
			val status: DeviceStateRecv? = DeviceStatusManager.getState(fragment.deviceId)
			status?.let {
				when (index) {
					0 -> it.switchBind0 = fragment.ids[0]
					1 -> it.switchBind1 = fragment.ids[1]
					2 -> it.switchBind2 = fragment.ids[2]
					3 -> it.switchBind3 = fragment.ids[3]
					4 -> it.switchBind4 = fragment.ids[4]
					5 -> it.switchBind5 = fragment.ids[5]
					6 -> it.switchBind6 = fragment.ids[6]
					7 -> it.switchBind7 = fragment.ids[7]
				}
				DeviceStatusManager.saveState(fragment.deviceId, it)
			}
			// 先从缓存的设备查询
			val cacheDevice: Device? = fragment.devices!![fragment.ids[index]]
			cacheDevice?.let {
				preLoadScenes.add(Scene().apply {
					id = it.deviceId
					name = it.deviceName
					hostId = it.hostId
				})
			} ?: run {
				val cacheScene: Scene? = fragment.scenes!![fragment.ids[index]]
				cacheScene?.let {
					preLoadScenes.add(cacheScene)
				} ?: run {
					// 未找到时显示绑定占位项
					preLoadScenes.add(Scene().apply {
						// An id of "-1" marks the unbound placeholder entry, which carries the
						// host id passed in.
						id = "-1"
						name = fragment.getString(R.string.device_control_scene_switch_bind)
						hostId = this@ShowScenesContinuation.hostId
					})
				}
			}
		}
		fragment.adapter.setData(preLoadScenes)
	}
}
