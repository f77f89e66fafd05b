/*
 * Builds one key-name setting per learned key, sends them all in one repository call, and emits
 * the response on learnStatusFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnSettingKeyNamePublish
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import app.device2.DeviceIdentity

suspend fun setKeysAttribute(
  viewModel: DeviceControlInfraredViewModel,
  keys: List<InfraredForwarderLearnedKeys.Recv.Key>,
  hostId: String,
) {
  // Each key keeps its id and gets its list position as sequence number
  val settings =
    keys.asSequence()
      .mapIndexed { inx, it ->
        val setting =
          InfraredForwarderLearnSettingKeyNamePublish(DeviceIdentity.getCachedDeviceId(), hostId)
        setting.setDeviceId(it.getDeviceId())
        setting.setTypeId(it.getTypeId())
        setting.setKeyId(it.getKeyId())
        // The name and image fields are left null on every setting, so each setting carries only
        // the ids and the new order.
        setting.setKeyName(null)
        setting.setImgId(null)
        // Positions count from zero, so keys [a, b, c] get the sequence strings "0", "1" and "2".
        setting.setKeySeq(inx.toString())
        setting
      }
      .toList()
  val res = viewModel.repository.setKeysAttribute(hostId, settings)
  viewModel.learnStatusFlow.emit(res)
}
