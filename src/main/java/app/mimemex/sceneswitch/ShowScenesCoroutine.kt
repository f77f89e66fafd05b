/*
 * Takes sceneId0 from a bind reply and shows it on the fragment's bind button. invoke runs
 * invokeSuspend once. It resets pendingNames to that one id and writes the id into the saved
 * device state, if there is one. It then labels the button with the matching device name, else the
 * scene name, else the default bind text.
 */
package app.mimemex.sceneswitch

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind
import kotlinx.coroutines.CoroutineScope

class ShowScenesCoroutine(
    private val fragment: MimemexSceneSwitchFragment,
    private val bindScenes: SceneSwitchBind.BindSceneRecv.Scene,
) : suspend (CoroutineScope) -> Unit {

    fun invokeSuspend(result: Result<Any?>): Any? {
        fragment.pendingNames.clear()
        // pendingNames now holds exactly one element, so each first() below returns this id.
        fragment.pendingNames += bindScenes.sceneId0 ?: ""

        DeviceStatusManager.getState(fragment.deviceId)?.also {
            it.switchBind0 = fragment.pendingNames.first()
            DeviceStatusManager.saveState(fragment.deviceId, it)
        }

        fragment.deviceMap!![fragment.pendingNames.first()]?.apply {
            fragment.mViewBinding.bindBtn.text = "已绑定: $deviceName"
        } ?: let {
            fragment.sceneMap!![fragment.pendingNames.first()]?.apply {
                fragment.mViewBinding.bindBtn.text = "已绑定: $name"
            } ?: let {
                fragment.mViewBinding.bindBtn.text = fragment.getString(R.string.device_control_scene_switch_bind)
            }
        }

        return Unit
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend(Result.success(Unit))
    }
}
