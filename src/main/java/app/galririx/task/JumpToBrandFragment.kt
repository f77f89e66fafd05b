/*
 * Packs the host, parent and type ids, plus the brand-creation fragment's class name, into a
 * Bundle and emits it on argsFlow.
 */
package app.galririx.task

import android.os.Bundle
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import app.device.infrared.InfraredChildCreateBrandFragment

suspend fun DeviceControlInfraredViewModel.jumpToBrandFragment(hostId: String, parentId: String, typeId: String) {
    argsFlow.emit(value = Bundle().apply {
        putString("EXTRA_HOST_ID", hostId)
        putString("EXTRA_PARENT_ID", parentId)
        putString("EXTRA_TYPE_ID", typeId)
        // The fragment is identified by its fully qualified class name string, not by an instance.
        putString("EXTRA_FRAGMENT_NAME", InfraredChildCreateBrandFragment::class.java.name)
    })
}
